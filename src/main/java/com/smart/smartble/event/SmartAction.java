package com.smart.smartble.event;

/**
 * One frame of the band protocol with the instruction it carries: a request the phone sends, or
 * a reply or event from the band. Frame layout (ProtocolMessage): 0x24, direction (0x01 phone,
 * 0x11 band), instruction (the Action's ordinal), payload length, flow number, payload, checksum
 * (sum of the bytes before it).
 */
public class SmartAction {

    public static final int HEAD_LENGTH = 5;

    private final Action mAction;
    private byte[] mBytes;
    private long mSendTime;
    private int mRetry;

    public SmartAction(Action action, byte[] bytes) {
        mAction = action;
        mBytes = bytes;
    }

    public Action getAction() {
        return mAction;
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }

    public int getFlow() {
        return mBytes[4] & 0xFF;
    }

    /**
     * The payload of the frame (after the five header bytes, without the checksum).
     */
    public byte[] getPayload() {
        int length = mBytes[3] & 0xFF;
        byte[] payload = new byte[length];
        System.arraycopy(mBytes, HEAD_LENGTH, payload, 0, length);
        return payload;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setSendTime(long sendTime) {
        mSendTime = sendTime;
    }

    public int getRetry() {
        return mRetry;
    }

    public void setRetry(int retry) {
        mRetry = retry;
    }
}
