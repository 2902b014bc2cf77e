/*
 * Adds top padding, a fill flag, a dashed-style switch and a cap on label values to the inherited
 * axis settings.
 */
package com.obteto.basicres.view.data;

public class XAxis extends Axis {
    private float paddingTop;
    private boolean fullAll;
    /** 1 draws the axis dashed. */
    private int hasXAxisStyle;
    /** Labels stop at this value; unset (-1) means the max value. */
    private int maxDisplayValue = -1;

    public float getPaddingTop() { return paddingTop; }
    public void setPaddingTop(float paddingTop) { this.paddingTop = paddingTop; }
    public boolean isFullAll() { return fullAll; }
    public void setFullAll(boolean fullAll) { this.fullAll = fullAll; }
    public int getHasXAxisStyle() { return hasXAxisStyle; }
    public void setHasXAxisStyle(int hasXAxisStyle) { this.hasXAxisStyle = hasXAxisStyle; }
    /**
     * A negative stored value falls back to the inherited getMaxValue(): with the default -1 and a
     * max of 24 this returns 24, and after setMaxDisplayValue(20) it returns 20.
     */
    public int getMaxDisplayValue() { return maxDisplayValue < 0 ? getMaxValue() : maxDisplayValue; }
    public void setMaxDisplayValue(int maxDisplayValue) { this.maxDisplayValue = maxDisplayValue; }
}
