/*
 * Shows the blood pressure calibration entry screen. Its enter button pushes
 * BloodPressureCalibrationInputFragment onto the fragment stack. Each time the screen becomes
 * visible, the toolbar is fitted under the status bar with dark status bar text.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationTwoBinding;

/**
 * @Description: 血压校准界面
 */
public class BloodPressureCalibrationTwoFragment extends BaseFragment<FragmentBloodPressureCalibrationTwoBinding, BloodPressureCalibrationTwoViewModel> {
    @Override
    protected BloodPressureCalibrationTwoViewModel initViewModel() {
        // The view model holds no state of its own; it only satisfies the base fragment's generic
        // type.
        return new BloodPressureCalibrationTwoViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        //进入校准
        mBinding.enterCalibrationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(BloodPressureCalibrationInputFragment.getInstance());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_calibration_two;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every onSupportVisible, so the bar styling is applied again when the user comes
        // back from the pushed input screen.
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    /**
     * Takes no arguments; the screen needs no data to start.
     */
    public static BloodPressureCalibrationTwoFragment getInstance(){
        return new BloodPressureCalibrationTwoFragment();
    }
}
