/*
 * Holds the list of stacked bars a SmartColorBarView draws in place of plain bars.
 */
package com.smart.smartui.baseView.smartChart.chart;

import com.smart.smartui.baseView.smartChart.chartValue.ColorBarData;

import java.util.ArrayList;
import java.util.List;

/**
 * The stacked bars a SmartColorBarView draws.
 */
public class ColorBar {
    private List<ColorBarData> mColorBarDatas = new ArrayList<>();

    public List<ColorBarData> getColorBarDatas() {
        return mColorBarDatas;
    }

    void setColorBarDatas(List<ColorBarData> datas) {
        // Null becomes an empty list, so the getter never returns null.
        mColorBarDatas = datas == null ? new ArrayList<ColorBarData>() : datas;
    }
}
