/*
 * Describes one bar of the sleep chart: its sleep mode, start and end times, length in hours and a
 * height value chosen by the mode. The four-argument constructor and setMode turn the mode into a
 * height. setmStartDate and setmEndDate copy a Date's epoch milliseconds into the long fields.
 * Fields marked transient are left out of Java serialization, so only hour, startDate, endDate and
 * value are kept.
 */
package com.obteto.analysis.sleep.model;

import java.util.Date;

/**
 * 适合recyclerview 绘制图表使用
 */

public class SleepTreeBeanCompat {
    public static final int LOW_SLEEP = 1;
    public static final int MIDDLE_SLEEP = 2;
    public static final int DEEP_SLEEP = 3;
    private float hour;
    private long startDate;
    private long endDate;
    /**
     * Chart height: 40, 55 or 70 for LOW_SLEEP, MIDDLE_SLEEP and DEEP_SLEEP; setmValue can
     * override it.
     */
    private int value;
    private transient Date mStartDate;
    private transient Date mEndDate;
    private transient int mode; //1,2,3  分别对应 LOW_SLEEP, MIDDLE_SLEEP, DEEP_SLEEP
    private transient int mTag;
    private transient DrawDeepBean mDrawDeepBean;

    /**
     * @param hour  显示的时间百分百,代表一个小时，例如 2h10min 就是 2.17f
     */
    public SleepTreeBeanCompat(int value, float hour) {
        this.value = value;
        this.hour = hour;
    }

    public SleepTreeBeanCompat() {

    }

    public SleepTreeBeanCompat(float hour) {
        this.hour = hour;
    }

    /**
     * @param mode      1,2,3  分别对应 LOW_SLEEP, MIDDLE_SLEEP, DEEP_SLEEP
     * @param hour      显示的时间百分百,代表一个小时，例如 2h10min 就是 2.17f
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    public SleepTreeBeanCompat(int mode, float hour, long startDate, long endDate) {
        this.mode = mode;
        this.hour = hour;
        this.startDate = startDate;
        this.endDate = endDate;

        // For example, new SleepTreeBeanCompat(DEEP_SLEEP, 2.17f, s, e) gets value 70, while a
        // mode outside 1..3 leaves value at 0.
        if (mode == DEEP_SLEEP) {
            this.value = 70;
        } else if (mode == MIDDLE_SLEEP) {
            this.value = 55;
        } else if (mode == LOW_SLEEP) {
            this.value = 40;
        }
    }

    public int getmValue() {
        return value;
    }

    public void setmValue(int mValue) {
        this.value = mValue;
    }

    /**
     * Changes only the long, so mStartDate keeps whatever Date it held before.
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * The float is widened to double on return, so 2.17f comes back as about 2.1700000762939453.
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

    /**
     * @param mode 1,2,3  分别对应 LOW_SLEEP, MIDDLE_SLEEP, DEEP_SLEEP
     */
    public void setMode(int mode) {
        this.mode = mode;

        // Uses the same mapping as the constructor. Any other mode keeps the previous value, so an
        // earlier setmValue survives.
        if (this.mode == DEEP_SLEEP) {
            this.value = 70;
        } else if (this.mode == MIDDLE_SLEEP) {
            this.value = 55;
        } else if (this.mode == LOW_SLEEP) {
            this.value = 40;
        }
    }

    public Date getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(Date mStartDate) {
        this.mStartDate = mStartDate;
        // Passing null throws NullPointerException when getTime is called.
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
        // Prints the Date fields but not the long startDate and endDate, so an object built from
        // longs alone shows null dates.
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
