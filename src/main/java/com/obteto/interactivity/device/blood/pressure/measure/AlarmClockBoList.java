/*
 * Plain data holder for one alarm entry with an id, an on/off status, a ring time and a repeat
 * value. Each value is read and written through a getter and setter with no range or null checks.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

public class AlarmClockBoList {
    /**
     * 闹钟id
     */
    private long clockId;
    /**
     * 闹钟开关
     */
    private int status;
    /**
     * 响铃时间
     */
    private long remindTime;
    /**
     * 循环位
     */
    private int repeat;

    public long getClockId() {
        return clockId;
    }

    public void setClockId(long clockId) {
        this.clockId = clockId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getRepeat() {
        return repeat;
    }

    /**
     * The repeat value is stored as given; nothing here interprets its bits.
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
}
