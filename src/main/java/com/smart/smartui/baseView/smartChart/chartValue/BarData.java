package com.smart.smartui.baseView.smartChart.chartValue;

/**
 * One bar of a bar chart: its height is mPointY.
 */
public class BarData extends BaseChartData {
}
