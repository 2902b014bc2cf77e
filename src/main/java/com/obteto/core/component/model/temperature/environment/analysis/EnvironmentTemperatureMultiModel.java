/*
 * Bean that groups three Float lists (average, max, min) with a list of
 * EnvironmentTemperatureSingleModel, behind plain getters and setters. The setters store the
 * caller's list reference without copying it, so later changes the caller makes show through the
 * getters. Every field stays null until its setter runs.
 */
package com.obteto.core.component.model.temperature.environment.analysis;

import java.util.List;

/**
 * 各种类型数据集合封装类
 */

public class EnvironmentTemperatureMultiModel {
    /**
     * Null until set, and the getter returns it as stored, so callers must handle null.
     */
    private List<Float> averageTemperatureList;
    private List<Float> maxTemperatureList;
    private List<Float> minTemperatureList;
    private List<EnvironmentTemperatureSingleModel> temperatureSingleModelList;

    public List<Float> getAverageTemperatureList() {
        return averageTemperatureList;
    }

    public void setAverageTemperatureList(List<Float> averageTemperatureList) {
        this.averageTemperatureList = averageTemperatureList;
    }

    public List<Float> getMaxTemperatureList() {
        return maxTemperatureList;
    }

    public void setMaxTemperatureList(List<Float> maxTemperatureList) {
        this.maxTemperatureList = maxTemperatureList;
    }

    public List<Float> getMinTemperatureList() {
        return minTemperatureList;
    }

    public void setMinTemperatureList(List<Float> minTemperatureList) {
        this.minTemperatureList = minTemperatureList;
    }

    public List<EnvironmentTemperatureSingleModel> getTemperatureSingleModelList() {
        return temperatureSingleModelList;
    }

    public void setTemperatureSingleModelList(List<EnvironmentTemperatureSingleModel> temperatureSingleModelList) {
        this.temperatureSingleModelList = temperatureSingleModelList;
    }
}
