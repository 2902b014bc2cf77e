package com.smart.smartui.baseView.smartChart.chart;

/**
 * 纵轴
 */
public class YAxis extends BaseAxis {
}
