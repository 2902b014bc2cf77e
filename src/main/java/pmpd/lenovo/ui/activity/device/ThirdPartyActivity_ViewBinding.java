/*
 * Assigns ThirdPartyActivity's toolbar and list fields from views found under a root view, which
 * defaults to the window's decor view, and clears them in unbind. No click listeners are attached,
 * so unbind only clears target and nulls the two fields. A second unbind throws
 * IllegalStateException.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class ThirdPartyActivity_ViewBinding implements Unbinder {
  private ThirdPartyActivity target;

  @UiThread
  public ThirdPartyActivity_ViewBinding(ThirdPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyActivity_ViewBinding(ThirdPartyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these ids fails when bound.
    target.mActThirdToolbar = Utils.findRequiredViewAsType(source, R.id.act_third_toolbar, "field 'mActThirdToolbar'", SmartToolbar.class);
    target.mActThirdListView = Utils.findRequiredViewAsType(source, R.id.act_third_list_view, "field 'mActThirdListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActThirdToolbar = null;
    target.mActThirdListView = null;
  }
}
