/*
 * Binds the plan edit popup's four text rows (members, stop sharing, edit plans and cancel) into
 * PlanEditPopupWindow fields. Every click on them goes to its onClickView through a debouncing
 * listener. There is only the constructor that takes a root view, since a PopupWindow has no
 * window decor view to search. unbind nulls the fields, detaches the four listeners and throws if
 * called twice.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import pmpd.lenovo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanEditPopupWindow_ViewBinding implements Unbinder {
  private PlanEditPopupWindow target;

  /**
   * Hold the same views as member, stopShare, editPlans and cancel, kept so unbind can detach
   * their click listeners.
   */
  private View view_tv_mem;
  private View view_tv_stop_share;
  private View view_tv_edit_plans;
  private View view_tv_cancel;

  @UiThread
  public PlanEditPopupWindow_ViewBinding(final PlanEditPopupWindow target, View source) {
    this.target = target;

    View view;
    target.member = Utils.findRequiredViewAsType(source, R.id.tv_mem, "field 'member'", TextView.class);
    target.stopShare = Utils.findRequiredViewAsType(source, R.id.tv_stop_share, "field 'stopShare'", TextView.class);
    target.editPlans = Utils.findRequiredViewAsType(source, R.id.tv_edit_plans, "field 'editPlans'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
    // Same view as member, found again untyped for its click; a missing view throws with the
    // method named.
    view = Utils.findRequiredView(source, R.id.tv_mem, "method 'onClickView'");
    view_tv_mem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel uses this same handler, so onClickView has to branch on the clicked view p0 for
        // all four rows.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_share, "method 'onClickView'");
    view_tv_stop_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_plans, "method 'onClickView'");
    view_tv_edit_plans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanEditPopupWindow target = this.target;
    // A second unbind throws here, before any null listener view could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member = null;
    target.stopShare = null;
    target.editPlans = null;
    target.cancel = null;
    // Detaching each listener drops its reference to the popup through target.
    view_tv_mem.setOnClickListener(null);
    view_tv_mem = null;
    view_tv_stop_share.setOnClickListener(null);
    view_tv_stop_share = null;
    view_tv_edit_plans.setOnClickListener(null);
    view_tv_edit_plans = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
  }
}
