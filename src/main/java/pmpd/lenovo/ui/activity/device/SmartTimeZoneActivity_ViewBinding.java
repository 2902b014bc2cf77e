/*
 * Connects SmartTimeZoneActivity's annotated fields and its onClick handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required id, casts the view
 * to the field's type and stores it in the activity. Four of the views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in private fields
 * so their listeners can be removed later. unbind works once: it clears target first, then nulls
 * every bound field and detaches the four listeners.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartSwitchView;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class SmartTimeZoneActivity_ViewBinding implements Unbinder {
  private SmartTimeZoneActivity target;

  /**
   * Held only so unbind can detach the switch's click listener. The next three fields do the same
   * for the UTC text, the reset text and the UTC row.
   */
  private View view2131362371;

  private View view2131362377;

  private View view2131362378;

  private View view2131362374;

  @UiThread
  public SmartTimeZoneActivity_ViewBinding(SmartTimeZoneActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartTimeZoneActivity_ViewBinding(final SmartTimeZoneActivity target, View source) {
    this.target = target;

    View view;
    target.mActTimeZoneAuto = Utils.findRequiredViewAsType(source, R.id.act_time_zone_auto, "field 'mActTimeZoneAuto'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error. castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.act_time_zone_switch, "field 'mActTimeZoneSwitch' and method 'onClick'");
    target.mActTimeZoneSwitch = Utils.castView(view, R.id.act_time_zone_switch, "field 'mActTimeZoneSwitch'", SmartSwitchView.class);
    view2131362371 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding the clicked view
    // to target.onClick, where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActTimeZoneCurrent = Utils.findRequiredViewAsType(source, R.id.act_time_zone_current, "field 'mActTimeZoneCurrent'", TextView.class);
    target.mActTimeZoneUtc = Utils.findRequiredViewAsType(source, R.id.act_time_zone_utc, "field 'mActTimeZoneUtc'", TextView.class);
    target.mActTimeZoneChoose = Utils.findRequiredViewAsType(source, R.id.act_time_zone_choose, "field 'mActTimeZoneChoose'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_time_zone_utc_h, "field 'mActTimeZoneUtcH' and method 'onClick'");
    target.mActTimeZoneUtcH = Utils.castView(view, R.id.act_time_zone_utc_h, "field 'mActTimeZoneUtcH'", TextView.class);
    view2131362377 = view;
    // Same forwarding for the UTC value text, which the activity's onClick treats like the UTC
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_time_zone_reset, "field 'mActTimeZoneReset' and method 'onClick'");
    target.mActTimeZoneReset = Utils.castView(view, R.id.act_time_zone_reset, "field 'mActTimeZoneReset'", TextView.class);
    view2131362378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActTimeZoneToolbar = Utils.findRequiredViewAsType(source, R.id.act_time_zone_toolbar, "field 'mActTimeZoneToolbar'", SmartToolbar.class);
    view = Utils.findRequiredView(source, R.id.act_time_zone_utc_rel, "field 'mActTimeZoneUtcRel' and method 'onClick'");
    target.mActTimeZoneUtcRel = Utils.castView(view, R.id.act_time_zone_utc_rel, "field 'mActTimeZoneUtcRel'", RelativeLayout.class);
    view2131362374 = view;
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
    SmartTimeZoneActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActTimeZoneAuto = null;
    target.mActTimeZoneSwitch = null;
    target.mActTimeZoneCurrent = null;
    target.mActTimeZoneUtc = null;
    target.mActTimeZoneChoose = null;
    target.mArrow = null;
    target.mActTimeZoneUtcH = null;
    target.mActTimeZoneReset = null;
    target.mActTimeZoneToolbar = null;
    target.mActTimeZoneUtcRel = null;

    // Each anonymous listener holds the activity, so removing them keeps the views from holding on
    // to it after unbinding.
    view2131362371.setOnClickListener(null);
    view2131362371 = null;
    view2131362377.setOnClickListener(null);
    view2131362377 = null;
    view2131362378.setOnClickListener(null);
    view2131362378 = null;
    view2131362374.setOnClickListener(null);
    view2131362374 = null;
  }
}
