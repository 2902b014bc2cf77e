/*
 * Binds AgainActivity's toolbar and its six PlanListItemView rows pliv0 to pliv5. Each row gets a
 * debouncing click listener that calls onViewClicked, and unbind clears the fields and then the
 * listeners.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.CustomWheelView;
import com.smart.smartui.stateUi.PlanListItemView;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.utils.CustomWeelViewDialogUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgainActivity_ViewBinding implements Unbinder {
  private AgainActivity target;

  /**
   * Each row is held again as a plain View so unbind can detach its listener. These are the same
   * objects as pliv0 to pliv5.
   */
  private View view_pliv_0;
  private View view_pliv_1;
  private View view_pliv_2;
  private View view_pliv_3;
  private View view_pliv_4;
  private View view_pliv_5;

  @UiThread
  public AgainActivity_ViewBinding(AgainActivity target) {
    // Uses the window's decor view as the search root, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainActivity_ViewBinding(final AgainActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws with the quoted field name if the id is absent or the view is not a
    // PlanListItemView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.pliv0 = Utils.findRequiredViewAsType(source, R.id.pliv_0, "field 'pliv0'", PlanListItemView.class);
    target.pliv1 = Utils.findRequiredViewAsType(source, R.id.pliv_1, "field 'pliv1'", PlanListItemView.class);
    target.pliv2 = Utils.findRequiredViewAsType(source, R.id.pliv_2, "field 'pliv2'", PlanListItemView.class);
    target.pliv3 = Utils.findRequiredViewAsType(source, R.id.pliv_3, "field 'pliv3'", PlanListItemView.class);
    target.pliv4 = Utils.findRequiredViewAsType(source, R.id.pliv_4, "field 'pliv4'", PlanListItemView.class);
    target.pliv5 = Utils.findRequiredViewAsType(source, R.id.pliv_5, "field 'pliv5'", PlanListItemView.class);
    // The same row is looked up again as a View for the click.
    view = Utils.findRequiredView(source, R.id.pliv_0, "method 'onViewClicked'");
    view_pliv_0 = view;
    // A debounced listener ignores a second tap posted before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share this method, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_1, "method 'onViewClicked'");
    view_pliv_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_2, "method 'onViewClicked'");
    view_pliv_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_3, "method 'onViewClicked'");
    view_pliv_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_4, "method 'onViewClicked'");
    view_pliv_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_5, "method 'onViewClicked'");
    view_pliv_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainActivity target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's row fields become null here, so code running after unbind must not use them.
    target.toolbar = null;
    target.pliv0 = null;
    target.pliv1 = null;
    target.pliv2 = null;
    target.pliv3 = null;
    target.pliv4 = null;
    target.pliv5 = null;
    // Each listener is removed before its reference is dropped, so the row no longer holds the
    // activity through its listener.
    view_pliv_0.setOnClickListener(null);
    view_pliv_0 = null;
    view_pliv_1.setOnClickListener(null);
    view_pliv_1 = null;
    view_pliv_2.setOnClickListener(null);
    view_pliv_2 = null;
    view_pliv_3.setOnClickListener(null);
    view_pliv_3 = null;
    view_pliv_4.setOnClickListener(null);
    view_pliv_4 = null;
    view_pliv_5.setOnClickListener(null);
    view_pliv_5 = null;
  }
}
