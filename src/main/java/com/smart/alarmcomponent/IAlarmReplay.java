package com.smart.alarmcomponent;

/**
 * An alarm of the band went off (its slot).
 */
public interface IAlarmReplay {
    void replay(int index);
}
