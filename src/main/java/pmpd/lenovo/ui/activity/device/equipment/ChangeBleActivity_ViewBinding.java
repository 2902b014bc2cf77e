/*
 * Binds ChangeBleActivity's toolbar and the change_ble_edit text field to its fields on
 * construction, and nulls them in unbind. No listeners are set, so there is nothing else to undo.
 */
package pmpd.lenovo.ui.activity.device.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import pmpd.lenovo.R;

public class ChangeBleActivity_ViewBinding implements Unbinder {
  private ChangeBleActivity target;

  @UiThread
  public ChangeBleActivity_ViewBinding(ChangeBleActivity target) {
    // Uses the decor view as the root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBleActivity_ViewBinding(final ChangeBleActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mChangeBleEdit = Utils.findRequiredViewAsType(source, R.id.change_ble_edit, "field 'mChangeBleEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBleActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mChangeBleEdit = null;
  }
}
