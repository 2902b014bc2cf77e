/*
 * Scans a string by code point and reports whether any point falls in the ranges isEmoji tests;
 * null or empty input gives false.
 */
package com.obteto.basicres.util;

/** Finds emoji and other symbols outside the basic multilingual text ranges. */
public class ContainEmojiUtil {

    public static boolean isContainEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Steps by code point, so a surrogate pair such as U+1F600 is read as one value above
        // 0x1F000 rather than as two halves.
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        // 0x200D, 0xFE0F and 0x20E3 are the zero-width joiner, variation selector-16 and combining
        // keycap, the parts of composed emoji.
        return cp >= 0x1F000
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3;
    }
}
