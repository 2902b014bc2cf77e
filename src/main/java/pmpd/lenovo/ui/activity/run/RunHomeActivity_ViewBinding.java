/*
 * Points RunHomeActivity's seven view fields at views found under a root, and attaches debounced
 * click listeners to three of them that forward to the activity's onClick. Those three views are
 * also kept in fields here, so unbind can detach their listeners. unbind nulls every field in the
 * activity, removes the listeners and throws if it is called twice.
 */
package pmpd.lenovo.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class RunHomeActivity_ViewBinding implements Unbinder {
  private RunHomeActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the next two view fields serve the
   * same purpose.
   */
  private View view2131362320;

  private View view2131362321;

  private View view2131362323;

  @UiThread
  public RunHomeActivity_ViewBinding(RunHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunHomeActivity_ViewBinding(final RunHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mActRunHomeToolbar = Utils.findRequiredViewAsType(source, R.id.act_run_home_toolbar, "field 'mActRunHomeToolbar'", SmartToolbar.class);
    target.mRunDistanceNum = Utils.findRequiredViewAsType(source, R.id.run_distance_num, "field 'mRunDistanceNum'", TextView.class);
    target.mRunDistanceDesc = Utils.findRequiredViewAsType(source, R.id.run_distance_desc, "field 'mRunDistanceDesc'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the plain view
    // is also needed to hold the listener.
    view = Utils.findRequiredView(source, R.id.run_distance_set_goal, "field 'mRunDistanceSetGoal' and method 'onClick'");
    target.mRunDistanceSetGoal = Utils.castView(view, R.id.run_distance_set_goal, "field 'mRunDistanceSetGoal'", TextView.class);
    view2131362320 = view;
    // DebouncingOnClickListener ignores taps that come too soon after the previous one before
    // calling doClick. doClick passes on the tapped view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActRunsTartTv = Utils.findRequiredViewAsType(source, R.id.act_runs_tart_tv, "field 'mActRunsTartTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_runs_tart_frame, "field 'mActRunsTartFrame' and method 'onClick'");
    target.mActRunsTartFrame = Utils.castView(view, R.id.act_runs_tart_frame, "field 'mActRunsTartFrame'", FrameLayout.class);
    view2131362321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_run_warm, "field 'mActRunWarm' and method 'onClick'");
    target.mActRunWarm = Utils.castView(view, R.id.act_run_warm, "field 'mActRunWarm'", TextView.class);
    view2131362323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above, before it can touch
    // the nulled fields.
    this.target = null;

    target.mActRunHomeToolbar = null;
    target.mRunDistanceNum = null;
    target.mRunDistanceDesc = null;
    target.mRunDistanceSetGoal = null;
    target.mActRunsTartTv = null;
    target.mActRunsTartFrame = null;
    target.mActRunWarm = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener objects.
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
    view2131362323.setOnClickListener(null);
    view2131362323 = null;
  }
}
