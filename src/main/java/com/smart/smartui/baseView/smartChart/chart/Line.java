package com.smart.smartui.baseView.smartChart.chart;

import com.smart.smartui.baseView.smartChart.chartValue.LineData;

import java.util.ArrayList;
import java.util.List;

/**
 * The line a SmartLineView draws and how: mode 2 joins the points with a smooth curve, any other
 * mode with straight segments; circles mark the points; a shadow fills the area under the line.
 */
public class Line {
    public static final int MODE_CUBIC = 2;
    private List<LineData> mLineData = new ArrayList<>();
    private int mMode;
    private boolean mHasCircle;
    private boolean mHasShadow;

    public List<LineData> getmLineData() {
        return mLineData;
    }

    void setmLineData(List<LineData> lineData) {
        mLineData = lineData == null ? new ArrayList<LineData>() : lineData;
    }

    public int getmMode() {
        return mMode;
    }

    public void setmMode(int mode) {
        mMode = mode;
    }

    public boolean isHasCircle() {
        return mHasCircle;
    }

    public void setHasCircle(boolean hasCircle) {
        mHasCircle = hasCircle;
    }

    public boolean isHasShadow() {
        return mHasShadow;
    }

    public void setHasShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
    }
}
