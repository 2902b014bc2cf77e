package com.obteto.core.component.model.blood.pressure;

import com.obteto.core.component.model.BaseModelEntity;

/**
 * One blood-pressure measurement, in mmHg: high is the systolic, low the diastolic pressure.
 */
public class BloodPressureEntity extends BaseModelEntity {
    public int highPressure;
    public int lowPressure;
}
