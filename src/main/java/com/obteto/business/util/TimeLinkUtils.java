package com.obteto.business.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeLinkUtils {

    /**
     * Today, 00:00 local time.
     */
    public static Date getDateZero() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The time of a measurement taken now, "HH:mm", as the head of the result title: in Chinese
     * the title follows directly, in other languages after a space.
     */
    public static String onHeartRateTestTime(String languageCode) {
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        return languageCode != null && languageCode.startsWith("zh") ? time : time + " ";
    }
}
