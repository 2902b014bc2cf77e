/*
 * Holds one night's start and end times, deep and light sleep, wake count and total sleep for the
 * mood calculation. Only deep sleep, wake count and total sleep can be read back; start, end and
 * light sleep have setters only.
 */
package com.obteto.analysis.sleep.model;

/**
 * One night's sleep figures (hours) as the mood calculation reads them.
 */
public class SleepOneDayModel {
    private long startTime;
    private long endTime;
    private double deepSleep;
    private double lightSleep;
    private int wakeTimes;
    /**
     * Set on its own through setAllSleep, not computed from deep plus light.
     */
    private double allSleep;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(double deepSleep) {
        this.deepSleep = deepSleep;
    }

    public void setLightSleep(double lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getWakeTimes() {
        return wakeTimes;
    }

    public void setWakeTimes(int wakeTimes) {
        this.wakeTimes = wakeTimes;
    }

    public double getAllSleep() {
        return allSleep;
    }

    public void setAllSleep(double allSleep) {
        this.allSleep = allSleep;
    }
}
