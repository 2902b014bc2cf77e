/*
 * Builds one C007 frame from a fixed tag, device, group, order and payload, and judges the band's
 * reply to it. A set ends on a matching set answer through isNormalAck, and its result byte
 * decides success. Any other command ends on a read answer with the same group, order and tag, and
 * its payload is returned as hex.
 */
package com.obteto.protocol.ble.c007.api;

import com.obteto.protocol.ble.util.ByteHelper;

import java.util.Arrays;

/**
 * A set or read command of the C007 frame with a plain payload. The result is the answer's
 * payload as hex ("" for a set).
 */
public class C007Command extends BaseBleApiService {

    private final int mDevice;
    private final int mGroup;
    private final int mOrder;
    private final byte[] mPayload;

    public C007Command(int tag, int device, int group, int order, byte... payload) {
        super(tag);
        mDevice = device;
        mGroup = group;
        mOrder = order;
        // A null varargs array becomes an empty one, so make() always has a payload to copy.
        mPayload = payload == null ? new byte[0] : payload;
    }

    @Override
    public boolean callback(byte[] protocol, byte packetCount) {
        if (mDevice == DEVICE_SET) {
            return isNormalAck(protocol, packetCount);
        }
        return protocol.length > 8 && ByteHelper.calculateHigh(protocol[5]) == DEVICE_GET_ANSWER
                && ByteHelper.calculateHigh(protocol[6]) == mGroup && ByteHelper.calculateHigh(protocol[7]) == mOrder
                && checkFlow(protocol);
    }

    @Override
    public boolean success(byte[] protocol, byte packetCount) {
        // A set answer carries a result byte, 0 for done.
        return mDevice != DEVICE_SET || protocol.length < 10 || protocol[8] == 0;
    }

    @Override
    public byte[] make() {
        // The frame is nine fixed bytes plus the payload, and LEN is the length minus 6; a 3-byte
        // payload gives a 12-byte frame with LEN 6.
        byte[] protocol = new byte[9 + mPayload.length];
        protocol[0] = 0x23;
        protocol[1] = 0x01;
        protocol[2] = (byte) makeProtocolLength(protocol);
        protocol[3] = 0x31;
        protocol[4] = (byte) mTag;
        protocol[5] = (byte) mDevice;
        protocol[6] = (byte) mGroup;
        protocol[7] = (byte) mOrder;
        System.arraycopy(mPayload, 0, protocol, 8, mPayload.length);
        // The check is written last because it sums every byte before it.
        protocol[protocol.length - 1] = makeProtocolCheck(protocol);
        return protocol;
    }

    @Override
    public String onSuccess(byte[] protocol) {
        if (mDevice == DEVICE_SET || protocol.length < 9) {
            // A set reply has nothing to read, and a 9-byte read reply would give an empty payload
            // anyway.
            return "";
        }
        return ByteHelper.toString(Arrays.copyOfRange(protocol, 8, protocol.length - 1));
    }

    @Override
    public boolean answer() {
        return true;
    }
}
