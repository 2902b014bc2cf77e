/*
 * Mutable holder for the bounds of one sleep period, start and end in milliseconds, with no
 * derived values.
 */
package com.obteto.analysis.sleep.model;

/**
 * One sleep period (ms) made of adjacent sleep segments.
 */
public class SleepTreeStatusBeanCompant {
    private long startDate;
    private long endDate;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
