package com.obteto.interactivity.device.blood.pressure.measure;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * Editing one measurement reminder; the page keeps the alarm being edited.
 */
public class EditBloodPressureAlarmViewModel extends BaseViewModel {
    public EditBloodPressureAlarmViewModel(Context context) {
        super(context);
    }
}
