package com.smart.smartble.utils;

/**
 * Byte helpers of the band protocol: hex dumps for the logs and unsigned byte values.
 */
public class ByteHelper {

    /**
     * "24 01 0A ..." (an empty string for null).
     */
    public static String toString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Unsigned value of a byte that stands alone or as the high part of a number (0..255).
     */
    public static int calculateHigh(byte b) {
        return b & 0xFF;
    }

    /**
     * Unsigned value of a byte read for its nibbles (0..255; shift by 4 for the high nibble).
     */
    public static int calculateLow(byte b) {
        return b & 0xFF;
    }

    /**
     * Big-endian unsigned number of count bytes from offset.
     */
    public static long toNumber(byte[] bytes, int offset, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * count bytes of value, big-endian.
     */
    public static byte[] toBytes(long value, int count) {
        byte[] bytes = new byte[count];
        for (int i = count - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }
}
