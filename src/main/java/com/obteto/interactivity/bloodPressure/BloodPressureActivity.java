/*
 * Sets the main layout and loads the base blood-pressure fragment into its frame layout.
 */
package com.obteto.interactivity.bloodPressure;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.bloodPressure.fragments.BaseBloodPressureFragment;

/**
 * Host of the blood-pressure screens.
 */
public class BloodPressureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Checking for an existing fragment avoids adding a second copy when the activity is
        // recreated with its fragments restored.
        if (findFragment(BaseBloodPressureFragment.class) == null) {
            loadRootFragment(R.id.frame_layout_main, BaseBloodPressureFragment.getInstance());
        }
    }
}
