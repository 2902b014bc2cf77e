package com.obteto.business.model;

/**
 * One segment of the day's sleep curve as the analysis hands it on (start and end in seconds,
 * value 70 deep, 55 light, other awake).
 */
public class DaySleepDataModel {
    private long startDate;
    private long endDate;
    private int value;

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getValue() {
        return value;
    }
}
