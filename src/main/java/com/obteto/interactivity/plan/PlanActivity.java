/*
 * Sets up the plan frame and loads TodayPlanFragment as the root of its fragment stack.
 */
package com.obteto.interactivity.plan;

import android.os.Bundle;

import com.obteto.basicres.BaseActivity;

/**
 * Hosts the plan screens, starting with today's plans.
 */
public class PlanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_frame);
        // After the activity is recreated the fragment is already restored, so it is loaded only
        // when absent, which avoids a second copy.
        if (findFragment(TodayPlanFragment.class) == null) {
            loadRootFragment(R.id.plan_frame_layout, TodayPlanFragment.getInstance());
        }
    }
}
