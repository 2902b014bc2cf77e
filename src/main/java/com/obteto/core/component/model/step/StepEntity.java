/*
 * Extends BaseModelEntity with one public int that holds a step count.
 */
package com.obteto.core.component.model.step;

import com.obteto.core.component.model.BaseModelEntity;

/**
 * 步行详细数据
 */
public class StepEntity extends BaseModelEntity {

    public int value;//在当前时间点，包括的步数

}
