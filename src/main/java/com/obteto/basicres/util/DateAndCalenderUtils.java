/*
 * Wraps a java.util.Date in a Calendar of the default time zone and locale at the same instant.
 */
package com.obteto.basicres.util;

import java.util.Calendar;

public class DateAndCalenderUtils {
    public static Calendar dataToCalendar(java.util.Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
