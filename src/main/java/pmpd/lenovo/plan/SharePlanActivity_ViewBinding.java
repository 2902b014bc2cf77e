/*
 * Binds the share plan screen's toolbar, tab layout and view pager into SharePlanActivity fields,
 * and unbind sets them back to null. Both constructors resolve the ids under one root view, which
 * is the window's decor view by default. Each lookup throws if its view is missing or of another
 * class. No click handlers are bound here, so unbind only clears fields.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.smart.smartui.baseView.SmartToolbar;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.ui.activity.circle.CircleAdapter;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharePlanActivity_ViewBinding implements Unbinder {
  private SharePlanActivity target;


  @UiThread
  public SharePlanActivity_ViewBinding(SharePlanActivity target) {
    // The ids can be found only if the activity's layout is already set on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePlanActivity_ViewBinding(final SharePlanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeat unbind fail at the check above rather than clearing the
    // fields again.
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
