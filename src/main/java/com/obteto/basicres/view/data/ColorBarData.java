package com.obteto.basicres.view.data;

/**
 * One bar of a bar chart. values are the relative sizes of its stacked segments (bottom first),
 * drawn in colors; pointY is the bar's total height.
 */
public class ColorBarData extends LineData {
    private float[] values = new float[]{1};
    private int[] colors = new int[0];

    public float[] getValues() { return values; }
    public void setValues(float[] values) { this.values = values; }
    public int[] getColors() { return colors; }
    public void setColors(int[] colors) { this.colors = colors; }
}
