/*
 * Plain holder pairing a long time with a float temperature value.
 */
package com.obteto.core.component.model.temperature.environment.analysis;

/**
 * One environment-temperature sample.
 */
public class EnvironmentTemperatureSingleModel {
    public long time;
    public float value;
}
