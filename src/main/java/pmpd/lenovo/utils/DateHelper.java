/*
 * Static date helpers for formatting a Date with a pattern, parsing a string into epoch
 * milliseconds, comparing two dates by calendar day, and building a 12-hour AM/PM string. Each
 * call creates its own SimpleDateFormat with the default locale, so no formatter is shared between
 * threads. The calendar fields come from the deprecated Date getters, which use the default time
 * zone.
 */
package pmpd.lenovo.utils;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期帮助类
 */
@SuppressLint("SimpleDateFormat")
public class DateHelper {
    private static final String TAG = "DateHelper";

    //本程序支持下列日期格式
    /**
     * 2015-02-14 20:15
     */
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_YYYY_MM_DD_NUIT = "yyyy年MM月dd日";
    public static final String FORMAT_HH_mm = "HH:mm";
    public static final String FORMAT_HH_mm_ss = "HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 日期字符串。
     *
     * @param date   日期
     * @param format 格式
     * @return 日期字符串。
     */
    public static String getDateString(Date date, String format) {
        // The default locale affects month names and digits in the output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * 两个Date类比较
     */
    public static int compareDate(Date dqc1, Date dqc2) {
        // Compares only year, month and day, so two times on the same day return 0. It returns 1
        // if dqc1 is the later day and -1 if it is the earlier one.
        if (dqc1.getYear() > dqc2.getYear()) {
            return 1;
        } else if (dqc1.getYear() < dqc2.getYear()) {
            return -1;
        } else {
            if (dqc1.getMonth() > dqc2.getMonth()) {
                return 1;
            } else if (dqc1.getMonth() < dqc2.getMonth()) {
                return -1;
            } else {
                if (dqc1.getDate() > dqc2.getDate()) {
                    return 1;
                } else if (dqc1.getDate() < dqc2.getDate()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * 12小时制
     */
    public static String getDateString12(@NonNull Date date, String format) {
        StringBuffer buffer = new StringBuffer();
        // Hours 12 to 23 give PM, with 12 shown as 12 and 13 shown as "01". For example, 15:07
        // gives "PM 03:07". Minutes below 10 get a leading zero.
        if (date.getHours() >= 12) {
            int hour12 = date.getHours() - 12;
            buffer.append("PM").
                    append(" ").append(date.getHours() == 12 ? 12 : (hour12 >= 10 ? String.valueOf(hour12) : "0" + hour12)).
                    append(":").
                    append(date.getMinutes() >= 10 ? date.getMinutes() : "0" + date.getMinutes());
        } else {
            // Hour 0 is written as "12:mm". Every other morning hour uses getDateString with
            // format, so that format alone decides the text. For example, HH:mm at 09:30 gives "AM
            // 09:30".
            buffer.append("AM").
                    append(" ").append(date.getHours() == 0 ? "12:" + (date.getMinutes() >= 10 ? date.getMinutes() : "0" + date.getMinutes()) : getDateString(date, format));
        }

        return buffer.toString();
    }

    /**
     * 转成时间戳
     *
     * @param dateStr 全日期字符串
     * @return 日期
     */
    public static long getDateToTimeStamp(String dateStr, String format) {
        // A null or empty string gives 0 instead of a parse attempt.
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            // Text that cannot be parsed falls back to the current time, so the caller gets "now"
            // rather than an error.
            date = new Date();
        }
        Log.e(TAG, dateStr + "  " + date.getTime());
        return date.getTime();
    }

    public static String getTimeStampToDateStr(long timeStamp, String format){

        Date date = new Date(timeStamp);

        return getDateString(date, format);

    }


}
