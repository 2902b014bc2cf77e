/*
 * Pairs one day's SleepDayBusinessModel summary with a nested list of SleepTime lists. Plain
 * setters and getters store and return the given references unchanged, with no copying or null
 * checks.
 */
package com.obteto.business.model;

import java.util.List;

public class SleepSingleDayDataBean {

    private SleepDayBusinessModel sleepStatus;

    private List<List<SleepTime>> sleepLevel;

    public SleepDayBusinessModel getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(SleepDayBusinessModel sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public List<List<SleepTime>> getSleepLevel() {
        return sleepLevel;
    }

    public void setSleepLevel(List<List<SleepTime>> sleepLevel) {
        this.sleepLevel = sleepLevel;
    }
}
