package com.obteto.protocol.ble.c007.api;

import com.obteto.protocol.ble.util.ByteHelper;

/**
 * One C007 command: make() builds the frame, callback() tells whether a received frame ends the
 * exchange, success() whether it succeeded, and onSuccess() reads the result.
 * Frame: 0x23 0x01 LEN 0x31 TAG DEVICE GROUP ORDER payload... CHECK, where LEN counts DEVICE to
 * the end of the payload and CHECK is the low byte of the sum of all bytes before it.
 * DEVICE is 0x01 set, 0x02 read, 0x04 delete from the app; 0x40 set answer, 0x08 read answer,
 * 0x80 delete answer and 0x20 event from the band.
 */
public abstract class BaseModelApiService<T> {

    public static final int DEVICE_SET = 0x01;
    public static final int DEVICE_GET = 0x02;
    public static final int DEVICE_DELETE = 0x04;
    public static final int DEVICE_GET_ANSWER = 0x08;
    public static final int DEVICE_EVENT = 0x20;
    public static final int DEVICE_SET_ANSWER = 0x40;
    public static final int DEVICE_DELETE_ANSWER = 0x80;

    protected int mTag;

    public BaseModelApiService(int tag) {
        mTag = tag;
    }

    public abstract boolean callback(byte[] protocol, byte packetCount);

    public abstract boolean success(byte[] protocol, byte packetCount);

    public abstract byte[] make();

    public abstract T onSuccess(byte[] protocol);

    /**
     * false when the band sends no answer and the write alone completes the command.
     */
    public abstract boolean answer();

    /**
     * The characteristic the answer must come on; null accepts any.
     */
    public String callbackChannel() {
        return null;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    protected int makeProtocolLength(byte[] protocol) {
        return protocol.length - 6;
    }

    public static byte makeProtocolCheck(byte[] protocol) {
        int sum = 0;
        for (int i = 0; i < protocol.length - 1; i++) {
            sum += protocol[i] & 0xFF;
        }
        return (byte) sum;
    }

    protected boolean checkFlow(byte[] protocol) {
        return protocol.length > 4 && ByteHelper.calculateHigh(protocol[4]) == (mTag & 0xFF);
    }

    /**
     * The band's set answer for this command: same group and order, same tag, result byte 0.
     */
    protected boolean isNormalAck(byte[] protocol, byte packetCount) {
        if (protocol.length <= 8) {
            return false;
        }
        byte[] request = make();
        return ByteHelper.calculateHigh(protocol[5]) == DEVICE_SET_ANSWER
                && protocol[6] == request[6] && protocol[7] == request[7] && checkFlow(protocol);
    }

    public static boolean checkFrame(byte[] protocol) {
        return protocol != null && protocol.length >= 9 && protocol[0] == 0x23
                && ByteHelper.calculateHigh(protocol[2]) == protocol.length - 6
                && makeProtocolCheck(protocol) == protocol[protocol.length - 1];
    }
}
