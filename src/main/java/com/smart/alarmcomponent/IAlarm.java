package com.smart.alarmcomponent;

/**
 * The band's alarms as read back: index 0 starts a new list (clear), then one call per slot
 * (time in minutes of the day, open 1/0, repeat: weekday bits, 0x80 for a repeating alarm).
 */
public interface IAlarm {
    void alarm(int index, int time, int open, int repeat);
}
