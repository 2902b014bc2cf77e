package com.smart.smartui.baseView.smartMain.sleep;

import java.util.Date;

/**
 * One sleep segment of the day's sleep bars: its phase, its length in hours and its start and end.
 */
public class SleepTreeBean {
    private SleepStatus mSleepStatus;
    private float mHour;
    private Date mStartDate;
    private Date mEndDate;

    public SleepStatus getSleepStatus() {
        return mSleepStatus;
    }

    public void setSleepStatus(SleepStatus sleepStatus) {
        mSleepStatus = sleepStatus;
    }

    public float getHour() {
        return mHour;
    }

    public void setHour(float hour) {
        mHour = hour;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }
}
