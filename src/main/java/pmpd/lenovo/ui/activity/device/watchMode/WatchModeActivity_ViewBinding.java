/*
 * Finds the activity's five bound views inside a source view and assigns them to its fields.
 * Clicks on the add view are routed to the activity's onClick through a debouncing listener.
 * unbind reverses this: it nulls the fields, removes the listener and throws if called a second
 * time.
 */
package pmpd.lenovo.ui.activity.device.watchMode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.DeviceItemView;
import com.smart.smartui.stateUi.ListSlideView;

import pmpd.lenovo.R;

public class WatchModeActivity_ViewBinding implements Unbinder {
  private WatchModeActivity target;

  private View actWatchModeAddView;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  @UiThread
  public WatchModeActivity_ViewBinding(WatchModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchModeActivity_ViewBinding(final WatchModeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message includes the given field description when
    // the id is absent or the view has another type.
    target.mActWatchModeToolbar = Utils.findRequiredViewAsType(source, R.id.act_watch_mode_toolbar, "field 'mActWatchModeToolbar'", SmartToolbar.class);
    target.mActWatchModeDisturb = Utils.findRequiredViewAsType(source, R.id.act_watch_mode_disturb, "field 'mActWatchModeDisturb'", DeviceItemView.class);
    view = Utils.findRequiredView(source, R.id.act_watch_mode_add, "field 'mActWatchModeAdd' and method 'onClick'");
    target.mActWatchModeAdd = view;
    actWatchModeAddView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLvTime = Utils.findRequiredViewAsType(source, R.id.act_watch_mode_lv_time, "field 'mLvTime'", ListSlideView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.watch_mode_tip_tv, "field 'mTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchModeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActWatchModeToolbar = null;
    target.mActWatchModeDisturb = null;
    target.mActWatchModeAdd = null;
    target.mLvTime = null;
    target.mTipTv = null;

    actWatchModeAddView.setOnClickListener(null);
    actWatchModeAddView = null;
  }
}
