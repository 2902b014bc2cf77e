package com.obteto.interactivity.step.model;

/**
 * Steps walked in one hour of a day (hour 0 to 23).
 */
public class TotalStepsInPerHour {
    private int hour;
    private int steps;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
