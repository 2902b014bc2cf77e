package com.smart.smartui.baseView.sleep;

import java.util.Date;

/**
 * One sleep segment of the sleep ring: its type (1 deep, 2 awake, 3 light), its length in hours
 * and its start and end.
 */
public class SleepData {
    private int mType;
    private float mHour;
    private Date mStartDate;
    private Date mEndDate;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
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
