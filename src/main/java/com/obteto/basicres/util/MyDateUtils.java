package com.obteto.basicres.util;

import android.content.Context;
import android.text.TextUtils;

import com.obteto.basicres.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date arithmetic of the charts and plans. Timestamps handed around as strings are in seconds;
 * weeks start on Monday.
 */
public class MyDateUtils {

    /** Formats a timestamp given in seconds with the pattern. */
    public static String StringToTime(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long sec = Long.parseLong(seconds.trim());
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(sec * 1000L));
    }

    /**
     * Reads the numbers of a localized date text (year, month, day, hour, minute, second, in that
     * order, whatever the separators) and returns its timestamp in seconds; 0 when it has no year,
     * month and day.
     */
    public static long getStringToDate(Context context, String time) {
        if (time == null) {
            return 0;
        }
        Matcher m = Pattern.compile("\\d+").matcher(time);
        int[] f = new int[6];
        int n = 0;
        while (n < 6 && m.find()) {
            f[n++] = Integer.parseInt(m.group());
        }
        if (n < 3) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(f[0], f[1] - 1, f[2], f[3], f[4], f[5]);
        return c.getTimeInMillis() / 1000L;
    }

    /** 24 when the user chose 24-hour time in the settings, else 12. */
    public static int getTimeUtil(Context context) {
        return (boolean) SharedPreferencesUtils.getParam(context, "_24h", false) ? 24 : 12;
    }

    /** Monday to Sunday of the current week, each at midnight. */
    public static Date[] getThisWeek() {
        Calendar c = startOfToday();
        int dow = c.get(Calendar.DAY_OF_WEEK);
        c.add(Calendar.DAY_OF_MONTH, -(dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY));
        return days(c, 7);
    }

    /** Every day of the current month, each at midnight. */
    public static Date[] getThisMonth() {
        Calendar c = startOfToday();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return days(c, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The count days just before the given date, oldest first. */
    public static Date[] getLastDate(Date date, int count) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, -count);
        return days(c, count);
    }

    /**
     * A remind time (seconds) as the plan lists show it: "Today/Tomorrow/Yesterday" or the date,
     * then the time in the 12- or 24-hour form.
     */
    public static String TimeAndTodayRelationship(Context context, String seconds, int timeUnit) {
        if (TextUtils.isEmpty(seconds) || "0".equals(seconds.trim())) {
            return "";
        }
        long sec = Long.parseLong(seconds.trim());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(sec * 1000L);
        Calendar start = startOfToday();
        long days = Math.floorDiv(time.getTimeInMillis() - start.getTimeInMillis(), 24L * 3600 * 1000);
        String day;
        if (days == 0) {
            day = context.getString(R.string.basicres_today);
        } else if (days == 1) {
            day = context.getString(R.string.basicres_tomorrow);
        } else if (days == -1) {
            day = context.getString(R.string.basicres_yesterday);
        } else {
            day = StringToTime(seconds, time.get(Calendar.YEAR) == start.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd");
        }
        String clock;
        if (timeUnit == 12) {
            int h = time.get(Calendar.HOUR);
            clock = (h == 0 ? 12 : h) + StringToTime(seconds, ":mm") + " "
                    + context.getString(time.get(Calendar.AM_PM) == Calendar.AM ? R.string.basicres_am : R.string.basicres_pm);
        } else {
            clock = StringToTime(seconds, "HH:mm");
        }
        return day + " " + clock;
    }

    /** A plan with a reminder that does not repeat is overdue once its remind time (seconds) has passed. */
    public static boolean isOverdue(long remindTime, int repeatNumber, int repeatType, int remind) {
        if (remind == 0 || remindTime <= 0 || repeatType != 0) {
            return false;
        }
        return remindTime * 1000L < System.currentTimeMillis();
    }

    private static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date[] days(Calendar from, int count) {
        Date[] dates = new Date[count];
        for (int i = 0; i < count; i++) {
            dates[i] = from.getTime();
            from.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
