/*
 * Hosts the heart-rate screens in one activity whose container heart_lay holds
 * BaseHeartRateFragment as its root.
 */
package com.obteto.interactivity.heart;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;
import com.obteto.interactivity.heart.fragments.BaseHeartRateFragment;

public class HeartRateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heart_activity_heart_rate);
        // Skipped when the fragment already exists, as after recreation, so a second root is not
        // added.
        if (findFragment(BaseHeartRateFragment.class) == null) {
            loadRootFragment(R.id.heart_lay, BaseHeartRateFragment.getInstance());
        }
    }
}
