package com.smart.smartui.baseView.smartChart.chartValue;

/**
 * One point of a chart: its x and y values, the tip text shown when it is picked and its time
 * label.
 */
public class BaseChartData {
    private float mPointX;
    private float mPointY;
    private String mTip;
    private String mTime;

    public float getmPointX() {
        return mPointX;
    }

    public void setmPointX(float pointX) {
        mPointX = pointX;
    }

    public float getmPointY() {
        return mPointY;
    }

    public void setmPointY(float pointY) {
        mPointY = pointY;
    }

    public String getTip() {
        return mTip;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
