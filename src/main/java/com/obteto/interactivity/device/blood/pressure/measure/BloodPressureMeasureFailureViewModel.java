/*
 * Empty view model that only passes the context to BaseViewModel for the failure screen.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

public class BloodPressureMeasureFailureViewModel extends BaseViewModel {

    public BloodPressureMeasureFailureViewModel(Context context) {
        super(context);
    }
}
