package com.obteto.analysis.step.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Bounds of a day's step samples, in seconds of local time.
 */
public class SportTimeUtils {

    /**
     * 00:00:00 of the day of date.
     */
    public static long getStepFromTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 23:59:59 of the day of date.
     */
    public static long getStepToTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStepFromTime(date) * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }
}
