/*
 * Creates one TimePickerView and lets chained calls write its public fields. build() runs init(),
 * which reads type, labels, range, date and timeUnit to fill and position the wheels, so those
 * must be set first. The change listener is read on each wheel selection, and the select listener
 * when returnData runs.
 */
package com.obteto.basicres.view.pickerpkg.builder;

import android.content.Context;

import com.obteto.basicres.view.pickerpkg.listener.CustomListener;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectChangeListener;
import com.obteto.basicres.view.pickerpkg.listener.OnTimeSelectListener;
import com.obteto.basicres.view.pickerpkg.view.TimePickerView;
import com.obteto.basicres.view.wheelspkg.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final TimePickerView mView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mView = new TimePickerView(context, listener);
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        mView.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        mView.layoutRes = res;
        mView.customListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute and second show. */
    public TimePickerBuilder setType(boolean[] type) {
        // init reads type[0] to type[5] in the order year, month, day, hour, minute, second, so
        // the array needs six entries.
        mView.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hour, String min, String sec) {
        // Same six-slot order as setType.
        mView.labels = new String[]{year, month, day, hour, min, sec};
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        mView.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        mView.textSize = size;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        // init passes this to setDate, which pulls it inside the range, so a date before the start
        // shows the start.
        mView.date = date;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        mView.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mView.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        mView.textColorOut = color;
        return this;
    }

    /**
     * Only the years bound the year wheel, and setDate clamps to the full instants; a null end
     * leaves the year wheel reaching 2100 and a null start leaves it from 1900.
     */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        mView.startDate = start;
        mView.endDate = end;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        mView.bgColor = color;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType type) {
        mView.dividerType = type;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mView.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mView.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** 12 or 24: the hour wheel's form. */
    public TimePickerBuilder setTimeUnit(int timeUnit) {
        // Any value other than 12 gives the 24-hour wheel of 00 to 23.
        mView.timeUnit = timeUnit;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        // Called after each finished wheel selection with the time and index the wheels then show.
        mView.changeListener = listener;
        return this;
    }

    /**
     * init fills and positions the wheels; the view is returned ready for show().
     */
    public TimePickerView build() {
        mView.init();
        return mView;
    }
}
