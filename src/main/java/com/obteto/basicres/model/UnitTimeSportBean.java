package com.obteto.basicres.model;

/** Steps counted in one time unit: its start (seconds) and the step count. */
public class UnitTimeSportBean {
    private long time;
    private int value;

    public UnitTimeSportBean(long time, int value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() { return time; }
    public int getValue() { return value; }
}
