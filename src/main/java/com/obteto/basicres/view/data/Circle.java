/*
 * Holds the colours, radius and stroke width of chart point markers: a fill and stroke pair for
 * normal points, another pair for the selected point, and for the second line its own stroke and
 * selected colours. Every value is a plain field with a getter and setter and no checks.
 */
package com.obteto.basicres.view.data;

import android.content.Context;
import android.graphics.Color;

/**
 * Style of the data points of a line chart, normal and selected, for the first and second line.
 */
public class Circle {
    /**
     * Defaults give a white fill with a blue ring, inverted to a blue fill with a white ring when
     * selected.
     */
    private int circleFillColor = Color.WHITE;
    private int circleStrokeColor = Color.BLUE;
    private int circleFillColorSelecter = Color.BLUE;
    private int circleStrokeColorSelecter = Color.WHITE;
    private float circleR = 8f;
    private float circleStrokeWidth = 4f;
    /**
     * The second line's colours default to green where the first line's use blue.
     */
    private int mSecondCircleStrokeColor = Color.GREEN;
    private int mSecondCircleFillColorSelecter = Color.GREEN;
    private int mSecondCircleStrokeColorSelecter = Color.WHITE;

    public Circle(Context context) {
    }

    public int getCircleFillColor() { return circleFillColor; }
    public void setCircleFillColor(int c) { circleFillColor = c; }
    public int getCircleStrokeColor() { return circleStrokeColor; }
    public void setCircleStrokeColor(int c) { circleStrokeColor = c; }
    public int getCircleFillColorSelecter() { return circleFillColorSelecter; }
    public void setCircleFillColorSelecter(int c) { circleFillColorSelecter = c; }
    public int getCircleStrokeColorSelecter() { return circleStrokeColorSelecter; }
    public void setCircleStrokeColorSelecter(int c) { circleStrokeColorSelecter = c; }
    public float getCircleR() { return circleR; }
    public void setCircleR(float r) { circleR = r; }
    public float getCircleStrokeWidth() { return circleStrokeWidth; }
    public void setCircleStrokeWidth(float w) { circleStrokeWidth = w; }
    public int getmSecondCircleStrokeColor() { return mSecondCircleStrokeColor; }
    public void setmSecondCircleStrokeColor(int c) { mSecondCircleStrokeColor = c; }
    public int getmSecondCircleFillColorSelecter() { return mSecondCircleFillColorSelecter; }
    public void setmSecondCircleFillColorSelecter(int c) { mSecondCircleFillColorSelecter = c; }
    public int getmSecondCircleStrokeColorSelecter() { return mSecondCircleStrokeColorSelecter; }
    public void setmSecondCircleStrokeColorSelecter(int c) { mSecondCircleStrokeColorSelecter = c; }
}
