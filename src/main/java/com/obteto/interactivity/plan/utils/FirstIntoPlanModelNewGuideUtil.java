package com.obteto.interactivity.plan.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.PlanBusinessComponentService;
import com.obteto.interactivity.plan.R;

/**
 * Shows the today-plan guide the first time a plan is marked, then remembers that it was shown.
 */
public class FirstIntoPlanModelNewGuideUtil {
    public void initNewGuide(Context context, View anchor) {
        PlanBusinessComponentService plan = BusinessHelper.getInstance().getPlanBusinessComponentService();
        if (plan.isFirstToTodayPlanList(context)) {
            Toast.makeText(context, R.string.plan_guide_done, Toast.LENGTH_LONG).show();
            plan.setFirstTimeToTodayPlanList(context, false);
        }
    }
}
