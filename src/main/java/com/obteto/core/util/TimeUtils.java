package com.obteto.core.util;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Local midnight of the day that holds the given time (both in seconds, as the model rows count).
     */
    public static long getTimeZeroOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
