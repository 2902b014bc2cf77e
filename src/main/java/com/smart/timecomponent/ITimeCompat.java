/*
 * Declares the same operations as ITime plus a parameterless getSecondCity, though the two
 * interfaces share no common supertype.
 */
package com.smart.timecomponent;

import java.util.Date;

public interface ITimeCompat {
    void getSecondCity();
    void startTime(long second);

    void stopTime();

    void setMcuTime(int offHour, Date date);

    void setPosition(int index, int timePos);

    void intoSmallClock(int isOpen, int timePos);

    void setSecondCity(Date date, int which, int offHour);
}
