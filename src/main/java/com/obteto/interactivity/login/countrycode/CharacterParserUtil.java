/*
 * Spells a string one char at a time, using a single output format configured in the constructor
 * and reused on every call. For a character with several readings, only the first array entry from
 * pinyin4j is kept.
 */
package com.obteto.interactivity.login.countrycode;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in pinyin (lower case, no tones); other characters stay as they are.
 */
public class CharacterParserUtil {

    private final HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

    public CharacterParserUtil() {
        mFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String getSelling(String chs) {
        StringBuilder out = new StringBuilder();
        // A null chs throws NullPointerException here; an empty one returns "".
        for (char c : chs.toCharArray()) {
            String[] spell = null;
            try {
                spell = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A null or empty array, or a format exception, keeps the char itself, so "A1" stays
            // "A1". Readings of adjacent Chinese characters are joined with no space.
            out.append(spell != null && spell.length > 0 ? spell[0] : String.valueOf(c));
        }
        return out.toString();
    }
}
