/*
 * Empty view model that only hands the context to BaseViewModel for the calibration entry screen.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;

public class BloodPressureCalibrationTwoViewModel extends BaseViewModel {
    public BloodPressureCalibrationTwoViewModel(Context context) {
        super(context);
    }
}
