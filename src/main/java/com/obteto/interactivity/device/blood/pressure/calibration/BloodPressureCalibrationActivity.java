/*
 * Hosts the calibration steps in R.id.frame_layout, starting from the first step fragment.
 */
package com.obteto.interactivity.device.blood.pressure.calibration;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.device.R;

/**
 * Blood-pressure calibration: tips, wearing, entering a cuff reading, the band's result.
 */
public class BloodPressureCalibrationActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        // On recreation the fragment is already restored, so it is loaded only when missing, which
        // avoids a second copy.
        if (findFragment(BloodPressureCalibrationOneFragment.class) == null) {
            loadRootFragment(R.id.frame_layout, BloodPressureCalibrationOneFragment.getInstance());
        }
    }
}
