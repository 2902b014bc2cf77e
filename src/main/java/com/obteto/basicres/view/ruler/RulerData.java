package com.obteto.basicres.view.ruler;

import android.graphics.RectF;

/** One tick of a ruler: its position, length, value and the rectangle it was drawn in. */
public class RulerData {
    private float rulerX;
    private float rulerY;
    private int value;
    private RectF rectF;

    public float getRulerX() { return rulerX; }
    public void setRulerX(float rulerX) { this.rulerX = rulerX; }
    public float getRulerY() { return rulerY; }
    public void setRulerY(float rulerY) { this.rulerY = rulerY; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public RectF getRectF() { return rectF; }
    public void setRectF(RectF rectF) { this.rectF = rectF; }
}
