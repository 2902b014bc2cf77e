package com.smart.smartble.utils;

/**
 * Decodes a hex string of ASCII codes ("5031303036" gives "P1006").
 */
public class AsciiToString {

    public static String ascii16ToString(String hex) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            builder.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return builder.toString();
    }
}
