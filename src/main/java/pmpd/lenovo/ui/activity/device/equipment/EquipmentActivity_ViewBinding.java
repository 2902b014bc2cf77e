/*
 * Connects EquipmentActivity's toolbar and recycler view fields to views in its layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any view it is given.
 */
package pmpd.lenovo.ui.activity.device.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class EquipmentActivity_ViewBinding implements Unbinder {
  private EquipmentActivity target;

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target, View source) {
    this.target = target;

    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartToolbar = null;
    target.mRecyclerView = null;
  }
}
