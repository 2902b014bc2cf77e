/*
 * Holds the drawing state of one radial bar for SmartActiveView: its unrotated rectangle, a
 * fraction of extra length, a maximum extension, a fill color and a rotation in degrees. Defaults
 * are a fraction of 1, a maximum of 50, a fixed parsed color and no rotation.
 */
package com.smart.smartui.baseView.smartActive;

import android.graphics.Color;
import android.graphics.RectF;

public class ActiveLine {

    private RectF mRectF;
    /**
     * SmartActiveView multiplies this fraction by its own 50-pixel constant to lengthen the bar.
     */
    private float mChange = 1;
    private float mMaxChange = 50;
    private int mLineColor = Color.parseColor("#AECAFB");
    private float mRotate = 0;


    public RectF getmRectF() {
        return mRectF;
    }

    public void setmRectF(RectF mRectF) {
        this.mRectF = mRectF;
    }

    public float getmChange() {
        return mChange;
    }

    public void setmChange(float mChange) {
        this.mChange = mChange;
    }

    public float getmMaxChange() {
        return mMaxChange;
    }

    public void setmMaxChange(float mMaxChange) {
        this.mMaxChange = mMaxChange;
    }

    public int getmLineColor() {
        return mLineColor;
    }

    public void setmLineColor(int mLineColor) {
        this.mLineColor = mLineColor;
    }

    public float getmRotate() {
        return mRotate;
    }

    public void setmRotate(float mRotate) {
        this.mRotate = mRotate;
    }
}
