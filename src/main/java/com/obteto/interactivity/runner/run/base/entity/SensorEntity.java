package com.obteto.interactivity.runner.run.base.entity;

/**
 * What the step counter and barometer gave for one session (heights in cm).
 */
public class SensorEntity {
    public long startTime;
    public long endTime;
    public int altitude;
    public int stepNumTotal;
    public int strideFrequencyAverage;
    public int strideFrequencyQuickest;
    public int strideFrequencySlowest;
    public int downHeight;
    public int upHeight;
    public int verticalSpeed;
    public int seaAltitudeHighest;
    public int seaAltitudeLowest;
    public int seaAltitudeAverage;
}
