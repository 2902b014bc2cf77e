/*
 * Plain Serializable holder with getters and setters and no range checks, so it can be put in a
 * Bundle or Intent as one value.
 */
package com.obteto.interactivity.device.model;

import java.io.Serializable;

/**
 * One alarm: time in minutes of the day, repeat days one bit a day (bit 0 Sunday to bit 6 Saturday), switch and snooze; for blood-pressure reminders also the server id, level and timestamps.
 */
public class AlarmModel implements Serializable {
    private int id;
    /**
     * Minutes since midnight: 07:30 is 7 * 60 + 30 = 450.
     */
    private int alarmTime;
    /**
     * Bits follow the class comment. Monday to Friday is bits 1 to 5, giving 2 + 4 + 8 + 16 + 32 =
     * 62; 0 means no day is set.
     */
    private int repeatTime;
    private boolean openType;
    private boolean snoozeSwitch;
    private int alarmLevel;
    /**
     * created and changed are filled only through their setters. Both constructors leave them at
     * 0.
     */
    private long created;
    private long changed;

    public AlarmModel() {
    }

    /**
     * Leaves snoozeSwitch false, and created and changed at 0.
     */
    public AlarmModel(int id, int alarmTime, int repeatTime, boolean openType, int alarmLevel) {
        this.id = id;
        this.alarmTime = alarmTime;
        this.repeatTime = repeatTime;
        this.openType = openType;
        this.alarmLevel = alarmLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getRepeatTime() {
        return repeatTime;
    }

    public void setRepeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
    }

    public boolean isOpenType() {
        return openType;
    }

    public void setOpenType(boolean openType) {
        this.openType = openType;
    }

    public boolean isSnoozeSwitch() {
        return snoozeSwitch;
    }

    public void setSnoozeSwitch(boolean snoozeSwitch) {
        this.snoozeSwitch = snoozeSwitch;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getChanged() {
        return changed;
    }

    public void setChanged(long changed) {
        this.changed = changed;
    }
}
