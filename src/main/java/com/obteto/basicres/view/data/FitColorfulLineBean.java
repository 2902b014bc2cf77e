package com.obteto.basicres.view.data;

/** A horizontal colour band of a line chart, from bottom to top value. */
public class FitColorfulLineBean {
    private float bottom;
    private float top;
    private int color;

    public FitColorfulLineBean(float bottom, float top, int color) {
        this.bottom = bottom;
        this.top = top;
        this.color = color;
    }

    public float getBottom() { return bottom; }
    public float getTop() { return top; }
    public int getColor() { return color; }
}
