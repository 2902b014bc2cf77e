package com.obteto.business.model;

/**
 * One sleep segment of a day: start and end in seconds, and whether it falls in the night window.
 */
public class SleepTime {
    private long startTime;
    private long endTime;
    private boolean belongNight;

    public SleepTime(long startTime, long endTime, boolean belongNight) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.belongNight = belongNight;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isBelongNight() {
        return belongNight;
    }
}
