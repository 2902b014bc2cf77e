package com.smart.smartui.baseView.smartMain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /** The date in the given SimpleDateFormat pattern, e.g. "HH:mm". */
    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
