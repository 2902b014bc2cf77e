/*
 * Holds one ruler tick: its position along the ruler and its length across it (the horizontal view
 * uses X for position and Y for length, the vertical view the reverse), the value it stands for,
 * and the rectangle last drawn for it.
 */
package com.smart.smartui.baseView.ruler;

import android.graphics.RectF;

public class RulerData {
    private float mRulerX,mRulerY;
    private RectF mRectF;
    private float mValue;

    public float getRulerX() {
        return mRulerX;
    }

    public void setRulerX(float rulerX) {
        mRulerX = rulerX;
    }

    public float getRulerY() {
        return mRulerY;
    }

    public void setRulerY(float rulerY) {
        mRulerY = rulerY;
    }

    public RectF getRectF() {
        return mRectF;
    }

    public void setRectF(RectF rectF) {
        mRectF = rectF;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }
}
