package com.smart.smartble.utils;

/**
 * Bytes as one upper-case hex string without separators ("FF5031...").
 */
public class ByteToString {

    public static String byteToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
