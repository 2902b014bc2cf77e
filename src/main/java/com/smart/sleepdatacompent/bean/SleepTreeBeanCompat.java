package com.smart.sleepdatacompent.bean;

import java.util.Date;

/**
 * One stretch of a night in one stage: mode AWAKE (1), LIGHT (2) or DEEP (3), its hours, start and
 * end.
 */
public class SleepTreeBeanCompat {
    public static final int AWAKE = 1;
    public static final int LIGHT = 2;
    public static final int DEEP = 3;

    private final int mMode;
    private final Date mStartDate;
    private Date mEndDate;

    public SleepTreeBeanCompat(int mode, Date startDate, Date endDate) {
        mMode = mode;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public int getmMode() {
        return mMode;
    }

    public float getmHour() {
        return (mEndDate.getTime() - mStartDate.getTime()) / (60f * 60 * 1000);
    }

    public Date getmStartDate() {
        return mStartDate;
    }

    public Date getmEndDate() {
        return mEndDate;
    }

    void setmEndDate(Date endDate) {
        mEndDate = endDate;
    }
}
