/*
 * Result holder for the step analysis, filled through setters. It has no getters, so it is read
 * back only through JSON serialization. Gson takes the field names as JSON keys by default, so
 * renaming a field changes what the screens receive. Money and food are strings, and walk and rest
 * times are whole minutes.
 */
package com.obteto.analysis.step.model;

import java.util.List;

/**
 * Result of a step analysis, sent to the screens as JSON. Times are minutes, distance metres,
 * calories kcal.
 */
public class SportModel {
    private int totalSteps;
    private float distance;
    private String money;
    private float calories;
    private String food;
    private int fastWalkTime;
    private int slowWalkTime;
    private int restTime;
    private double effectiveActivity;
    private List<StepModel> dataList;

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setFood(String food) {
        this.food = food;
    }

    public void setFastWalkTime(int fastWalkTime) {
        this.fastWalkTime = fastWalkTime;
    }

    public void setSlowWalkTime(int slowWalkTime) {
        this.slowWalkTime = slowWalkTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public void setEffectiveActivity(double effectiveActivity) {
        this.effectiveActivity = effectiveActivity;
    }

    public void setDataList(List<StepModel> dataList) {
        this.dataList = dataList;
    }
}
