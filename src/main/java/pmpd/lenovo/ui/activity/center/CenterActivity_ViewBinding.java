/*
 * Binds the views of a CenterActivity layout to the activity's fields and routes clicks on eight
 * of them to the activity's onClick. The constructor looks up each view by id under a root view,
 * casts it to the field's type and assigns it. It keeps its own reference to each clickable view
 * so that unbind can detach its listener later. unbind must be called at most once and clears both
 * the activity's fields and those references.
 */
package pmpd.lenovo.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.DeviceItemView;

import pmpd.lenovo.R;

/**
 * Holds the bound activity until unbind and one reference per clickable view; a null target marks
 * the binding as already cleared.
 */
public class CenterActivity_ViewBinding implements Unbinder {
  private CenterActivity target;

  /**
   * Each of these eight views has its click listener set in the constructor and removed in unbind.
   */
  private View headView;

  private View honorView;

  private View settingView;

  private View stepGoalView;

  private View sleepGoalView;

  private View feedbackView;

  private View aboutView;

  private View userHeadView;

  @UiThread
  public CenterActivity_ViewBinding(CenterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterActivity_ViewBinding(final CenterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when the
    // id is missing from the layout, so a renamed or removed layout id fails here rather than as a
    // later null field.
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.center_toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    view = Utils.findRequiredView(source, R.id.center_img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = Utils.castView(view, R.id.center_img_head, "field 'mImgHead'", ImageView.class);
    headView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the activity's onClick must tell the
        // views apart by id.
        target.onClick(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.center_tv_userName, "field 'mTvUserName'", TextView.class);
    target.mViewHealth = Utils.findRequiredViewAsType(source, R.id.center_view_health, "field 'mViewHealth'", DeviceItemView.class);
    view = Utils.findRequiredView(source, R.id.center_view_honor, "field 'mViewHonor' and method 'onClick'");
    target.mViewHonor = Utils.castView(view, R.id.center_view_honor, "field 'mViewHonor'", DeviceItemView.class);
    honorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_view_setting, "field 'mViewSetting' and method 'onClick'");
    target.mViewSetting = Utils.castView(view, R.id.center_view_setting, "field 'mViewSetting'", DeviceItemView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tvStepNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_step_goal, "field 'rlStepGoal' and method 'onClick'");
    target.rlStepGoal = Utils.castView(view, R.id.rl_step_goal, "field 'rlStepGoal'", RelativeLayout.class);
    stepGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sleep_goal, "field 'rlSleepGoal' and method 'onClick'");
    target.rlSleepGoal = Utils.castView(view, R.id.rl_sleep_goal, "field 'rlSleepGoal'", RelativeLayout.class);
    sleepGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_view_feedback, "field 'mViewFeedback' and method 'onClick'");
    target.mViewFeedback = Utils.castView(view, R.id.center_view_feedback, "field 'mViewFeedback'", DeviceItemView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_view_about, "field 'mViewAbout' and method 'onClick'");
    target.mViewAbout = Utils.castView(view, R.id.center_view_about, "field 'mViewAbout'", DeviceItemView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_head, "field 'rlUserHead' and method 'onClick'");
    target.rlUserHead = Utils.castView(view, R.id.rl_user_head, "field 'rlUserHead'", RelativeLayout.class);
    userHeadView = view;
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
    CenterActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later access after unbind gets null rather than a
    // detached view.
    target.mSmartToolbar = null;
    target.mImgHead = null;
    target.mTvUserName = null;
    target.mViewHealth = null;
    target.mViewHonor = null;
    target.mViewSetting = null;
    target.tvStepNumber = null;
    target.rlStepGoal = null;
    target.tvSleepTime = null;
    target.rlSleepGoal = null;
    target.mViewFeedback = null;
    target.mViewAbout = null;
    target.rlUserHead = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable; the reference is then nulled as well.
    headView.setOnClickListener(null);
    headView = null;
    honorView.setOnClickListener(null);
    honorView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    stepGoalView.setOnClickListener(null);
    stepGoalView = null;
    sleepGoalView.setOnClickListener(null);
    sleepGoalView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
  }
}
