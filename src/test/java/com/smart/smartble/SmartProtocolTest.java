/*
 * Exercises SmartFactory and SmartActionOperator without a device. It covers how a request frame
 * is laid out and checksummed, how arguments encode into payload bytes and how flow numbers
 * advance. It also covers how frames from the band are sorted into acknowledgements, replies to a
 * waiting request, band events, OTA data or unknown.
 */
package com.smart.smartble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.smart.smartble.client.actionFactory.SmartFactory;
import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.event.SmartActionOperator;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Queue;

import org.junit.Test;

/**
 * Frame layout of the band protocol and how the band's frames are matched to requests.
 */
public class SmartProtocolTest {

    /**
     * Builds a frame as the band sends it, passing 0x11 as the first argument to
     * SmartFactory.frame; each payload int keeps only its low byte.
     */
    private static byte[] band(int instruction, int flow, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        return SmartFactory.frame((byte) 0x11, instruction, flow, bytes);
    }

    @Test
    public void framesCarryHeaderInstructionLengthFlowPayloadAndSum() {
        SmartAction alarm = SmartFactory.build(Action.REQUEST_ACTION_SET_ALARM, 9, SmartFactory.encode((byte) 1, (short) 435, (byte) 1, (byte) 0xBE));
        // The payload is 1, then 435 as the big-endian short 0x01 0xB3, then 1 and 0xBE; it is
        // preceded by the flow 9 and, before that, the payload length 5.
        byte[] expected = {0x24, 0x01, 26, 5, 9, 1, 0x01, (byte) 0xB3, 1, (byte) 0xBE, 0};
        int sum = 0;
        for (int i = 0; i < expected.length - 1; i++) {
            // The checksum is the low byte of the unsigned sum of all earlier bytes; the cast
            // below keeps only those eight bits.
            sum += expected[i] & 0xFF;
        }
        expected[expected.length - 1] = (byte) sum;
        assertArrayEquals(expected, alarm.getBytes());
        assertArrayEquals(new byte[]{1, 0x01, (byte) 0xB3, 1, (byte) 0xBE}, alarm.getPayload());
        assertEquals(9, alarm.getFlow());
    }

    @Test
    public void payloadEncodingOfEachArgumentType() {
        // A date becomes four big-endian bytes of whole seconds, 1_700_000_000 being 0x6553F100.
        // An int takes four bytes (12000 is 0x00002EE0), a short two, a string its character bytes
        // and true a single 1.
        assertArrayEquals(new byte[]{0x65, 0x53, (byte) 0xF1, 0x00}, SmartFactory.encode(new Date(1_700_000_000_000L)));
        assertArrayEquals(new byte[]{0, 0, 0x2E, (byte) 0xE0, 0x01, 0x02, 'A', 1}, SmartFactory.encode(12000, (short) 0x0102, "A", true));
        SmartFactory factory = new SmartFactory();
        SmartAction first = factory.buildSmartAction(Action.REQUEST_ACTION_GET_UV);
        SmartAction second = factory.buildSmartAction(Action.REQUEST_ACTION_CAMERA, true);
        // One factory numbers its flows consecutively, and a boolean argument becomes the payload
        // byte 1.
        assertEquals(first.getFlow() + 1, second.getFlow());
        assertArrayEquals(new byte[]{1}, second.getPayload());
        factory.reBuildAskedAction(first);
        assertNotEquals(1, first.getFlow());
        assertEquals(SmartFactory.checksum(first.getBytes(), first.getBytes().length - 1), first.getBytes()[first.getBytes().length - 1]);
    }

    @Test
    public void acknowledgementsRepliesAndEventsAreTold() {
        SmartActionOperator operator = new SmartActionOperator();
        Queue<SmartAction> waiting = new ArrayDeque<>();
        SmartAction target = SmartFactory.build(Action.REQUEST_ACTION_SET_TARGET, 4, SmartFactory.encode(9000));
        SmartAction uv = SmartFactory.build(Action.REQUEST_ACTION_GET_UV, 5, new byte[0]);
        waiting.add(target);
        waiting.add(uv);

        // The ack carries the acknowledged instruction as payload and the request's flow 4. It
        // takes the matching request out of the queue, so the same ack sent again matches nothing
        // and comes back as a plain NORMAL_ACK.
        byte[] ack = band(Action.REQUEST_ACTION_NORMAL_ACK.ordinal(), 4, Action.REQUEST_ACTION_SET_TARGET.ordinal());
        assertTrue(operator.isNormalAck(ack));
        assertEquals(Action.REQUEST_ACTION_SET_TARGET, operator.createNormalReplaySmartAction(waiting, ack).getAction());
        assertEquals(1, waiting.size());
        assertEquals(Action.REQUEST_ACTION_NORMAL_ACK, operator.createNormalReplaySmartAction(waiting, ack).getAction());

        byte[] reply = band(Action.REQUEST_ACTION_GET_UV.ordinal(), 5, 2, 0xE9);
        // A reply matches a waiting request only when both instruction and flow agree: flow 5
        // matches the UV request and flow 6 does not. A matched reply is not user data.
        assertTrue(operator.isSameInstruction(waiting, reply));
        assertFalse(operator.isSameInstruction(waiting, band(Action.REQUEST_ACTION_GET_UV.ordinal(), 6, 0, 1)));
        assertFalse(operator.isUserData(reply, ""));

        // Band-initiated frames here use flows 0x81 and 0x82; the shutter frame and the file
        // request are recognised as user and OTA data, and the unknown instruction 200 maps to
        // Action.NONE.
        byte[] shutter = band(Action.REQUEST_ACTION_TAKE_PHOTON.ordinal(), 0x81);
        assertTrue(operator.isUserData(shutter, ""));
        assertEquals(Action.REQUEST_ACTION_TAKE_PHOTON, operator.createSmartAction(shutter, "").getAction());
        assertTrue(operator.isOTAData(band(Action.REQUEST_ACTION_ASK_FILE_DATA.ordinal(), 0x82, 0, 3), ""));
        assertEquals(Action.NONE, operator.createSmartAction(band(200, 1), "").getAction());
        byte[] phone = SmartFactory.build(Action.REQUEST_ACTION_TAKE_PHOTON, 3, new byte[0]).getBytes();
        assertFalse("the phone's own frames are no band events", operator.isUserData(phone, ""));
    }
}
