/*
 * Chart data type that adds nothing to what BaseChartData already holds.
 */
package com.smart.smartui.baseView.smartChart.chartValue;

public class LineData extends BaseChartData {
}
