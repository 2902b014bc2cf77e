/*
 * Holds one shared constant, a fixed two-byte array named HEADER.
 */
package com.smart.smartble.client.protocolImp;

public class ProtocolMessage {

    public static final byte[] HEADER = {(byte) 0x24, (byte) 0x01};
}
