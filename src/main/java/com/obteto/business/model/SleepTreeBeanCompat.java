/*
 * Holds a start and end time, a float hour and an int value, with transient mode, Date,
 * DrawDeepBean and tag fields beside them. setMode turns the three level constants into the value
 * 40, 55 or 70. The Date setters also copy epoch milliseconds into the long start and end fields.
 * As a result, only value, hour and the long dates are left to serialization that honours the
 * transient keyword.
 */
package com.obteto.business.model;

import com.obteto.analysis.sleep.model.DrawDeepBean;

import java.util.Date;

public class SleepTreeBeanCompat {

    private long startDate;

    private long endDate;


    /*
    *
    * 低睡眠 40
    *
    * 中睡眠 55
    *
    * 深睡眠 70
    *
    * */

    private transient int mode;

    /**
     * These are the three codes setMode recognises. Any other code is still stored in mode but
     * leaves value as it was.
     */
    public static final int LOW_SLEEP = 0X01;

    public static final int MIDDLE_SLEEP = 0X02;

    public static final int DEEP_SLEEP = 0X03;

    private float hour;

    /**
     * These fields are transient, so serialization skips these Date objects. The long copies that
     * setmStartDate and setmEndDate make are what remain.
     */
    private transient Date mStartDate;
    private transient Date mEndDate;

    private transient DrawDeepBean mDrawDeepBean;

    private int value;

    private transient int mTag;

    public SleepTreeBeanCompat(int value, float hour) {
        this.value = value;
        this.hour = hour;
    }

    public SleepTreeBeanCompat() {

    }

    /**
     * Sets only hour. value stays 0 and both dates stay unset.
     */
    public SleepTreeBeanCompat(float height) {
        this.hour = height;
    }

    public int getmValue() {
        return value;
    }

    public void setmValue(int mValue) {
        this.value = mValue;
    }

    /**
     * Updates only the long field and leaves mStartDate untouched, so getmStartDate can then
     * disagree with getStartDate.
     */
    public void setStartDate(long mStartDate) {
        this.startDate = mStartDate;
    }

    public void setEndDate(long mEndDate) {
        this.endDate = mEndDate;
    }

    /**
     * Widens the stored float to double, so 7.3f comes back as 7.300000190734863 rather than 7.3.
     */
    public double getHour() {
        return hour;
    }

    public void setHour(float hour) {
        this.hour = hour;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Example: setMode(MIDDLE_SLEEP) stores 2 and sets value to 55, while setMode(0) stores 0
        // and keeps the earlier value.
        if (this.mode == 0X03) {
            value = 70;
        } else if (this.mode == 0X02) {
            value = 55;
        } else if (this.mode == 0X01) {
            value = 40;
        }
    }


    public Date getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
        // The argument is dereferenced after it has been assigned, so a null Date first sets
        // mStartDate to null and then throws NullPointerException.
        startDate = mStartDate.getTime();
    }

    public Date getmEndDate() {
        return mEndDate;
    }

    public void setmEndDate(Date mEndDate) {
        this.mEndDate = mEndDate;
        endDate = mEndDate.getTime();
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getmTag() {
        return mTag;
    }

    public void setmTag(int mTag) {
        this.mTag = mTag;
    }

    public DrawDeepBean getmDrawDeepBean() {
        return mDrawDeepBean;
    }

    public void setmDrawDeepBean(DrawDeepBean mDrawDeepBean) {
        this.mDrawDeepBean = mDrawDeepBean;
    }

    @Override
    public String toString() {
        // Prints the Date objects rather than the long fields, so after a call to setStartDate
        // alone the dates still show as null.
        return "SleepTreeBeanCompat{" +
                "value=" + value +
                ", hour=" + hour +
                ", mStartDate=" + mStartDate +
                ", mEndDate=" + mEndDate +
                ", mode=" + mode +
                ", mDrawDeepBean=" + mDrawDeepBean +
                ", mTag=" + mTag +
                '}';
    }
}
