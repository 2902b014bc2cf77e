/*
 * Declares time operations: start and stop by seconds, setting MCU time, positions, small clock
 * and second city.
 */
package com.smart.timecomponent;

import java.util.Date;

public interface ITime {
    void startTime(long second);

    void stopTime();

    void setMcuTime(int offHour, Date date);

    void setPosition(int index, int timePos);

    void intoSmallClock(int isOpen, int timePos);


    void setSecondCity(Date date, int which, int offHour);
}
