package com.obteto.basicres.view.data;

/** A coloured chip on the X axis of a line chart, from left to right value. */
public class FitXChipsBean {
    private float left;
    private float right;
    private int colorOfType;

    public FitXChipsBean(float left, float right, int colorOfType) {
        this.left = left;
        this.right = right;
        this.colorOfType = colorOfType;
    }

    public float getLeft() { return left; }
    public float getRight() { return right; }
    public int getColorOfType() { return colorOfType; }
}
