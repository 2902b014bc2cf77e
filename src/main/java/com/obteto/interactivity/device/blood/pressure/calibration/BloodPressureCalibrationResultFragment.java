/*
 * Reads a high and a low pressure from its arguments and sends them to the band through its view
 * model as soon as the view is bound. The result text reads "calibrating" until the view model's
 * success flag changes, then shows a success or failure message. The finish button tells the view
 * model to end calibration and closes the whole activity, not just this page.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationResultBinding;

/**
 * Sends the cuff reading to the band and shows its calibration result.
 */
public class BloodPressureCalibrationResultFragment extends BaseFragment<FragmentBloodPressureCalibrationResultBinding, BloodPressureCalibrationResultViewModel> {
    private int mHighP;
    private int mLowP;

    /**
     * Both values travel in the argument bundle under the keys highP and lowP, which onBindingView
     * reads back; e.g. getInstance(120, 80) makes the page send 120 and 80.
     */
    public static BloodPressureCalibrationResultFragment getInstance(int highP, int lowP) {
        BloodPressureCalibrationResultFragment fragment = new BloodPressureCalibrationResultFragment();
        Bundle args = new Bundle();
        args.putInt("highP", highP);
        args.putInt("lowP", lowP);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_calibration_result;
    }

    @Override
    protected BloodPressureCalibrationResultViewModel initViewModel() {
        BloodPressureCalibrationResultViewModel model = new BloodPressureCalibrationResultViewModel(getContext());
        // The layout's model variable is set to this view model here, so the layout's expressions
        // can read it.
        mBinding.setModel(model);
        return model;
    }

    @Override
    protected void onBindingView() {
        mBinding.resultTv.setText(R.string.device_calibrating);
        mBinding.finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.finishCalibration();
                getActivity().finish();
            }
        });
        // The callback is registered before the request below is sent, so a result that arrives at
        // once still changes the text.
        mViewModel.mSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.resultTv.setText(mViewModel.mSuccess.get() ? R.string.device_calibration_success : R.string.device_calibration_fail);
            }
        });
        // getArguments is read without a null check, so the page must be created through
        // getInstance.
        mHighP = getArguments().getInt("highP");
        mLowP = getArguments().getInt("lowP");
        mViewModel.setBloodPressure(1, mHighP, mLowP);
    }
}
