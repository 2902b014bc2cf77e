package com.obteto.basicres.util;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input rules of the account screens: phone, e-mail, password and Chinese text.
 */
public class RegexUtils {
    /** Mainland mobile numbers: 11 digits starting with 13-19. */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$";
    private static final String REGEX_CHINESE = "[\\u4e00-\\u9fa5]+";

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    /** A password holds letters and digits only, at least one of each, 8 to 18 characters. */
    public static boolean isPassword(CharSequence input) {
        if (input == null) {
            return false;
        }
        String s = input.toString();
        return s.matches("[A-Za-z0-9]+") && isExistLetters(s) && isExistNumber(s) && isBits(s, 8, 18);
    }

    public static boolean isExistLetters(String input) {
        return input != null && Pattern.compile("[A-Za-z]").matcher(input).find();
    }

    public static boolean isExistNumber(String input) {
        return input != null && Pattern.compile("\\d").matcher(input).find();
    }

    /** True when the length lies between min and max, both included. */
    public static boolean isBits(String input, int min, int max) {
        return input != null && input.length() >= min && input.length() <= max;
    }

    /** Every run of Chinese characters in the input, in order of appearance. */
    public static Set<String> isChinese(CharSequence input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        Matcher m = Pattern.compile(REGEX_CHINESE).matcher(input);
        while (m.find()) {
            result.add(m.group());
        }
        return result;
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
