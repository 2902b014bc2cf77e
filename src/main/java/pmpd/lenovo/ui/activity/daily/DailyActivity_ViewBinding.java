/*
 * ButterKnife binding for DailyActivity: the constructor looks up each required view under a root
 * view and assigns it to the activity's fields, and attaches a click listener to the floating
 * action button that forwards to the activity's onClick. unbind reverses this by clearing the
 * fields and the listener, and may be called only once.
 */
package pmpd.lenovo.ui.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  private View floatingActionButtonView;

  @UiThread
  public DailyActivity_ViewBinding(DailyActivity target) {
    // With no root given, the lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyActivity_ViewBinding(final DailyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    // The button view is kept in a field as well, so unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.daily_float_action_button, "field 'mFloatingActionButton' and method 'onClick'");
    target.mFloatingActionButton = Utils.castView(view, R.id.daily_float_action_button, "field 'mFloatingActionButton'", FloatingActionButton.class);
    floatingActionButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.daily_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartToolbar = null;
    target.mFloatingActionButton = null;
    target.mTabLayout = null;

    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
