/*
 * Binds PlanRemindActivity's annotated fields to views in the layout and wires its click handler.
 * Each required view is looked up and cast to its field type, and the lookup fails with a message
 * naming the field if the view is missing. The create button and the today card both forward
 * clicks to onViewClicked through a debouncing listener. unbind nulls every field and detaches
 * both listeners, and it can only run once.
 */
package pmpd.lenovo.plan.revised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import pmpd.lenovo.R;

public class PlanRemindActivity_ViewBinding implements Unbinder {
    private PlanRemindActivity target;

    private View llCreateView;
    private View cdToDayPlanView;

    @UiThread
    public PlanRemindActivity_ViewBinding(PlanRemindActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanRemindActivity_ViewBinding(final PlanRemindActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
        target.lvPlan = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lvPlan'", ListSlideView.class);
        // The description string is what appears in the error if the view is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.ll_create, "field 'llCreate' and method 'onViewClicked'");
        target.llCreate = Utils.castView(view, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
        // The view is kept so that unbind can remove its click listener later.
        llCreateView = view;
        // The debouncing listener drops rapid repeat taps, so onViewClicked does not open the same
        // screen twice from one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToDaySum = Utils.findRequiredViewAsType(source, R.id.tv_today_Sum, "field 'tvToDaySum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_today_plan, "field 'cdToDayPlan' and method 'onViewClicked'");
        target.cdToDayPlan = Utils.castView(view, R.id.cv_today_plan, "field 'cdToDayPlan'", CardView.class);
        cdToDayPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_dataTime, "field 'tvDataTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanRemindActivity target = this.target;
        if (target == null) {
            // A second unbind call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call hits the check above.
        this.target = null;

        target.toolbar = null;
        target.lvPlan = null;
        target.llCreate = null;
        target.tvToDaySum = null;
        target.cdToDayPlan = null;
        target.tvDataTime = null;

        // Detaching the listeners drops the anonymous classes' references to the activity held by
        // the views.
        llCreateView.setOnClickListener(null);
        llCreateView = null;
        cdToDayPlanView.setOnClickListener(null);
        cdToDayPlanView = null;
    }
}
