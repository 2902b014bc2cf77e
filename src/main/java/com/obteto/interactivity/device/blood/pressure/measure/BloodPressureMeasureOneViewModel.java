/*
 * Empty view model that only passes the context to BaseViewModel for the first measurement screen.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

public class BloodPressureMeasureOneViewModel extends BaseViewModel {

    public BloodPressureMeasureOneViewModel(Context context) {
        super(context);
    }
}
