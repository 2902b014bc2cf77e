/*
 * Hosts the measurement flow in one frame layout. It loads the tips page as the root only when no
 * such page is already held, so a recreated activity keeps its restored pages instead of stacking
 * a second root.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.device.R;

/**
 * Blood-pressure measurement on the band: tips, measuring, then result or failure.
 */
public class BloodPressureMeasureActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        if (findFragment(BloodPressureMeasureOneFragment.class) == null) {
            loadRootFragment(R.id.frame_layout, BloodPressureMeasureOneFragment.getInstance());
        }
    }
}
