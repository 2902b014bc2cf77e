package com.obteto.interactivity.sleep.sleep;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {
    /**
     * SimpleDateFormat is not thread-safe, and this instance is shared by every call of the
     * one-argument overload.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * String to milliseconds, using the default format.
     *
     * @param time The formatted time.
     *
     * @return the milliseconds, or -1 if parsing fails
     */
    public static long string2Millis(final String time) {
        return string2Millis(time, DEFAULT_FORMAT);
    }

    /**
     * String to milliseconds.
     *
     * @param time   The formatted time.
     * @param format The format.
     *
     * @return the milliseconds, or -1 if parsing fails
     */
    public static long string2Millis(final String time, final DateFormat format) {
        try {
            // A parse failure yields -1 after printing the stack trace.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
