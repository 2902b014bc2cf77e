/*
 * Binds MainActivity's views and click handlers. The constructor fills nineteen view fields
 * through required lookups, then attaches debounced click listeners to ten ids, all forwarding to
 * target.onClick; the last id is optional. unbind must run at most once after binding. It nulls
 * the fields and detaches every listener it attached, so the views no longer hold the activity.
 */
package pmpd.lenovo.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.smart.smartui.baseView.CircleProgressBar;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.smartMain.SmartEProView;

import pmpd.lenovo.R;
import pmpd.lenovo.view.contactperson.ImageProgressView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  /**
   * Each clickable view is kept so unbind can remove its listener; these fields hold no other
   * state.
   */
  private View view2131363024;
  private View view2131363029;
  private View view2131363033;
  private View view2131363023;
  private View view2131363051;
  private View view2131363055;
  private View view2131363050;
  private View view2131363040;
  private View view2131363042;
  private View view2131363044;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so the layout must be set before this binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // target is kept only so unbind can clear the activity's fields later.
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is absent or the view has another type,
    // so a layout change shows up here.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mFirstContentTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_item_plan_first_tv, "field 'mFirstContentTv'", TextView.class);
    target.mSecondContentTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_item_plan_second_tv, "field 'mSecondContentTv'", TextView.class);
    target.mFirstTimeTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_item_plan_first_time_tv, "field 'mFirstTimeTv'", TextView.class);
    target.mSecondTimeTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_item_plan_second_time_tv, "field 'mSecondTimeTv'", TextView.class);
    target.mStepShowTv = Utils.findRequiredViewAsType(source, R.id.main_top_step_show_tv, "field 'mStepShowTv'", TextView.class);
    target.mSleepShowTv = Utils.findRequiredViewAsType(source, R.id.main_top_sleep_show_tv, "field 'mSleepShowTv'", TextView.class);
    target.mElectricityTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_electricity_show_tv, "field 'mElectricityTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_view, "field 'mSwipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    target.mIvElectricity = Utils.findRequiredViewAsType(source, R.id.iv_electricity, "field 'mIvElectricity'", ImageView.class);
    target.mIpvStep = Utils.findRequiredViewAsType(source, R.id.ipv_step, "field 'mIpvStep'", ImageProgressView.class);
    target.mIpvSleep = Utils.findRequiredViewAsType(source, R.id.ipv_sleep, "field 'mIpvSleep'", ImageProgressView.class);
    // Kept as a plain View, with no cast, so any view type with this id binds.
    target.mLeftView = Utils.findRequiredView(source, R.id.left_layout, "field 'mLeftView'");
    target.mSmartEProView = Utils.findRequiredViewAsType(source, R.id.main_bottom_electricity, "field 'mSmartEProView'", SmartEProView.class);
    target.mSleepBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_sleep_progress, "field 'mSleepBar'", CircleProgressBar.class);
    target.mStepBar = Utils.findRequiredViewAsType(source, R.id.main_bottom_step_progress, "field 'mStepBar'", CircleProgressBar.class);
    target.mRlMainBottomItemPlanNo = Utils.findRequiredViewAsType(source, R.id.rl_main_bottom_item_plan_no, "field 'mRlMainBottomItemPlanNo'", RelativeLayout.class);
    target.mNoPlanView = Utils.findRequiredView(source, R.id.main_bottom_item_plan_no_tv, "field 'mNoPlanView'");
    // Click targets are looked up by literal ids with a required lookup; a missing view fails
    // binding, just as for the fields.
    view = Utils.findRequiredView(source, 2131363024, "method 'onClick'");
    view2131363024 = view;
    // Butter Knife's debouncing listener ignores further clicks on all such listeners until the
    // main thread posts its re-enable, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target goes to the same onClick, which must tell them apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363029, "method 'onClick'");
    view2131363029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363033, "method 'onClick'");
    view2131363033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363023, "method 'onClick'");
    view2131363023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363051, "method 'onClick'");
    view2131363051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363055, "method 'onClick'");
    view2131363055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363050, "method 'onClick'");
    view2131363050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363040, "method 'onClick'");
    view2131363040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363042, "method 'onClick'");
    view2131363042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar's right view is added after binding, so this id is optional.
    view = source.findViewById(2131363044);
    if (view != null) {
      // Stored only when found; unbind relies on this field being null otherwise.
      view2131363044 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the fields by the activity throws a NullPointerException,
    // so unbind belongs at the end of the activity's life.
    target.mDrawerLayout = null;
    target.mFirstContentTv = null;
    target.mSecondContentTv = null;
    target.mFirstTimeTv = null;
    target.mSecondTimeTv = null;
    target.mStepShowTv = null;
    target.mSleepShowTv = null;
    target.mElectricityTv = null;
    target.mSwipeRefreshLayout = null;
    target.mSmartToolbar = null;
    target.mIvElectricity = null;
    target.mIpvStep = null;
    target.mIpvSleep = null;
    target.mLeftView = null;
    target.mSmartEProView = null;
    target.mSleepBar = null;
    target.mStepBar = null;
    target.mRlMainBottomItemPlanNo = null;
    target.mNoPlanView = null;

    // Removing the listener drops its reference to the activity. No null check is needed because
    // each of these views was required during binding.
    view2131363024.setOnClickListener(null);
    view2131363024 = null;
    view2131363029.setOnClickListener(null);
    view2131363029 = null;
    view2131363033.setOnClickListener(null);
    view2131363033 = null;
    view2131363023.setOnClickListener(null);
    view2131363023 = null;
    view2131363051.setOnClickListener(null);
    view2131363051 = null;
    view2131363055.setOnClickListener(null);
    view2131363055 = null;
    view2131363050.setOnClickListener(null);
    view2131363050 = null;
    view2131363040.setOnClickListener(null);
    view2131363040 = null;
    view2131363042.setOnClickListener(null);
    view2131363042 = null;
    // The optional view may never have been found, so only this one is checked.
    if (view2131363044 != null) {
      view2131363044.setOnClickListener(null);
      view2131363044 = null;
    }
  }
}
