/*
 * Holds the list of bars a SmartBarView fits its y axis to and draws.
 */
package com.smart.smartui.baseView.smartChart.chart;

import com.smart.smartui.baseView.smartChart.chartValue.BarData;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars a SmartBarView draws.
 */
public class Bar {
    private List<BarData> mBarData = new ArrayList<>();

    public List<BarData> getmBarData() {
        return mBarData;
    }

    void setmBarData(List<BarData> barData) {
        // Null becomes an empty list, so the getter never returns null.
        mBarData = barData == null ? new ArrayList<BarData>() : barData;
    }
}
