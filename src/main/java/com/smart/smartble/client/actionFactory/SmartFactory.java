/*
 * Turns an Action and its arguments into a ready frame. Each buildSmartAction overload reduces its
 * arguments to a payload, nextFlow gives a flow number, and frame lays out header, payload and
 * checksum. The static build, frame, checksum and encode work without an instance; SmartManager
 * checks incoming frames with checksum. The flow counter is the only state and belongs to the
 * instance.
 */
package com.smart.smartble.client.actionFactory;

import com.smart.smartble.client.protocolImp.ProtocolMessage;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.AlarmEvent;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.utils.ByteHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * Builds the phone's frames (layout in SmartAction). Each frame gets the next flow number; the
 * payload is encoded from the arguments in order: Byte 1 byte, Short 2, Integer and Long 4
 * (big-endian), Boolean 1 (1 or 0), Date 4 (seconds since 1970, UTC), String ASCII, byte[] as it is.
 */
public class SmartFactory implements IFactory {

    public static final byte DIRECTION_PHONE = 0x01;
    public static final byte DIRECTION_BAND = 0x11;

    /**
     * The last flow number handed out, always 0 to 255; starts at 0, so the first frame gets 1.
     */
    private int mFlow;

    @Override
    public SmartAction buildSmartAction(Action action) {
        return build(action, nextFlow(), new byte[0]);
    }

    /**
     * One payload byte.
     */
    @Override
    public SmartAction buildSmartAction(Action action, int value) {
        // Only the low byte of value is sent: 300 becomes 44.
        return build(action, nextFlow(), new byte[]{(byte) value});
    }

    @Override
    public SmartAction buildSmartAction(Action action, boolean isOn) {
        return buildSmartAction(action, isOn ? 1 : 0);
    }

    @Override
    public SmartAction buildSmartAction(Action action, Object... args) {
        // Overload choice decides the width. buildSmartAction(action, 5) picks the int overload
        // and sends one byte. buildSmartAction(action, 5, 6) goes through varargs, and each
        // Integer becomes 4 bytes, 8 in all.
        return build(action, nextFlow(), encode(args));
    }

    @Override
    public SmartAction buildSmartAction(Action action, AlarmEvent alarmEvent) {
        // PHONE becomes 1; any other value, null included, becomes 2.
        return buildSmartAction(action, alarmEvent == AlarmEvent.PHONE ? 1 : 2);
    }

    /**
     * type and index as one byte each, then the encoded alarm info (an Object[] is encoded item by
     * item).
     */
    @Override
    public SmartAction buildSmartAction(Action action, int type, int index, Object alarmInfo) {
        // For type 1, index 0 and info {(byte) 7, "ab"}, the payload is 01 00 07 61 62.
        Object[] info = alarmInfo instanceof Object[] ? (Object[]) alarmInfo : new Object[]{alarmInfo};
        Object[] args = new Object[info.length + 2];
        args[0] = (byte) type;
        args[1] = (byte) index;
        System.arraycopy(info, 0, args, 2, info.length);
        return build(action, nextFlow(), encode(args));
    }

    /**
     * Gives a request that is asked again a new flow number (and checksum).
     */
    @Override
    public void reBuildAskedAction(SmartAction preAction) {
        // Cloned so the array written earlier is left unchanged. The checksum must be recomputed
        // because the flow byte is part of the sum.
        byte[] bytes = preAction.getBytes().clone();
        bytes[4] = (byte) nextFlow();
        bytes[bytes.length - 1] = checksum(bytes, bytes.length - 1);
        preAction.setBytes(bytes);
    }

    /**
     * The phone's acknowledgement of a band event: same flow, the event's instruction as payload.
     */
    public SmartAction buildAck(SmartAction event) {
        // The acknowledgement reuses the event's flow number instead of taking a new one, so the
        // band can match it to its event.
        return build(Action.REQUEST_ACTION_NORMAL_ACK, event.getFlow(), new byte[]{event.getBytes()[2]});
    }

    /**
     * Synchronized so requests built on different threads never share a number. It wraps from 255
     * back to 0.
     */
    private synchronized int nextFlow() {
        mFlow = (mFlow + 1) & 0xFF;
        return mFlow;
    }

    public static SmartAction build(Action action, int flow, byte[] payload) {
        // The instruction byte is the Action's ordinal, so reordering the Action enum changes the
        // bytes sent.
        return new SmartAction(action, frame(ProtocolMessage.HEADER[1], action.ordinal(), flow, payload));
    }

    public static byte[] frame(byte direction, int instruction, int flow, byte[] payload) {
        // Header plus payload plus checksum: a 3-byte payload gives a 9-byte frame. The length
        // byte holds 0 to 255, so longer payloads do not fit the header.
        byte[] bytes = new byte[SmartAction.HEAD_LENGTH + payload.length + 1];
        bytes[0] = ProtocolMessage.HEADER[0];
        bytes[1] = direction;
        bytes[2] = (byte) instruction;
        bytes[3] = (byte) payload.length;
        bytes[4] = (byte) flow;
        System.arraycopy(payload, 0, bytes, SmartAction.HEAD_LENGTH, payload.length);
        bytes[bytes.length - 1] = checksum(bytes, bytes.length - 1);
        return bytes;
    }

    /**
     * Sums unsigned byte values and keeps the low 8 bits. 24 01 05 00 01 sums to 43, giving 0x2B.
     */
    public static byte checksum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }

    public static byte[] encode(Object... args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object arg : args) {
            byte[] bytes;
            if (arg instanceof Byte) {
                bytes = new byte[]{(Byte) arg};
            } else if (arg instanceof Short) {
                bytes = ByteHelper.toBytes((Short) arg, 2);
            } else if (arg instanceof Integer) {
                bytes = ByteHelper.toBytes((Integer) arg, 4);
            } else if (arg instanceof Long) {
                bytes = ByteHelper.toBytes((Long) arg, 4);
            } else if (arg instanceof Boolean) {
                bytes = new byte[]{(byte) ((Boolean) arg ? 1 : 0)};
            } else if (arg instanceof Date) {
                // Milliseconds are cut to whole seconds: 1999 ms gives 1.
                bytes = ByteHelper.toBytes(((Date) arg).getTime() / 1000, 4);
            } else if (arg instanceof String) {
                // Characters outside ASCII become '?'. No length or terminator is added, so the
                // band must know where the string ends.
                bytes = ((String) arg).getBytes(Charset.forName("US-ASCII"));
            } else if (arg instanceof byte[]) {
                bytes = (byte[]) arg;
            } else {
                // Any other type, null included, throws, and no frame or flow number comes of that
                // call beyond the one nextFlow already took.
                throw new IllegalArgumentException("can't encode " + arg);
            }
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
