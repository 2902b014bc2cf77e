package pmpd.lenovo.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeLinkUtils {

    /** Today's local midnight, ms. */
    public static long getCurrentZeroTime() {
        return getDateZeroTime(new Date());
    }

    /** Local midnight of the date's day, ms. */
    public static long getDateZeroTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Local midnight of the day, ms; the year counts from 1900 as java.util.Date's does, the month from 1. */
    public static long getDateZeroTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year + 1900, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
