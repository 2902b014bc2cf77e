/*
 * Compares Dates field by field using the deprecated Date getters, ignoring the time of day, and
 * computes a gap in minutes across at most one midnight.
 */
package com.smart.smartui.baseView.calendar;

import android.annotation.SuppressLint;

import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateCompare {
    public static int compareDate(Date date, Date settingDate) {

        // Starts at 1 (later) and drops to -1 or 0 only while year, then month, then day are not
        // greater. For example, 5 May 10:00 against 5 May 08:00 gives 0, and 3 May against 5 May
        // gives -1.
        int flag = 1;

        if (date.getYear() <= settingDate.getYear()) {
            if (date.getYear() < settingDate.getYear()) {
                flag = -1;
            } else if (date.getMonth() <= settingDate.getMonth()) {
                if (date.getMonth() < settingDate.getMonth()) {
                    flag = -1;
                } else if (date.getDate() <= settingDate.getDate()) {
                    if (date.getDate() < settingDate.getDate()) {
                        flag = -1;
                    } else {
                        flag = 0;
                    }
                }
            }
        }
        return flag;
    }

    public static boolean isAfterDate(Date date, Date listenerDate) {

        return compareDate(date, listenerDate) > 0;
    }

    /**
     * 计算两个时间的时间差
     */
    public static int getDateDistance(Date date1, Date date2) {
        // Only the day of the month is compared, so date1 is taken as the same day or one day
        // later. For example, 00:15 on the 6th minus 23:30 on the 5th gives 15 + 1440 - 1410 = 45.
        // A smaller day number, as across a month end, returns 0.
        if (null == date1 || null == date2) {
            return 0;
        } else if (date1.getDate() < date2.getDate()) {
            return 0;
        } else if (date1.getDate() == date2.getDate()) {
            return (date1.getHours() * 60 + date1.getMinutes()) - (date2.getHours() * 60 + date2.getMinutes());
        } else {
            return (date1.getHours() * 60 + date1.getMinutes()) + 24 * 60 - (date2.getHours() * 60 + date2.getMinutes());
        }
    }


    public static int compareDateByMonth(Date date, Date settingDate) {

        int flag = 1;

        if (date.getYear() <= settingDate.getYear()) {
            if (date.getYear() < settingDate.getYear()) {
                flag = -1;
            } else if (date.getMonth() <= settingDate.getMonth()) {
                if (date.getMonth() < settingDate.getMonth()) {
                    flag = -1;
                } else {
                    flag = 0;
                }
            }
        }
        return flag;
    }
}
