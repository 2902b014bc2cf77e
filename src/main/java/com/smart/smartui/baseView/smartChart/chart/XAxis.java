package com.smart.smartui.baseView.smartChart.chart;

/**
 * 横轴
 */
public class XAxis extends BaseAxis {
}
