package com.obteto.analysis.sleep.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * The sleep window of the night that ends on the day of date: 16:00 of the day before to 16:00
 * of that day, in seconds of local time, like the band's sleep records.
 */
public class SportTimeUtils {

    public static long getSleepFromTime(Date date) {
        return getSleepToTime(date) - 24 * 60 * 60;
    }

    public static long getSleepToTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
