/*
 * Holds one day's sleep summary for display: the chart segments plus totals for sleep, shallow,
 * deep and wake time, bed time and the wake count. It is a plain mutable holder with no checks.
 * Whatever fills it decides the time units, and fields never set stay 0 or null.
 */
package com.obteto.analysis.sleep.model;

import java.util.List;

public class SleepDayModel {
    /**
     * The list is kept by reference, so changes the caller makes to it later show through getData.
     */
    private List<SleepTreeBeanCompat> data;//睡眠曲线数据
    private long totalTime;//睡眠时间
    private long bedTime;//上床时间
    private long shallowTime;//浅睡时间
    private long deepTime;//深睡时间
    private long wakeTime;//清醒时间
    private int wakeNumber;//清醒次数

    public List<SleepTreeBeanCompat> getData() {
        return data;
    }

    public void setData(List<SleepTreeBeanCompat> data) {
        this.data = data;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getBedTime() {
        return bedTime;
    }

    public void setBedTime(long bedTime) {
        this.bedTime = bedTime;
    }

    public long getShallowTime() {
        return shallowTime;
    }

    public void setShallowTime(long shallowTime) {
        this.shallowTime = shallowTime;
    }

    public long getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(long deepTime) {
        this.deepTime = deepTime;
    }

    public int getWakeNumber() {
        return wakeNumber;
    }

    public void setWakeNumber(int wakeNumber) {
        this.wakeNumber = wakeNumber;
    }

    public long getWakeTime() {
        return wakeTime;
    }

    public void setWakeTime(long wakeTime) {
        this.wakeTime = wakeTime;
    }
}
