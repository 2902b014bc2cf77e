package com.obteto.protocol.ble.model;

/**
 * One directory of stored samples: local start time, data bytes, seconds between samples, data
 * type and the number of 16-byte packages the data takes.
 */
public class DirectoryContentModel {

    private final int mUtc;
    private final int mDataLength;
    private final int mPerTime;
    private final int mDataType;
    private final int mCount;

    public DirectoryContentModel(int utc, int dataLength, int perTime, int dataType, int count) {
        mUtc = utc;
        mDataLength = dataLength;
        mPerTime = perTime;
        mDataType = dataType;
        mCount = count;
    }

    public int getUtc() {
        return mUtc;
    }

    public int getDataLength() {
        return mDataLength;
    }

    public int getPerTime() {
        return mPerTime;
    }

    public int getDataType() {
        return mDataType;
    }

    /**
     * Number of packages.
     */
    public int getCount() {
        return mCount;
    }

    @Override
    public String toString() {
        return "utc=" + mUtc + ", length=" + mDataLength + ", perTime=" + mPerTime + ", type=" + mDataType + ", packages=" + mCount;
    }
}
