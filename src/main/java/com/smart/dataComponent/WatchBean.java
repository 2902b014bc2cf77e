package com.smart.dataComponent;

/**
 * One record of the band: a five-minute slot starting at mTime (ms), its value (steps, or the
 * motion while asleep) and its type (DataStyle ordinal: 0 step, 1 sleep).
 */
public class WatchBean {
    private long mTime;
    private int mValue;
    private int mType;

    public WatchBean(long time, int value, int type) {
        mTime = time;
        mValue = value;
        mType = type;
    }

    public long getmTime() {
        return mTime;
    }

    public int getmValue() {
        return mValue;
    }

    public int getmType() {
        return mType;
    }

    @Override
    public String toString() {
        return "WatchBean{mTime=" + mTime + ", mValue=" + mValue + ", mType=" + mType + '}';
    }
}
