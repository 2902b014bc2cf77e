/*
 * Builds the cell list for a month grid of whole weeks starting on Sunday. Days of the previous
 * month fill the first row up to the month's first weekday, every day of the month follows, and
 * days of the next month pad the end to a multiple of seven. Dates are moved with the mutable Date
 * setters, so each bean is given its own clone.
 */
package com.smart.smartui.baseView.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历帮助类
 *
 */

class CalendarHelper {

    /**
     * 生成当前月份的日历数据，并用上下月份的日期补齐整周
     *
     * @param currentDate 当前时间
     * @param settingDate 选中的时间
     * @return 当前时间的日历数据
     */
    public static List<CalendarBean> getCalendarBeans(Date currentDate, Date settingDate) {

        List<CalendarBean> mList = new ArrayList<>();

        Date date = (Date) currentDate.clone();
        // 指定一个日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        //获取当前几号
        int dayOfMonth = cal.get(Calendar.DATE);
        //设置日期为1号
        date.setDate(date.getDate() - dayOfMonth + 1);
        cal.setTime(date);
        //一周的第几天 一周的开始是周天 ： 1 - 7
        int week = cal.get(Calendar.DAY_OF_WEEK);

        //上一个月的最后一天
        Date preMonth = (Date) date.clone();
        // Stepping back one month from day 1 cannot overflow into another month, and setDate then
        // moves to that month's last day.
        preMonth.setMonth(preMonth.getMonth() - 1);
        int preNum = getDaysByYearMonth(preMonth.getYear(), preMonth.getMonth());
        preMonth.setDate(preNum);

        //下一个月的第一天
        Date nestMonth = (Date) date.clone();
        nestMonth.setMonth(nestMonth.getMonth() + 1);
        nestMonth.setDate(1);

        // Creates week - 1 leading cells, filled backwards from the last day, each inserted at
        // index 0 so the list stays ascending. For example, a month starting on Wednesday
        // (DAY_OF_WEEK 4) gets three cells, such as 28, 29 and 30 after a 30-day month.
        for (int i = 0; i < week - 1; i++) {
            CalendarBean calendarBean = new CalendarBean.Builder().current(false).date((Date) preMonth.clone()).build();

            if (DateCompare.compareDate(preMonth, new Date()) > 0) {
                calendarBean.setLater(true);
            }

            mList.add(0, calendarBean);

            preMonth.setDate(preMonth.getDate() - 1);
        }

        //当前月份有多少天
        int days = getDaysByYearMonth(date.getYear(), date.getMonth());
        for (int i = 0; i < days; i++) {

            CalendarBean calendarBean;

            if (i == 0) {
                calendarBean = new CalendarBean.Builder().date((Date) date.clone()).position(i + 1).build();
            } else {
                //天数++
                date.setDate(date.getDate() + 1);
                calendarBean = new CalendarBean.Builder().date((Date) date.clone()).position(i + 1).build();
            }

            // In-month cells are compared against settingDate, while padding cells are compared
            // against today.
            if (DateCompare.compareDate(date, settingDate) == 0) {

                calendarBean.setFocus(true);
            } else if (DateCompare.compareDate(date, settingDate) > 0) {

                calendarBean.setLater(true);
            }

            mList.add(calendarBean);
        }

        // For example, 3 leading cells plus 31 days gives 34, remainder 6, so one trailing cell
        // brings the grid to 35.
        int other = mList.size() % 7;
        if (other == 0) {
            other = 0;
        } else {
            other = 7 - other;
        }
        //填充
        for (int i = 0; i < other; i++) {
            CalendarBean calendarBean = new CalendarBean.Builder().current(false).date((Date) nestMonth.clone()).build();

            if (DateCompare.compareDate(nestMonth, new Date()) > 0) {
                calendarBean.setLater(true);
            }

            mList.add(calendarBean);

            nestMonth.setDate(nestMonth.getDate() + 1);
        }
        return mList;
    }

    /**
     * 根据年月获取天数
     *
     * @param year  年
     * @param month 月
     * @return int day
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 1);
        // roll on DATE wraps within the month without changing the month, so from day 1 it lands
        // on the last day. For example, month 1 in a leap year gives 29; month is zero-based as
        // for Calendar.MONTH.
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }
}
