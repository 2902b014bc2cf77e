/*
 * Serves the plan module to other modules: startPlanActivity launches PlanActivity,
 * getPlanListFragment builds the list page for a given id, and the install hooks do nothing.
 */
package com.obteto.interactivity.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.component.PlanInteractivityComponentService;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The plan module: opens today's plans, and hands out the plan list screen.
 */
public class PlanInteractivityComponent implements PlanInteractivityComponentService {

    @Override
    public void startPlanActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PlanActivity.class));
    }

    @Override
    public SupportFragment getPlanListFragment(String planListId, String title) {
        // A null or empty id becomes 0; any other text is parsed with Long.parseLong, so a
        // non-numeric id throws NumberFormatException.
        return MyFirstPlanListFragment.getInstance(planListId == null || planListId.isEmpty() ? 0 : Long.parseLong(planListId), title);
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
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
}
