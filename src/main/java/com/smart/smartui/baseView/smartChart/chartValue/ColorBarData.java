package com.smart.smartui.baseView.smartChart.chartValue;

/**
 * A stacked bar: values[i] is drawn in colors[i], the first at the bottom.
 */
public class ColorBarData extends BarData {
    private float[] mValues = new float[0];
    private int[] mColors = new int[0];

    public float[] getValues() {
        return mValues;
    }

    public void setValues(float[] values) {
        mValues = values == null ? new float[0] : values;
    }

    public int[] getColors() {
        return mColors;
    }

    public void setColors(int[] colors) {
        mColors = colors == null ? new int[0] : colors;
    }

    /** Height of the whole stack. */
    public float getValuesSum() {
        float sum = 0;
        for (float value : mValues) {
            sum += value;
        }
        return sum;
    }

    /** Time asleep: the first two parts (sleep and deep sleep), as the tip shows it. */
    public float getSleepValuesSum() {
        float sum = 0;
        for (int i = 0; i < mValues.length && i < 2; i++) {
            sum += mValues[i];
        }
        return sum;
    }
}
