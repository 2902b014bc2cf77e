package com.obteto.core.component.model.temperature.body.entity;

import com.obteto.core.component.model.BaseModelEntity;

/**
 * describe : 人体体温
 */

public class BodyTemperatureEntity extends BaseModelEntity {
    /**
     * 平均温度 单位；摄氏度
     */
    public float value;

}
