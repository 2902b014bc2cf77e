/*
 * Formats a date as year-month-day hour:minute in the device's default locale.
 */
package com.smart.sleepdatacompent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateUtils {

    public static String getYMDHMString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
