/*
 * Reads the two typed values and validates them with check. On success it starts the result step
 * with both parsed numbers. Otherwise it shows check's message through the view model and stays on
 * this screen.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.view.View;

import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentBloodPressureCalibrationInputBinding;

/**
 * The cuff reading the band calibrates to: systolic 70-250 and diastolic 40-150 mmHg, systolic
 * above diastolic.
 */
public class BloodPressureCalibrationInputFragment extends BaseFragment<FragmentBloodPressureCalibrationInputBinding, BloodPressureCalibrationTwoViewModel> {
    public static BloodPressureCalibrationInputFragment getInstance() {
        return new BloodPressureCalibrationInputFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_calibration_input;
    }

    @Override
    protected BloodPressureCalibrationTwoViewModel initViewModel() {
        return new BloodPressureCalibrationTwoViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        mBinding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so leading or trailing spaces don't make parsing fail.
                String high = mBinding.highPressureEt.getText().toString().trim();
                String low = mBinding.lowPressureEt.getText().toString().trim();
                int error = check(high, low);
                if (error != 0) {
                    mViewModel.showError(getString(error));
                    return;
                }
                // check has already parsed both strings without error, so these calls give the
                // same values.
                start(BloodPressureCalibrationResultFragment.getInstance(Integer.parseInt(high), Integer.parseInt(low)));
            }
        });
    }

    /**
     * 0 when the reading can be sent, else the message saying what is wrong.
     */
    static int check(String high, String low) {
        // Emptiness is tested first, so two blank fields give the "can not be empty" message
        // rather than the range one.
        if (high.isEmpty() || low.isEmpty()) {
            return R.string.input_can_not_empty;
        }
        int h;
        int l;
        try {
            h = Integer.parseInt(high);
            l = Integer.parseInt(low);
        } catch (NumberFormatException e) {
            // Non-numeric text such as "12a", or a number beyond int range, gets the range
            // message.
            return R.string.device_calibration_input_range;
        }
        // The bounds are inclusive: 70 and 250 pass for systolic, 69 fails.
        if (h < 70 || h > 250 || l < 40 || l > 150) {
            return R.string.device_calibration_input_range;
        }
        // Equal values such as 120/120 pass the range check but fail here with the order message.
        return h > l ? 0 : R.string.device_calibration_input_order;
    }
}
