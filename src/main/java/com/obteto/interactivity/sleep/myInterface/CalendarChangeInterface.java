/*
 * Callback that receives a year together with an array of dates.
 */
package com.obteto.interactivity.sleep.myInterface;

import java.util.Date;

public interface CalendarChangeInterface {
    void selectedItem(int year, Date[] dates);
}
