/*
 * Static date and time helpers for the blood-pressure screens. They convert epoch seconds to
 * minutes since local midnight and split those minutes back into hours and minutes. They also trim
 * a date array at its first future entry, build weekday and month-day labels, and derive an age
 * and a heart-rate limit from the logged-in user's birthday. The label methods use hard-coded
 * English month names unless the system language is simplified Chinese, in which case they use
 * resource strings. getWeekTitle builds on getMonthTitleWithCompleteMonth.
 */
package com.obteto.interactivity.bloodPressure.utils;

import android.content.Context;

import com.obteto.basicres.util.CurrentSystemLanguageUtil;
import com.obteto.business.BusinessHelper;
import com.obteto.business.R;

import java.util.Calendar;
import java.util.Date;

public class DataUtil {

    /**
     * Input is epoch seconds, multiplied by 1000 before it goes into the calendar, and the date
     * part is discarded. The result is minutes since midnight in the device time zone. For
     * example, a time that falls at 13:45 local gives 13*60 + 45 = 825.
     */
    public static float Time2HourAndMins(long time){
        Calendar c = Calendar.getInstance();
        long millis = time * 1000;
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /**
     * 截取有效数据,去掉晚于当前时间的日期
     */
    public static Date[] getEffectiveDate(Date[] dates){
        Date[] data = new Date[dates.length];
        int h = -1;
        // Walks the array in order and stops at the first date later than now, so only the prefix
        // before it is kept; any past dates after that future one are dropped too. For [yesterday,
        // earlier today, tomorrow, next week], h becomes 2 and the first two dates are returned.
        for(int i = 0;i < dates.length;i++){
            if(dates[i].getTime() > System.currentTimeMillis()){
                h = i;
                break;
            }
            data[i] = dates[i];
        }
        // No future date was found, so the whole array is kept; an empty input also lands here and
        // yields an empty array.
        if (h == -1) {
            h = dates.length;
        }
        return subBytes(dates, 0, h);
    }

    /**
     * Copies length elements, beginning at start, into a fresh array; getEffectiveDate passes
     * start 0, so the result is always a prefix.
     */
    private static Date[] subBytes(Date[] bytes, int start, int length) {
        Date[] result = new Date[length];
        System.arraycopy(bytes, start, result, 0, length);
        return result;
    }

    /**
     * The login service supplies the birthday in seconds. Age is the difference of calendar years
     * only, ignoring month and day, so birth year 1990 and current year 2024 give 34. A birth year
     * later than the current one is clamped to 0.
     */
    public static int getAge() {
        long birthday = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserBirthday();
        Calendar birthdayCal = Calendar.getInstance();
        birthdayCal.setTimeInMillis(birthday * 1000);
        int birthdayYear = birthdayCal.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int age = year - birthdayYear;
        if(age < 0) age = 0;
        return  age;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the branches
     * below. The result is the weekday string followed by the full month-day label in parentheses;
     * a Monday on 5 March in English gives the monday string plus "(March 5)".
     */
    public static String getWeekTitle(Context context,Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        if (week == 1) {
            return  context.getString(R.string.heart_sunday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else if (week == 2) {
            return  context.getString(R.string.heart_monday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else if (week == 3) {
            return  context.getString(R.string.heart_tuesday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else if (week == 4) {
            return  context.getString(R.string.heart_wednesday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else if (week == 5) {
            return  context.getString(R.string.heart_thursday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else if (week == 6) {
            return context.getString(R.string.heart_friday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else if (week == 7) {
            return context.getString(R.string.heart_saturday) +"("+ getMonthTitleWithCompleteMonth(context,date)+")";
        } else {
            return "error";
        }
    }

    public static String getMonthTitleWithCompleteMonth(Context context,Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based (January is 0), so one is added before matching against 1
        // to 12.
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        int day = calendar.get(Calendar.DATE);
        // Any language other than simplified Chinese gets an English month name, a space, then the
        // day; the final else covers December.
        if(!CurrentSystemLanguageUtil.isSimplifiedChinese(context)){
            if (month == 1) {
                return "January " + day;
            } else if (month == 2) {
                return "February " + day;
            } else if (month == 3) {
                return "March " + day;
            } else if (month == 4) {
                return "April " + day;
            } else if (month == 5) {
                return "May " + day;
            } else if (month == 6) {
                return "June " + day;
            } else if (month == 7) {
                return "July " + day;
            } else if (month == 8) {
                return "August " + day;
            } else if (month == 9) {
                return "September " + day;
            } else if (month == 10){
                return "October " + day;
            } else if (month == 11){
                return "November " + day;
            } else {
                return "December " + day;
            }
        }else{
            // The simplified Chinese form is the month number, the month suffix string, the day
            // number and the day suffix string. The day suffix comes from the basicres resources,
            // not the business module's.
            return month+context.getString(R.string.heart_month)+day+context.getString(com.obteto.basicres.R.string.heart_day);
        }
    }

    /**
     * Works like getMonthTitleWithCompleteMonth, but the English output uses a dotted abbreviation
     * with no space, such as "Mar.5". The Chinese branch is identical.
     */
    public static String getMonthTitleWithAbbreviationMonth(Context context,Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        int day = calendar.get(Calendar.DATE);
        if(!CurrentSystemLanguageUtil.isSimplifiedChinese(context)){
            if (month == 1) {
                return "Jan." + day;
            } else if (month == 2) {
                return "Feb." + day;
            } else if (month == 3) {
                return "Mar." + day;
            } else if (month == 4) {
                return "Apr." + day;
            } else if (month == 5) {
                return "May." + day;
            } else if (month == 6) {
                return "Jun." + day;
            } else if (month == 7) {
                return "Jul." + day;
            } else if (month == 8) {
                return "Aug." + day;
            } else if (month == 9) {
                return "Sep." + day;
            } else if (month == 10){
                return "Oct." + day;
            } else if (month == 11){
                return "Nov." + day;
            } else {
                return "Dec." + day;
            }
        }else{
            return month+context.getString(R.string.heart_month)+day+context.getString(com.obteto.basicres.R.string.heart_day);
        }
    }


    /**
     * Returns 220 minus getAge(), so age 34 gives 186; because age is clamped at 0, the result
     * never exceeds 220.
     */
    public static int getLimitHeartRate() {
        return 220 - getAge();
    }

    /**
     * Inverse of Time2HourAndMins: 825 minutes gives hour 13, with any fraction truncated.
     */
    public static  int timeToHour(float time){
        return (int) (time / 60);
    }
    /**
     * Returns the minutes left over after whole hours, truncated, so both 825 and 825.9 give 45.
     */
    public static  int timeToMin(float time){
        return (int) (time % 60);
    }
}
