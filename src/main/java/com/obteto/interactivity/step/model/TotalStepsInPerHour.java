package com.obteto.interactivity.step.model;

/**
 * Steps walked in one hour of a day (hour 0 to 23).
 */
public class TotalStepsInPerHour {
    private int hour;
    private long steps;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }
}
