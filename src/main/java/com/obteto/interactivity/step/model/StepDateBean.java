package com.obteto.interactivity.step.model;

/**
 * A day of the step calendar strip.
 */
public class StepDateBean {
    private int month;
    private int day;

    public StepDateBean(int month, int day) {
        this.month = month;
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
