package com.obteto.interactivity.sleep.model;

/**
 * The night's note and dream state as the server keeps them.
 */
public class SleepDiaryAndDreamStateModel {
    private int dreamState;
    private String sleepDiary;

    public int getDreamState() {
        return dreamState;
    }

    public String getSleepDiary() {
        return sleepDiary;
    }
}
