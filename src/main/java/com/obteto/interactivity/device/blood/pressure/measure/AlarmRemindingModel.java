/*
 * Serializable value object for one measurement reminder, holding its id, time, repeat value,
 * on/off flag and level plus two edit flags. Java serialization can copy it as a whole. No setter
 * or constructor checks ranges, so any int or long is accepted as it is.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import java.io.Serializable;

public class AlarmRemindingModel implements Serializable {
    /**
     * 闹钟id
     */
    private long id;
    private int alarmTime;
    private int repeatTime;
    private boolean openType;
    private int alarmLevel;
    /**
     * Edit flags that neither constructor sets: both start false and change only through
     * setChanged and setCreated.
     */
    private boolean isChanged;
    private boolean isCreated;

    /**
     * Leaves every field at its default, with zero numbers and false flags.
     */
    public AlarmRemindingModel() {

    }

    /**
     * Fills the five reminder values only, so a reminder built here still reports isChanged and
     * isCreated as false.
     */
    public AlarmRemindingModel(long id,int alarmTime, int repeatTime,
                               boolean openType, int alarmLevel) {
        this.id = id;
        this.alarmTime = alarmTime;
        this.repeatTime = repeatTime;
        this.openType = openType;
        this.alarmLevel = alarmLevel;
    }

    public boolean isCreated() {
        return isCreated;
    }

    /**
     * The setter names drop the "is" prefix while the getters keep it; both pairs read and write
     * the same fields.
     */
    public void setCreated(boolean created) {
        isCreated = created;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
