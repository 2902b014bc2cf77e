/*
 * Builds Date values from year, month, week and day numbers using Calendar and the deprecated Date
 * setters: seven consecutive days for a numbered week, every day of a month, day-of-month labels
 * for a seven-day array, and single dates. Only date fields are set, so each returned Date keeps
 * the current time of day. getDateText expects the seven-element arrays that
 * getDateFromYearAndWeekNumber returns.
 */
package pmpd.lenovo.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 获取日期的辅助类
 */
public class AnaDateUtil {

    /**
     * 根据年份和周次获取该周连续7天的Date，第一周从1月1日开始
     * @param year   年,大于1900
     * @param weekNumber 周次条件：1-52
     */
    public static Date[] getDateFromYearAndWeekNumber(int year, int weekNumber){
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int idx =0;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so totalCount is the number of days
        // from January 1 through the first Saturday; a January 1 on a Wednesday (4) gives 4, and
        // week 2 then starts on Sunday the 5th.
        int dayfweek = calendar.get(Calendar.DAY_OF_WEEK);
        int totalCount = 7-(dayfweek)+1;
        if(1 != weekNumber){
            // Week n starts on day (n-2)*7+totalCount+1, so with 4, week 3 starts on the 12th.
            // Calendar is lenient by default, so larger days roll into later months.
            calendar.set(Calendar.DAY_OF_MONTH, (weekNumber-2)*7+totalCount+1);
        }else{
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        Date[] dates = null;
        // Both branches fill seven consecutive days from the calendar's current position, and add
        // carries across month and year ends; week 1 always spans January 1 to 7.
        if(1 == weekNumber) {
            dates = new Date[7];
            for (int i = 0; i < 7; i++) {
                dates[idx++] = calendar.getTime();
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }else{
            dates = new Date[7];
            for (int i = 0; i < 7; i++) {
                dates[idx++] = calendar.getTime();
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return dates;
    }
    
    /**
     * 获取某月的天数
     */
    public static int getMonthDateCount(int year, int month){
        Date date = new Date();
        date.setYear(year-1900);
        // 先置为1号，避免设置月份时因当天日期超出目标月天数而进位到下个月
        date.setDate(1);
        date.setMonth(month-1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum accounts for leap years, e.g. year 2024 with month 2 gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * 获取某月的所有天 Date
     */
    public static Date[] getMonthDate(int year, int month){
         Date date = new Date();  
         date.setDate(1);
         date.setMonth(month-1);
         int maxDay = getMonthDateCount(year, month);
         Date[] dates = new Date[maxDay];
         date.setYear(year-1900);
         for(int i=0;i<dates.length;i++){
        	 // Each day is its own clone, so the array elements don't share one mutable Date.
        	 Date mdate = (Date)date.clone();
        	 mdate.setDate(i+1);
	         dates[i] = mdate;
         }
         return dates;
    }
    
    /**
     * 根据日期 返回文本
     */
    public static String[] getDateText(Date[] dates){
    	// Only a seven-element array is accepted; the labels are days of the month, so a week
    	// crossing a month end reads like 30, 31, 1, 2.
    	if(7 != dates.length){
    		return null;
    	}
    	return new String[]{""+dates[0].getDate(),
    						""+dates[1].getDate(),
    						""+dates[2].getDate(),
    						""+dates[3].getDate(),
    						""+dates[4].getDate(),
    						""+dates[5].getDate(),
    						""+dates[6].getDate()
    	};
    }
    
    /**
     * Uses the current year; the day is set to 1 before the month so today's day cannot roll the
     * month over, and a day past the month's end rolls forward, e.g. month 4 with day 31 gives May
     * 1.
     */
    public static Date getDate(int month,int day){
    	Date date = new Date();
    	date.setDate(1);
    	date.setMonth(month-1);
    	date.setDate(day);
    	return date;
    }
    
    /**
     * @param year the year minus 1900, as Date.setYear takes it; callers pass year - 1900
     */
    public static Date getDate(int year, int month,int day){
    	Date date = new Date();
    	date.setYear(year);
    	date.setDate(1);
    	date.setMonth(month-1);
    	date.setDate(day);
    	return date;
    }
}
