/*
 * Points the goal screen's toolbar and list fields at views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType fails at bind time if a view is missing or has the wrong type.
 */
package pmpd.lenovo.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class RunGoalActivity_ViewBinding implements Unbinder {
  private RunGoalActivity target;

  @UiThread
  public RunGoalActivity_ViewBinding(RunGoalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunGoalActivity_ViewBinding(RunGoalActivity target, View source) {
    this.target = target;

    target.mActRunGoalToolbar = Utils.findRequiredViewAsType(source, R.id.act_run_goal_toolbar, "field 'mActRunGoalToolbar'", SmartToolbar.class);
    target.mActRunGoalRecycle = Utils.findRequiredViewAsType(source, R.id.act_run_goal_recycle, "field 'mActRunGoalRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunGoalActivity target = this.target;
    // A second unbind call throws here, so unbind may run at most once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActRunGoalToolbar = null;
    target.mActRunGoalRecycle = null;
  }
}
