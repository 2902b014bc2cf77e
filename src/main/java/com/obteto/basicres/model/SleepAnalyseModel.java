/*
 * Carries one night's sleep figures as a plain Serializable bean, so it can travel in an Intent or
 * Bundle. Each field is read and written through its getter and setter with no checks or
 * conversion.
 */
package com.obteto.basicres.model;

import java.io.Serializable;

/**
 * One night's sleep analysis as it is uploaded: the day (seconds), stage lengths in minutes, wake
 * count, dream state, diary and analysis texts, bed and wake times.
 */
public class SleepAnalyseModel implements Serializable {
    /**
     * Unset fields keep Java defaults: 0 for the numbers, which the getters return as they are.
     */
    private long time;
    private int deepTime;
    private int perTime;
    private int shallowTime;
    /**
     * Stored on its own rather than summed from the stage fields, so changing deepTime or
     * shallowTime leaves it as it was.
     */
    private int sleepTime;
    private int wakeNum;
    private int dreamState;
    /**
     * Both texts stay null until set; nothing here defaults them to empty.
     */
    private String sleepDiary;
    private String analyse;
    private long bedtime;
    private long wakeTime;

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getDeepTime() { return deepTime; }
    public void setDeepTime(int deepTime) { this.deepTime = deepTime; }
    public int getPerTime() { return perTime; }
    public int getShallowTime() { return shallowTime; }
    public void setShallowTime(int shallowTime) { this.shallowTime = shallowTime; }
    public int getSleepTime() { return sleepTime; }
    public void setSleepTime(int sleepTime) { this.sleepTime = sleepTime; }
    public int getWakeNum() { return wakeNum; }
    public void setWakeNum(int wakeNum) { this.wakeNum = wakeNum; }
    public int getDreamState() { return dreamState; }
    public void setDreamState(int dreamState) { this.dreamState = dreamState; }
    public String getSleepDiary() { return sleepDiary; }
    public void setSleepDiary(String sleepDiary) { this.sleepDiary = sleepDiary; }
    public String getAnalyse() { return analyse; }
    public void setAnalyse(String analyse) { this.analyse = analyse; }
    public long getBedtime() { return bedtime; }
    public void setBedtime(long bedtime) { this.bedtime = bedtime; }
    public long getWakeTime() { return wakeTime; }
    public void setWakeTime(long wakeTime) { this.wakeTime = wakeTime; }
}
