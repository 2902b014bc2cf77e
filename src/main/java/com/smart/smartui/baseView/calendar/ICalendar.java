/*
 * Declares a date-change callback that takes a Date and a bar-click callback with no arguments.
 */
package com.smart.smartui.baseView.calendar;

import java.util.Date;

/**
 * 日历View接口
 *
 */

public interface ICalendar {

    void dateChange(Date date);

    void barClick();

}
