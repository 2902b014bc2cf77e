/*
 * Stores what both axes share: an integer value range defaulting to 0..100, how many labels to
 * place, colours and widths, flags for drawing the axis, labels and label lines, and the pixel
 * positions where the axis starts and ends. Its only derived value is the step between labels;
 * every other member is a plain getter or setter.
 */
package com.obteto.basicres.view.data;

import android.graphics.Color;

/**
 * What the X and Y axes of a chart share: value range, labels, grid lines and their pixel ends.
 */
public abstract class Axis {
    private int minValue;
    private int maxValue = 100;
    /**
     * Number of labels, counting both ends of the range.
     */
    private int labelCount = 5;
    private int color = Color.parseColor("#666666");
    private int lineColor = Color.parseColor("#E6E6E6");
    private float lineWidth = 2f;
    private float mTextSize = 12f;
    private boolean hasAxis = true;
    private boolean hasLabel = true;
    private boolean hasLabelLine;
    /** 0 solid, 1 dashed grid lines. */
    private int axisLineStyle;
    /**
     * Pixel positions of the axis ends, as opposed to the value range in minValue and maxValue.
     */
    private float origin;
    private float end;

    /** Value step between two labels. */
    public float getInterval() {
        // Splits the range into labelCount - 1 gaps: 0..100 with 5 labels gives 25, 0..10 with 4
        // labels gives 3.33 thanks to the float cast, and 1 or fewer labels make the whole range
        // one step.
        return labelCount > 1 ? (maxValue - minValue) / (float) (labelCount - 1) : maxValue - minValue;
    }

    public int getMinValue() { return minValue; }
    public void setMinValue(int minValue) { this.minValue = minValue; }
    public int getMaxValue() { return maxValue; }
    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int labelCount) { this.labelCount = labelCount; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int lineColor) { this.lineColor = lineColor; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getmTextSize() { return mTextSize; }
    public void setTextSize(float textSize) { this.mTextSize = textSize; }
    public boolean isHasAxis() { return hasAxis; }
    public void setHasAxis(boolean hasAxis) { this.hasAxis = hasAxis; }
    public boolean isHasLabel() { return hasLabel; }
    public boolean isHasLabelLine() { return hasLabelLine; }
    public void setHasLabelLine(boolean hasLabelLine) { this.hasLabelLine = hasLabelLine; }
    public int getAxisLineStyle() { return axisLineStyle; }
    public void setAxisLineStyle(int axisLineStyle) { this.axisLineStyle = axisLineStyle; }
    public float getOrigin() { return origin; }
    public void setOrigin(float origin) { this.origin = origin; }
    public float getEnd() { return end; }
    public void setEnd(float end) { this.end = end; }
}
