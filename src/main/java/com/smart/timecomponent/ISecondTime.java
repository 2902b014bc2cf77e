/*
 * Declares one callback taking a Date plus GMTTime and TimeZoneMinute ints.
 */
package com.smart.timecomponent;

import java.util.Date;

public interface ISecondTime {
    void secondTime(Date date, int GMTTime, int TimeZoneMinute);
}
