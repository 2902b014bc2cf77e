package com.obteto.interactivity.sleep.model;

/**
 * One night of a week or month as the sleep analysis hands it on: the night's start and end (in
 * seconds), its date (in milliseconds) and hours of light, deep, asleep and total sleep.
 */
public class WeekSleepDataModel {
    private long date;
    private long startTime;
    private long endTime;
    private float lightSleep;
    private float deepSleep;
    private float sleep;
    private float allSleep;

    public long getDate() {
        return date;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getLightSleep() {
        return lightSleep;
    }

    public float getDeepSleep() {
        return deepSleep;
    }

    public float getSleep() {
        return sleep;
    }

    public float getAllSleep() {
        return allSleep;
    }
}
