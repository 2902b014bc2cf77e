/*
 * Binds the plan screen's views into PlanActivity fields. Clicks on the create row, the today row
 * and the share row go to the activity's onViewClicked, each through a DebouncingOnClickListener.
 * The views that got listeners are also kept in this binding's own fields, so unbind can first
 * null the activity's fields and then detach the listeners. Binding must happen before the
 * activity touches any of these fields. unbind may run only once.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.adapter.PlanAdapter;
import pmpd.lenovo.plan.bean.PlanBean;
import pmpd.lenovo.presenter.PlanContract;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * These three hold the same views as ll_create, sharePlan and todayPlan, kept here only so
   * unbind can remove their click listeners.
   */
  private View view_ll_create;
  private View view_rl_sharePlan;
  private View view_rl_todayPlan;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // ll_create is looked up again below as a plain View for its click; both lookups return the
    // same view.
    target.ll_create = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", LinearLayout.class);
    target.todayPlan = Utils.findRequiredViewAsType(source, R.id.rl_todayPlan, "field 'todayPlan'", RelativeLayout.class);
    target.sharePlan = Utils.findRequiredViewAsType(source, R.id.rl_sharePlan, "field 'sharePlan'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.personalNum = Utils.findRequiredViewAsType(source, R.id.tv_personalNum, "field 'personalNum'", TextView.class);
    target.shareNum = Utils.findRequiredViewAsType(source, R.id.tv_shareNum, "field 'shareNum'", TextView.class);
    target.lvPlan = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lvPlan'", ListSlideView.class);
    // Same id as the ll_create field, found untyped to attach the click; the quoted text names the
    // method in a missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onViewClicked'");
    view_ll_create = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share one handler, and p0, the clicked view, is the only thing that tells
        // them apart there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sharePlan, "method 'onViewClicked'");
    view_rl_sharePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_todayPlan, "method 'onViewClicked'");
    view_rl_todayPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanActivity target = this.target;
    // Throws on a second call, when the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_create = null;
    target.todayPlan = null;
    target.sharePlan = null;
    target.toolbar = null;
    target.personalNum = null;
    target.shareNum = null;
    target.lvPlan = null;
    // Removing the listeners drops the anonymous listeners, which hold a reference to the activity
    // through target.
    view_ll_create.setOnClickListener(null);
    view_ll_create = null;
    view_rl_sharePlan.setOnClickListener(null);
    view_rl_sharePlan = null;
    view_rl_todayPlan.setOnClickListener(null);
    view_rl_todayPlan = null;
  }
}
