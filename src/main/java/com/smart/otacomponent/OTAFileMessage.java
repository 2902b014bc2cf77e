package com.smart.otacomponent;

/**
 * A firmware file cut into the packets the band asks for (PACKET bytes each), with its sum.
 */
public class OTAFileMessage {

    public static final int PACKET = 12;

    private final int mId;
    private final byte[] mData;

    public OTAFileMessage(int id, byte[] data) {
        mId = id;
        mData = data;
    }

    public int getId() {
        return mId;
    }

    public int getLength() {
        return mData.length;
    }

    public int getPacketCount() {
        return (mData.length + PACKET - 1) / PACKET;
    }

    public byte[] getPacket(int index) {
        int start = index * PACKET;
        int length = Math.min(PACKET, mData.length - start);
        byte[] packet = new byte[length];
        System.arraycopy(mData, start, packet, 0, length);
        return packet;
    }

    /**
     * Sum of all bytes, low 16 bits.
     */
    public int getChecksum() {
        int sum = 0;
        for (byte b : mData) {
            sum += b & 0xFF;
        }
        return sum & 0xFFFF;
    }
}
