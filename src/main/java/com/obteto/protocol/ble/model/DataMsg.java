package com.obteto.protocol.ble.model;

/**
 * One sample read from the band, stamped in UTC seconds. Blood pressure carries two values.
 */
public class DataMsg {

    private final int mStyle;
    private final int mData;
    private final int mData2;
    private final long mUtc;

    public DataMsg(int style, int data, long utc) {
        this(style, data, 0, utc);
    }

    public DataMsg(int style, int data, int data2, long utc) {
        mStyle = style;
        mData = data;
        mData2 = data2;
        mUtc = utc;
    }

    public int getStyle() {
        return mStyle;
    }

    public int getData() {
        return mData;
    }

    public int getData2() {
        return mData2;
    }

    public long getUtc() {
        return mUtc;
    }
}
