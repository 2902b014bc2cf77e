/*
 * Hosts the step screen; unless a StepFragment is already present, it loads one built from the
 * "Step" int extra, defaulting to 0, into frame_layout.
 */
package com.obteto.interactivity.step;

import android.content.Intent;
import android.os.Bundle;

import com.obteto.basicres.BaseActivity;

public class StepActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        Intent intent = getIntent();
        int value = intent.getIntExtra("Step",0);

        if (findFragment(StepFragment.class) == null){
            loadRootFragment(R.id.frame_layout, StepFragment.getInstance(value));
        }
    }
}
