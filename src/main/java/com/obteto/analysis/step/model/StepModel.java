package com.obteto.analysis.step.model;

/**
 * Steps of one time slot (time in seconds) or of one day.
 */
public class StepModel {
    private long time;
    private int value;

    public StepModel(long time, int value) {
        this.time = time;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
