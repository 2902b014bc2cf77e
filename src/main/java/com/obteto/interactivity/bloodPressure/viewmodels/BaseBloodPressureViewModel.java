package com.obteto.interactivity.bloodPressure.viewmodels;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

/**
 * View model of the blood-pressure tab host; the tabs load their own data.
 */
public class BaseBloodPressureViewModel extends BaseViewModel {

    public BaseBloodPressureViewModel(Context context) {
        super(context);
    }
}
