/*
 * Binds the add-activity screen's toolbar into the given AddActiveActivity's mSmartToolbar, and
 * unbind nulls it again. No listeners are involved, so no views are held here.
 */
package pmpd.lenovo.ui.activity.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.smart.smartui.baseView.SmartToolbar;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.presenter.AddActiveContract;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddActiveActivity_ViewBinding implements Unbinder {
  private AddActiveActivity target;


  @UiThread
  public AddActiveActivity_ViewBinding(AddActiveActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActiveActivity_ViewBinding(final AddActiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the toolbar id is missing or the view is not a SmartToolbar.
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActiveActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartToolbar = null;
  }
}
