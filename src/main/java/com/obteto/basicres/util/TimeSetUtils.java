package com.obteto.basicres.util;

/** Calendar arithmetic on plain numbers; months are 1-based. */
public class TimeSetUtils {

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** {days in the year, days in the month}. */
    public static int[] SituationOfTheDayOverAYear(int year, int month) {
        int days;
        switch (month) {
            case 2:
                days = isLeapYear(year) ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                days = 31;
                break;
        }
        return new int[]{isLeapYear(year) ? 366 : 365, days};
    }

    /** Days of the month before the given one (December of the year before for January). */
    public static int daysOfLastMonth(int year, int month) {
        return month == 1 ? 31 : SituationOfTheDayOverAYear(year, month - 1)[1];
    }

    /** {year, month, day, hour} one hour after the given hour, rolling over day, month and year. */
    public static int[] getNextHour(int year, int month, int day, int hour) {
        hour++;
        if (hour > 23) {
            hour = 0;
            day++;
            if (day > SituationOfTheDayOverAYear(year, month)[1]) {
                day = 1;
                month++;
                if (month > 12) {
                    month = 1;
                    year++;
                }
            }
        }
        return new int[]{year, month, day, hour};
    }
}
