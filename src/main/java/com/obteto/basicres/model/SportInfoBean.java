/*
 * Holds a read-only set of step figures. Every value is given once to the constructor and only
 * getters follow, so changing a figure means building a new bean. dataList keeps the very list
 * object passed in, so later changes to that list show through getDataList.
 */
package com.obteto.basicres.model;

import java.util.List;

/**
 * Step figures of a day, week or month: totals, walking times (minutes), distance (metres),
 * calories, the money equivalent and the per-unit step list.
 */
public class SportInfoBean {
    private int totalSteps;
    private int fastWalkTime;
    private int slowWalkTime;
    private double effectiveActivity;
    private float distance;
    private float calories;
    /**
     * money and date arrive as ready text, so no number, currency or date formatting happens here.
     */
    private String money;
    private String date;
    private int restTime;
    private List<UnitTimeSportBean> dataList;

    /**
     * Argument order matters: fastWalkTime and slowWalkTime, and likewise distance and calories,
     * share types, so swapped values would compile unnoticed.
     */
    public SportInfoBean(int totalSteps, int fastWalkTime, int slowWalkTime, double effectiveActivity, float distance,
                         float calories, String money, String date, int restTime, List<UnitTimeSportBean> dataList) {
        this.totalSteps = totalSteps;
        this.fastWalkTime = fastWalkTime;
        this.slowWalkTime = slowWalkTime;
        this.effectiveActivity = effectiveActivity;
        this.distance = distance;
        this.calories = calories;
        this.money = money;
        this.date = date;
        this.restTime = restTime;
        this.dataList = dataList;
    }

    public int getTotalSteps() { return totalSteps; }
    public int getFastWalkTime() { return fastWalkTime; }
    public int getSlowWalkTime() { return slowWalkTime; }
    public double getEffectiveActivity() { return effectiveActivity; }
    public float getDistance() { return distance; }
    public float getCalories() { return calories; }
    public String getMoney() { return money; }
    public String getDate() { return date; }
    public int getRestTime() { return restTime; }
    public List<UnitTimeSportBean> getDataList() { return dataList; }
}
