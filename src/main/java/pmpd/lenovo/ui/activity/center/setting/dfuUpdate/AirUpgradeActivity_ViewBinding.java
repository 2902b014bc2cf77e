/*
 * Binds the upgrade screen's toolbar into the given AirUpgradeActivity's mToolbar, and unbind
 * nulls it again. No listeners are attached, so no views are kept here.
 */
package pmpd.lenovo.ui.activity.center.setting.dfuUpdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import pmpd.lenovo.R;

public class AirUpgradeActivity_ViewBinding implements Unbinder {
  private AirUpgradeActivity target;

  @UiThread
  public AirUpgradeActivity_ViewBinding(AirUpgradeActivity target) {
    // Looks up views in the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirUpgradeActivity_ViewBinding(final AirUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the toolbar id is missing or the view is not a SmartToolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirUpgradeActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
