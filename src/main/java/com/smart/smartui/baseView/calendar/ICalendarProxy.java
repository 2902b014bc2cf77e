/*
 * Declares reading and setting the current date and switching whether a bar is present.
 */
package com.smart.smartui.baseView.calendar;

import java.util.Date;

/**
 * 日历操作的定义
 *
 */

interface ICalendarProxy {

    Date getCurrentDate();

    void setCurrentDate(Date date);

    void hasBar(boolean has);

}
