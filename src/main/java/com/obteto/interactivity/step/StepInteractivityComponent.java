/*
 * Entry point that exposes the step screens to other modules. It starts StepActivity with today's
 * step count under the "Step" extra and hands out RankFragment instances for a flag, a step count,
 * or a mode index with steps. The install and uninstall hooks do nothing.
 */
package com.obteto.interactivity.step;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obteto.business.base.component.BaseStepInteractivityComponent;

public class StepInteractivityComponent extends BaseStepInteractivityComponent {

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void onInstall(Context context) {

    }


    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public void startStepActivity(Activity activity, int currentDayStep) {
        // A null activity is ignored and nothing is started.
        if (activity != null) {
            Intent intent = new Intent(activity, StepActivity.class);
            intent.putExtra("Step", currentDayStep);
            activity.startActivity(intent);
        }
    }

    @Override
    public Fragment getRankFragment(int flag) {
        return RankFragment.getInstance(flag);
    }

    @Override
    public Fragment getRankFragmentWithStep(int step) {
        return RankFragment.getInstanceWithStep(step);
    }

    /**
     * Passes the display mode index together with the step count, as clickToRank in the step
     * screen uses it.
     */
    @Override
    public Fragment getRankFragmentWithStep(int index, int step) {
        return RankFragment.getInstanceWithStep(index, step);
    }
}
