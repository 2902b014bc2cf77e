package com.obteto.core.component.model.step;

/**
 * 对原始数据进行处理
 * 主要是处理步数
 * 应该说是对原始数据的校正
 */
public class StepEntityProcessed extends StepEntity {
}
