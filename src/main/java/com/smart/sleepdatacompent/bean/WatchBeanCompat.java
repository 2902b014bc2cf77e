package com.smart.sleepdatacompent.bean;

import java.util.Date;

/**
 * A five-minute record as the sleep analysis reads it: its start, the motion value (with the
 * step, heart, sleep and UV values the record carries) and its data type.
 */
public class WatchBeanCompat {
    private final Date mDate;
    private final int mValue;
    private final int mStep;
    private final int mHeart;
    private final int mSleep;
    private final int mUv;
    private final int mDataType;

    public WatchBeanCompat(Date date, int value, int step, int heart, int sleep, int uv, int dataType) {
        mDate = date;
        mValue = value;
        mStep = step;
        mHeart = heart;
        mSleep = sleep;
        mUv = uv;
        mDataType = dataType;
    }

    public Date getDate() {
        return mDate;
    }

    public int getValue() {
        return mValue;
    }

    public int getDataType() {
        return mDataType;
    }
}
