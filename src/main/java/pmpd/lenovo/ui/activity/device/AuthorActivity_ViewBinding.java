/*
 * Butter Knife binding for AuthorActivity: it looks up the toolbar view by id in the given root
 * and stores it in the activity's field. unbind() clears that field and can be called only once.
 */
package pmpd.lenovo.ui.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class AuthorActivity_ViewBinding implements Unbinder {
  private AuthorActivity target;

  @UiThread
  public AuthorActivity_ViewBinding(AuthorActivity target) {
    // With no root view given, lookups run against the window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorActivity_ViewBinding(AuthorActivity target, View source) {
    this.target = target;

    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartToolbar = null;
  }
}
