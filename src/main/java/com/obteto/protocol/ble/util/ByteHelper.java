/*
 * Converts band bytes into unsigned ints, and converts between byte arrays and uppercase hex text,
 * the form command results are returned in.
 */
package com.obteto.protocol.ble.util;

/**
 * Unsigned reads of band frames: calculateHigh reads big-endian (high byte first), calculateLow
 * little-endian.
 */
public class ByteHelper {

    public static int calculateHigh(byte b) {
        return b & 0xFF;
    }

    public static int calculateHigh(byte b1, byte b2) {
        return ((b1 & 0xFF) << 8) | (b2 & 0xFF);
    }

    public static int calculateHigh(byte b1, byte b2, byte b3, byte b4) {
        // A first byte of 0x80 or more gives a negative int, since all 32 bits are filled.
        return ((b1 & 0xFF) << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
    }

    public static int calculateLow(byte b) {
        return b & 0xFF;
    }

    public static int calculateLow(byte b1, byte b2) {
        // Swapping the arguments turns little-endian into big-endian, so 0x34, 0x12 gives 0x1234.
        return calculateHigh(b2, b1);
    }

    public static int calculateLow(byte b1, byte b2, byte b3, byte b4) {
        return calculateHigh(b4, b3, b2, b1);
    }

    public static String toString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    public static byte[] toBytes(String hex) {
        // An odd last character is ignored, and a non-hex pair throws NumberFormatException; "FF"
        // gives byte -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
