/*
 * Interactivity-layer plan service. It either opens the plan screen from an Activity or builds a
 * plan-list fragment for a given list id and title, so a caller can embed that fragment.
 */
package com.obteto.business.component;

import android.app.Activity;

import me.yokeyword.fragmentation.SupportFragment;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.plan.PlanInteractivityComponent")
@Layer("Interactivity")
public interface PlanInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void startPlanActivity(Activity activity);

    SupportFragment getPlanListFragment(String planListId, String title);
}
