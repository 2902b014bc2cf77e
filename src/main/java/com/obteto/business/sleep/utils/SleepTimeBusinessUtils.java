/*
 * Durations from second-based segment timestamps are summed into minute totals. Callers compare
 * those totals with a previous period as a signed percentage label, or format them as hours and
 * minutes in plain or HTML text. Clock positions are handled separately: a millisecond timestamp
 * becomes a minute-of-day value, with early-morning sleep starts pushed past 24 hours, and
 * timeTranslate folds such values back into 24- or 12-hour text. Every method is static and no
 * state is kept.
 */
package com.obteto.business.sleep.utils;

import android.content.Context;
import android.util.Log;

import com.obteto.basicres.R;
import com.obteto.business.model.SleepTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class SleepTimeBusinessUtils {
    @Retention(RetentionPolicy.SOURCE)
    @interface TYPE {
    }

    private static final int TYPE_MINUTE = 1;
    private static final int TYPE_HOURANDMINUTELIST = 2;
    //睡眠类型
    /**
     * 入睡
     */
    public final static int FALL_ASLEEP = 0;
    /**
     * 醒
     */
    public final static int WAKE = 1;


    /*
    type为TYPE_MINUTE时只统计属于夜间的睡眠,返回总分钟数*/
    public static int transfromeTheSleepTime(List<SleepTime> sleepTimeList, @TYPE int type) {
        Iterator<SleepTime> iterator = sleepTimeList.iterator();
        int one_scope_minute = 0;
        int total_minute = 0;
        while (iterator.hasNext()) {
            SleepTime next = iterator.next();
            // Any type other than TYPE_MINUTE, such as the 0 the two-list overload passes, counts
            // every segment. Each segment is truncated to whole minutes before summing, so
            // segments of 90.5 and 30.9 minutes total 120.
            if (type == TYPE_MINUTE) {
                if (!next.isBelongNight()) continue;
                one_scope_minute = getTimeDeltaMinutes(next.getStartTime(), next.getEndTime(), TYPE_MINUTE)[0];
            } else {
                one_scope_minute = getTimeDeltaMinutes(next.getStartTime(), next.getEndTime(), TYPE_MINUTE)[0];
            }
            total_minute += one_scope_minute;
        }

        //获取到的时间是以s为单位的
        return total_minute;

    }

    /**
     * Adds the totals of both lists with the night flag ignored; for example, 300 sleep minutes
     * and 20 wake minutes give 320.
     */
    public static int transfromeTheSleepTime(List<SleepTime> sleepTimeList, List<SleepTime> sleepWakeList) {
        return transfromeTheSleepTime(sleepTimeList, 0) + transfromeTheSleepTime(sleepWakeList, 0);
    }
    //数据比较

    /**
     * @param h 当前睡眠时间
     * @param m
     * @param h_l 上一个睡眠时间
     * @param m_l
     */
    public static String[] comporeToLastCycle(int h, int m, int h_l, int m_l) {
        Log.d("compore", h + "小时" + m + "分钟,     " + h_l + "小时" + m_l + "分钟  ");

        // Both periods zero gives the no-change label with code -1. A zero previous period with a
        // nonzero current one is reported as +100% with rising code 1, since the ratio below would
        // divide by zero.
        if (h_l == 0 && m_l == 0 && h == 0 && m == 0) return new String[]{"-%", "-1"};
        else if (h_l == 0 && m_l == 0) return new String[]{"+100%", "1"};
        else {
            float v = (h * 60f + m) / (h_l * 60f + m_l);//最最外层的百分比计算公式
           Log.d("compore  百分比", v + "");
            // The ratio minus one becomes a percentage truncated toward zero, so changes under 1%
            // either way read as no change. For example, 7h30 against 6h00 gives 450/360 = 1.25
            // and v1 = 25, returning +25% and 1. 5h00 against 6h00 gives about 0.833 and v1 = -16,
            // returning -16% and 0.
            int v1 = (int) ((v - 1) * 100);
            if (v1 > 0) {
                return new String[]{"+" + v1 + "%", "1"};//上升
            } else if (v1 == 0) {//无变化 返回-%状态
                return new String[]{"-%", "-1"};
            } else {
                return new String[]{v1 + "%", "0"};//下降
            }
        }
    }

    /**
     * 计算睡眠时间
     */
    public static int calculateTimeToSleep(long starttime, long endtime, int sleepType) {
        // Both timestamps are milliseconds. They are compared in seconds, while the result is the
        // start's local hour and minute counted from midnight.
        if (starttime == 0 || endtime == 0) return 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(starttime);
        long stime = starttime / 1000;
        long etime = endtime / 1000;
        Log.d("调试:", "startTime=" + stime + ",endTime=" + etime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        Log.d("调试:", "hour=" + hour + ",min=" + min);
        // A start at 13:00 or later is checked against midnight to 6:00 of the following day; an
        // earlier start is checked against the same day's window.
        if (hour > 12) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long compareStart = calendar.getTimeInMillis() / 1000;
            calendar.set(Calendar.HOUR_OF_DAY, 6);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long compareEnd = calendar.getTimeInMillis() / 1000;
            // The window check runs only when the window's day is a Sunday. Then sleepType 0
            // returns 0 for a segment that does not overlap the window, and sleepType 1 returns 0
            // for one not lying wholly inside it.
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                if ((stime > compareEnd || etime < compareStart) && sleepType == 0)
                    return 0;
                if ((etime > compareEnd || stime < compareStart) && sleepType == 1)
                    return 0;
            }
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long compareStart = calendar.getTimeInMillis() / 1000;
            calendar.set(Calendar.HOUR_OF_DAY, 6);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long compareEnd = calendar.getTimeInMillis() / 1000;
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                if ((stime > compareEnd || etime < compareStart) && sleepType == 0)
                    return 0;
                if ((etime > compareEnd || stime < compareStart) && sleepType == 1)
                    return 0;
            }
            //凌晨入睡按前一天的时间计算
            if (sleepType == 0 && hour < 6) {
                // Falling asleep at 01:30 gives (1 + 24) * 60 + 30 = 1530 instead of 90, which
                // keeps it after a 23:00 bedtime of 1380.
                hour += 24;
            }
        }
        return hour * 60 + min;
    }

    /**
     * 分钟转小时+分钟
     *
     * @param minute      分钟
     * @param rate        时制
     */
    public static String[] timeTranslate(float minute, int rate) {
        String min;
        String hour;
        // Both parts are truncated from the float, so 90.9 gives 1 and 30. A value of 1530
        // minutes, as calculateTimeToSleep gives for 01:30, yields hour 25, which is folded below
        // to 01 with minute 30.
        int hh = (int) (minute / 60);
        int mm = (int) (minute % 60);
        // Any rate other than 24 selects 12-hour output with am or pm in the third slot; the
        // 24-hour branch leaves that slot empty.
        if (rate == 24) {
            if (hh >= 24) {
                hh = hh - 24;
            }
            hour = hh < 10 ? "0" + hh : hh + "";
            min = mm < 10 ? "0" + mm : mm + "";
            return new String[]{hour, min, ""};
        } else {
            if (hh >= 24) {
                hh = hh - 24;
            }
            // Hour 12 stays 12 and reads pm, 13 to 23 drop by 12, and hour 0 shows as 00 with am.
            // For 810 minutes, the result is 01, 30, pm.
            if (hh >= 12) {
                if (hh > 12) {
                    hh = hh - 12;
                }
                hour = hh < 10 ? "0" + hh : hh + "";
                min = mm < 10 ? "0" + mm : mm + "";
                return new String[]{hour, min, "pm"};
            } else {
                hour = hh < 10 ? "0" + hh : hh + "";
                min = mm < 10 ? "0" + mm : mm + "";
                return new String[]{hour, min, "am"};
            }
        }
    }

    /*
     * 分钟转时分格式
     * @parm minute 总时长(分钟)
     * @return 字符串转换的格式
     * */
    public static String minToHourMin(Context context, float minute) {
        // Minutes are zero-padded but hours are not, and both unit labels come from string
        // resources; 125 minutes gives 2 and 05. The result wraps the numbers and labels in HTML
        // font and big tags.
        int hh = (int) (minute / 60);
        int mm = (int) (minute % 60);
        String ss = mm < 10 ? "0" + mm : mm + "";
        return "<font color='#333333'><big><big>" + hh + "</big></big></font>" +
                "<font color='#999999'>" + context.getResources().getString(R.string.steps_hour) + "</font>" +
                "<font color='#333333'><big><big>" + ss + "</big></big></font>" +
                "<font color='#999999'>" + context.getResources().getString(R.string.plan_min) + "</font>";
    }

    /**
     * Timestamps are in seconds: the difference divided by 60 gives float minutes, which are
     * truncated on return. TYPE_MINUTE returns one element; any other type returns whole hours,
     * then leftover minutes. So 5430 seconds gives [90] or [1, 30].
     */
    public static int[] getTimeDeltaMinutes(long startTime, long endTime, @TYPE int type) {
        float minute;
        minute = (endTime - startTime) / 60f;
        if (type == TYPE_MINUTE) {
            return new int[]{(int) minute};
        }
        return new int[]{(int) (minute / 60), (int) (minute % 60)};
    }

}
