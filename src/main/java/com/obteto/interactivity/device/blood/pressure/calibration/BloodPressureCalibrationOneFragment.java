/*
 * Shows the first calibration step and, when its next button is tapped, pushes the second
 * calibration page above it. The view model it builds is the second page's type, and this page
 * reads nothing from it.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationOneBinding;

/**
 * First calibration page: measure with a cuff monitor first.
 */
public class BloodPressureCalibrationOneFragment extends BaseFragment<FragmentBloodPressureCalibrationOneBinding, BloodPressureCalibrationTwoViewModel> {
    /**
     * Takes no arguments, so the new instance needs no bundle.
     */
    public static BloodPressureCalibrationOneFragment getInstance() {
        return new BloodPressureCalibrationOneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_calibration_one;
    }

    @Override
    protected BloodPressureCalibrationTwoViewModel initViewModel() {
        return new BloodPressureCalibrationTwoViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // start pushes the next page on top of this one, so going back returns here.
        mBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(BloodPressureCalibrationTwoFragment.getInstance());
            }
        });
    }
}
