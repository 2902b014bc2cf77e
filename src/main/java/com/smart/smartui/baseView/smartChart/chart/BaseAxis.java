package com.smart.smartui.baseView.smartChart.chart;

/**
 * An axis: its range, how many labels it is divided into, the label texts (numbers of the range
 * when there are no names), how many of them are written, and a description at its end.
 */
public class BaseAxis {
    private int mLabelCount = 5;
    private float mMinValue;
    private float mMaxValue = 4;
    private String[] mAxisName;
    private int mNameCount;
    private String mDescription;

    public BaseAxis setmLabelCount(int labelCount) {
        mLabelCount = Math.max(2, labelCount);
        return this;
    }

    public int getmLabelCount() {
        return mLabelCount;
    }

    public BaseAxis setmMinValue(float minValue) {
        mMinValue = minValue;
        return this;
    }

    public float getmMinValue() {
        return mMinValue;
    }

    public BaseAxis setmMaxValue(float maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    public float getmMaxValue() {
        return mMaxValue;
    }

    public BaseAxis setmAxisName(String[] axisName) {
        mAxisName = axisName;
        return this;
    }

    /** How many labels are written (0: all of them). */
    public BaseAxis setNameCount(int nameCount) {
        mNameCount = nameCount;
        return this;
    }

    public BaseAxis setmDescription(String description) {
        mDescription = description;
        return this;
    }

    public String getmDescription() {
        return mDescription;
    }

    /** Value at label i: the range split evenly over the labels. */
    public float getValueAt(int i) {
        return mMinValue + (mMaxValue - mMinValue) * i / (mLabelCount - 1);
    }

    /**
     * Text of label i, or null when it is skipped: with a name count only every
     * ceil(labels / names)-th label is written.
     */
    public String getLabel(int i) {
        if (mNameCount > 0 && i % (int) Math.ceil(mLabelCount / (double) mNameCount) != 0) {
            return null;
        }
        if (mAxisName != null) {
            return i < mAxisName.length ? mAxisName[i] : null;
        }
        float value = getValueAt(i);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** Where a value lies along the axis, 0 at the minimum and 1 at the maximum. */
    public float getFraction(float value) {
        float range = mMaxValue - mMinValue;
        return range == 0 ? 0 : (value - mMinValue) / range;
    }
}
