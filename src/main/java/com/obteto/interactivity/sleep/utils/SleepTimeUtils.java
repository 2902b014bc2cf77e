/*
 * Converts lists of SleepTime spans into hour and minute totals and compares two totals as a
 * signed percentage. It also maps a start time to minutes of a sleep day and formats minutes as
 * clock parts or styled HTML. getTimeDeltaMinutes is the shared step that turns a start and end
 * pair into minutes. timeTranslate reads back the minute values that calculateTimeToSleep
 * produces, including ones past 24 hours.
 */
package com.obteto.interactivity.sleep.utils;

import android.content.Context;
import android.util.Log;

import com.obteto.basicres.R;
import com.obteto.business.model.SleepTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;

public class SleepTimeUtils {

    @Retention(RetentionPolicy.SOURCE)
    @interface TYPE {
    }

    /**
     * Values for the type argument of transfromeTheSleepTime; any other value is handled like
     * FALL_ASLEEP.
     */
    public static final int WAKE = 1;
    public static final int FALL_ASLEEP = 0;
    /**
     * Type codes for getTimeDeltaMinutes: TYPE_MINUTE returns total minutes only, and anything
     * else returns an hour and minute pair.
     */
    private static final int TYPE_HOURANDMINUTELIST = 2;
    private static final int TYPE_MINUTE = 1;

    /**
     * Sums the truncated minute length of each span, counting only spans marked isBelongNight in
     * WAKE mode, then splits the total. 450 minutes gives {7, 30}, and an empty list gives {0, 0}.
     */
    public static int[] transfromeTheSleepTime(List<SleepTime> sleepTimeList, @SleepTimeUtils.TYPE int type) {
        float observable = 0;
        for (SleepTime sleepTime : sleepTimeList) {
            switch (type) {
                case FALL_ASLEEP:
                default:
                    observable = observable + getTimeDeltaMinutes(sleepTime.getStartTime(), sleepTime.getEndTime(), TYPE_MINUTE)[0];
                    break;
                case WAKE:
                    if (sleepTime.isBelongNight()) {
                        observable = observable + getTimeDeltaMinutes(sleepTime.getStartTime(), sleepTime.getEndTime(), TYPE_MINUTE)[0];
                    }
                    break;
            }
        }
        int hours = (int) (observable / 60);
        int min = (int) (observable % 60);
        Log.d("总共时间为", hours + "小时" + min + "分钟");
        return new int[]{hours, min};
    }

    /**
     * Both lists are summed in FALL_ASLEEP mode, so every span counts, and the two pairs are
     * merged; {7, 50} plus {0, 20} gives {8, 10}.
     */
    public static int[] transfromeTheSleepTime(List<SleepTime> sleepTimefallasleepTime, List<SleepTime> sleepTimewakeTime) {
        int[] fallasleep = transfromeTheSleepTime(sleepTimefallasleepTime, FALL_ASLEEP);
        int[] wake = transfromeTheSleepTime(sleepTimewakeTime, FALL_ASLEEP);
        float observable = fallasleep[0] * 60 + fallasleep[1] + wake[0] * 60 + wake[1];
        int hours = (int) (observable / 60);
        int min = (int) (observable % 60);
        Log.d("总共时间为", hours + "小时" + min + "分钟");
        return new int[]{hours, min};
    }

    /**
     * Returns a label and a direction code: "1" for a rise, "0" for a fall, and "-1" for no change
     * or nothing to compare. A zero previous total with a non-zero current one is reported as
     * "+100%".
     */
    public static String[] comporeToLastCycle(int hour, int min, int secondhour, int secongdmin) {
        Log.d("compore", hour + "小时" + min + "分钟" + ",     " + secondhour + "小时" + secongdmin + "分钟" + "  ");
        if (secondhour == 0 && secongdmin == 0 && hour == 0 && min == 0) {
            return new String[]{"-%", "-1"};
        } else if (secondhour == 0 && secongdmin == 0) {
            return new String[]{"+100%", "1"};
        }
        float firstobervable = hour * 60 + min;
        float secondobervable = secondhour * 60 + secongdmin;
        float ratio = firstobervable / secondobervable;
        Log.d("compore  百分比", "" + ratio);
        // The change is truncated toward zero: 450 against 400 minutes gives 12, and 399 against
        // 400 gives 0, which is reported as no change.
        int changePercent = (int) ((firstobervable - secondobervable) * 100 / secondobervable);
        if (changePercent > 0) {
            return new String[]{"+" + changePercent + "%", "1"};
        } else if (changePercent == 0) {
            return new String[]{"-%", "-1"};
        } else {
            return new String[]{changePercent + "%", "0"};
        }
    }

