package com.obteto.interactivity.device.model;

/**
 * The long-sit reminder: two active periods in minutes of the day (start/end and the second start/end) and the interval in minutes.
 */
public class SitRemindBean {
    private int startTime;
    private int endTime;
    private int startDisTime;
    private int endDisTime;
    private int interval;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getStartDisTime() {
        return startDisTime;
    }

    public void setStartDisTime(int startDisTime) {
        this.startDisTime = startDisTime;
    }

    public int getEndDisTime() {
        return endDisTime;
    }

    public void setEndDisTime(int endDisTime) {
        this.endDisTime = endDisTime;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
