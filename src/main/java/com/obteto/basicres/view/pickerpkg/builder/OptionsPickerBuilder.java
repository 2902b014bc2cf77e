/*
 * Creates one OptionsPickerView at construction and lets chained calls write its public fields
 * directly. Nothing takes effect on screen until build() calls init(), which inflates the layout
 * and styles the wheels from those fields, so every setter belongs before build(). The same view
 * object is returned from build.
 */
package com.obteto.basicres.view.pickerpkg.builder;

import android.content.Context;

import com.obteto.basicres.view.pickerpkg.listener.CustomListener;
import com.obteto.basicres.view.pickerpkg.listener.OnOptionsSelectListener;
import com.obteto.basicres.view.pickerpkg.view.OptionsPickerView;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

public class OptionsPickerBuilder {
    private final OptionsPickerView mView;

    /**
     * The listener goes to the view now and receives the chosen positions when returnData runs.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mView = new OptionsPickerView(context, listener);
    }

    /**
     * init inflates this resource, so it must be set before build; the listener gets the inflated
     * view before the wheels are styled.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mView.layoutRes = res;
        mView.customListener = listener;
        return this;
    }

    /**
     * Stored only; setNPicker later moves each wheel to these positions, and the wheel clamps any
     * that exceed its items.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mView.selectOptions = new int[]{option1, option2, option3};
        return this;
    }

    /**
     * Index 0 to 2 matches the three wheels, and init hands each wheel its label.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        mView.labels = new String[]{label1, label2, label3};
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        mView.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mView.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mView.textSize = size;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mView.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        mView.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        mView.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mView.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        mView.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType type) {
        mView.dividerType = type;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mView.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * Calls init each time, so calling build twice inflates a fresh layout and dialog in place of
     * the first.
     */
    public OptionsPickerView build() {
        mView.init();
        return mView;
    }
}
