/*
 * Each getter builds a fresh Calendar in the default time zone and locale, so separate calls read
 * separate instants.
 */
package com.obteto.basicres.util;

import java.util.Calendar;

/** Fields of the current time; the month is 1-based. */
public class GetSystemTimeUtils {
    public static int getSystemYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getSystemMonth() {
        // Calendar.MONTH counts from 0, so January reads 1 here.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getSystemDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getSystemHour() {
        // HOUR_OF_DAY runs from 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getSystemMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
