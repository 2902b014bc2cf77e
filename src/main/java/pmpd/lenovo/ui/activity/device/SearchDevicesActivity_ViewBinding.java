/*
 * Butter Knife binding for SearchDevicesActivity. It looks up the toolbar, the device list and the
 * refresh layout by id in the given root, and stores them in the activity's fields. Each lookup is
 * required, so a missing view fails at bind time. unbind() nulls the three fields and can be
 * called only once per binding.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class SearchDevicesActivity_ViewBinding implements Unbinder {
  private SearchDevicesActivity target;

  @UiThread
  public SearchDevicesActivity_ViewBinding(SearchDevicesActivity target) {
    // The decor view is the default root, because it contains everything the activity set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDevicesActivity_ViewBinding(SearchDevicesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type, so layout mismatches show up on bind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.lvDevices = Utils.findRequiredViewAsType(source, R.id.lv_devices, "field 'lvDevices'", ListView.class);
    target.wrl = Utils.findRequiredViewAsType(source, R.id.wrl, "field 'wrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDevicesActivity target = this.target;
    // The target reference is cleared first, so a second call fails here and not partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled. Code that runs after unbinding, such as searchEnd,
    // must check them for null.
    target.toolbar = null;
    target.lvDevices = null;
    target.wrl = null;
  }
}
