package com.obteto.basicres.util;

import java.util.Calendar;

/**
 * A calendar day as the step calendar shows it: month is 1-based, weeks start on Monday
 * (dayOfWeek 1 = Monday ... 7 = Sunday).
 */
public class Date {
    public final int year;
    public final int month;
    public final int day;
    public final int weekOfYear;
    public final int dayOfWeek;

    public Date(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(4);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        dayOfWeek = dow == Calendar.SUNDAY ? 7 : dow - 1;
    }

    /** Today moved by the given number of days. */
    public static Date addDay(int days) {
        return add(Calendar.DAY_OF_MONTH, days);
    }

    public static Date addWeek(int weeks) {
        return add(Calendar.WEEK_OF_YEAR, weeks);
    }

    public static Date addMonth(int months) {
        return add(Calendar.MONTH, months);
    }

    private static Date add(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new Date(c);
    }
}
