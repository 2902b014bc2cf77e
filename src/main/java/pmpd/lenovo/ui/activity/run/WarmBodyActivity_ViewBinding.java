/*
 * Points WarmBodyActivity's pager and dot-indicator fields at views under a root, which defaults
 * to the window's decor view, and nulls them in unbind. A missing or wrongly typed view fails at
 * bind time through findRequiredViewAsType, and a second unbind throws IllegalStateException.
 */
package pmpd.lenovo.ui.activity.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartViewPagerDot;

import pmpd.lenovo.R;

public class WarmBodyActivity_ViewBinding implements Unbinder {
  private WarmBodyActivity target;

  @UiThread
  public WarmBodyActivity_ViewBinding(WarmBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarmBodyActivity_ViewBinding(WarmBodyActivity target, View source) {
    this.target = target;

    target.mActWarmViewPager = Utils.findRequiredViewAsType(source, R.id.act_warm_view_pager, "field 'mActWarmViewPager'", ViewPager.class);
    target.mActWarmDot = Utils.findRequiredViewAsType(source, R.id.act_warm_dot, "field 'mActWarmDot'", SmartViewPagerDot.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmBodyActivity target = this.target;
    // The null target marks an already-cleared binding, since target is set to null right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActWarmViewPager = null;
    target.mActWarmDot = null;
  }
}
