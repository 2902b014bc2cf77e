package pmpd.lenovo.utils;

import java.util.Calendar;

public class TimeLinkUtils {

    /** Today's local midnight, ms. */
    public static long getCurrentZeroTime() {
        Calendar calendar = Calendar.getInstance();
        return getDateZeroTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Local midnight of the day, ms; month counts from 1. */
    public static long getDateZeroTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }
}
