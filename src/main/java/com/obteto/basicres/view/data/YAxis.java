/*
 * Adds right padding, an axis name, a dash colour and three display switches to the inherited axis
 * settings. Only showOriginValue starts true; showNextDay and showZeroValue start false.
 */
package com.obteto.basicres.view.data;

import android.graphics.Color;

public class YAxis extends Axis {
    private float paddingRight;
    private String axisName;
    /**
     * Default dash colour, replaced through setmYDashColor.
     */
    private int mYDashColor = Color.parseColor("#CCCCCC");
    private boolean showNextDay;
    private boolean showZeroValue;
    /**
     * Starts true, unlike the other two switches, so callers must clear it explicitly to hide the
     * origin value.
     */
    private boolean showOriginValue = true;

    public float getPaddingRight() { return paddingRight; }
    public void setPaddingRight(float paddingRight) { this.paddingRight = paddingRight; }
    public String getAxisName() { return axisName; }
    public int getmYDashColor() { return mYDashColor; }
    public void setmYDashColor(int mYDashColor) { this.mYDashColor = mYDashColor; }
    public boolean isShowNextDay() { return showNextDay; }
    public void setShowNextDay(boolean showNextDay) { this.showNextDay = showNextDay; }
    public boolean isShowZeroValue() { return showZeroValue; }
    public void setShowZeroValue(boolean showZeroValue) { this.showZeroValue = showZeroValue; }
    public boolean isShowOriginValue() { return showOriginValue; }
    public void setShowOriginValue(boolean showOriginValue) { this.showOriginValue = showOriginValue; }
}