    /**
     * Takes millisecond timestamps and returns the start's clock time in minutes. It returns 0
     * when either timestamp is 0 or the Sunday window check rejects the span.
     */
    public static int calculateTimeToSleep(long startTime, long endTime, int flag) {
        if (startTime == 0 || endTime == 0) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        int minute;
        long time0, time6;
        c.setTimeInMillis(startTime);
        // From here both timestamps are seconds, matching time0 and time6; the calendar keeps the
        // original millisecond instant.
        startTime = startTime / 1000;
        endTime = endTime / 1000;
        Log.d("调试:", "startTime=" + startTime + ",endTime=" + endTime);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        Log.d("调试:", "hour=" + hour + ",min=" + minute);
        // Starts after noon are matched against the next morning's window, and earlier starts
        // against the same morning's window.
        if (hour > 12) {
            //如果是在晚上跨天的，设置time0为第二天的0点，time6为第二天的6点
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            time0 = c.getTimeInMillis() / 1000;
            c.set(Calendar.HOUR_OF_DAY, 6);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            time6 = c.getTimeInMillis() / 1000;
        } else {
            //如果是在0:00-12:00的，设置time0为当天0点，time6为当天6点
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            time0 = c.getTimeInMillis() / 1000;
            c.set(Calendar.HOUR_OF_DAY, 6);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            time6 = c.getTimeInMillis() / 1000;


        }
        // The calendar now sits on the window's day at 6:00, so this tests that day's weekday.
        // With flag 0 the span must start by 6:00 and end at or after 0:00. With flag 1 it must
        // end by 6:00 and start at or after 0:00.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

            //如果今天是周日
            if ((startTime > time6 || endTime < time0) && flag == 0) {
                return 0;
            } else if ((endTime > time6 || startTime < time0) && flag == 1) {
                return 0;
            }

        }

        // With flag 0, starts before 6:00 are pushed past midnight so they sort after evening
        // ones: 01:30 becomes 25 * 60 + 30 = 1530.
        if (flag == 0 && hour < 6) {
            hour = hour + 24;
        }


        return hour * 60 + minute;
    }

    /**
     * Splits minutes into zero-padded {hh, mm, suffix}. In both modes one day is wrapped, so
     * 1530 gives "01","30","" in 24-hour mode. In 12-hour mode, hours from 12 get "pm", those above 12 losing 12;
     * all others get "am".
     */
    public static String[] timeTranslate(float time, int hour12or24) {
        int hour = (int) (time / 60);
        int min = (int) (time % 60);
        if (hour12or24 == 24) {
            if (hour >= 24) {
                hour -= 24;
            }
            return new String[]{hour >= 10 ? hour + "" : "0" + hour, min >= 10 ? min + "" : "0" + min, ""};
        } else {
            if (hour >= 24) {
                hour -= 24;
            }
            if (hour >= 12) {
                hour = hour > 12 ? hour - 12 : hour;
                return new String[]{hour >= 10 ? hour + "" : "0" + hour, min >= 10 ? min + "" : "0" + min, "pm"};
            }
            return new String[]{hour >= 10 ? hour + "" : "0" + hour, min >= 10 ? min + "" : "0" + min, "am"};
        }

    }

    /**
     * Builds an HTML fragment with the hour unpadded and the minutes padded to two digits, each
     * followed by its localized unit in grey; 95 minutes gives 1 and 35.
     */
    public static String minToHourMin(Context context, float minute) {
        int hour = (int) (minute / 60);
        int min = (int) (minute % 60);
        String minstr = min >= 10 ? min + "" : "0" + min;
        return "<font color='#333333'><big><big>" + hour + "</big></big></font><font color='#999999'>" + context.getResources().getString(R.string.steps_hour) + "</font>" + "<font color='#333333'><big><big>" + minstr + "</big></big></font><font color='#999999'>" + context.getResources().getString(R.string.plan_min) + "</font>";
    }

    /**
     * 计算时间差
     *
     * @param type      1 仅返回总分钟；其他值返回小时和分钟
     */
    public static int[] getTimeDeltaMinutes(long startTime, long endTime, int type) {

        // The difference is divided by 60, so timestamps in seconds give minutes, and a start
        // after the end gives a negative result.
        float min = (endTime - startTime) / 60f;
        if (type == TYPE_MINUTE) {
            return new int[]{((int) min)};
        } else {
            return new int[]{(int) (min / 60f), (int) (min % 60f)};
        }
    }

}
