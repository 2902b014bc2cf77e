package com.obteto.protocol.ble.ota.c007;

/**
 * A firmware image and the number of 16-byte chunks it is sent in.
 */
public class OTAFileMessage {

    private final byte[] mBytes;
    private final int mDataCount;

    public OTAFileMessage(byte[] bytes, int dataCount) {
        mBytes = bytes;
        mDataCount = dataCount;
    }

    public byte[] getmBytes() {
        return mBytes;
    }

    public int getmDataCount() {
        return mDataCount;
    }
}
