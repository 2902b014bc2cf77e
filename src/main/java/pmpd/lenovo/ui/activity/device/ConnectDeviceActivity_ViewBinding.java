/*
 * Binds the connect-device screen's toolbar and a PlanListItemView into fields of the given
 * ConnectDeviceActivity, and routes clicks on that item to its onViewClicked. The clickable view
 * is also kept here, so unbind can detach its listener after clearing both fields.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.PlanListItemView;
import pmpd.lenovo.R;

public class ConnectDeviceActivity_ViewBinding implements Unbinder {
  private ConnectDeviceActivity target;

  /**
   * Kept so that unbind can remove the item's listener.
   */
  private View viewpliv;

  @UiThread
  public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target) {
    // Binds under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectDeviceActivity_ViewBinding(final ConnectDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    // Throws with the field and method names if the id is missing; castView then throws if the
    // view is not a PlanListItemView.
    view = Utils.findRequiredView(source, R.id.pliv, "field 'pliv' and method 'onViewClicked'");
    target.pliv = Utils.castView(view, R.id.pliv, "field 'pliv'", PlanListItemView.class);
    viewpliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDeviceActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pliv = null;
    // Removing the listener releases the target captured by the anonymous class.
    viewpliv.setOnClickListener(null);
    viewpliv = null;
  }
}
