/*
 * Formats a date with the given SimpleDateFormat pattern in the default locale, using a new
 * formatter on each call.
 */
package com.smart.smartble.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {

    public static String getDateString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
