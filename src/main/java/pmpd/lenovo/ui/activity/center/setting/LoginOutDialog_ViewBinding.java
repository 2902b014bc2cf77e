/*
 * Fills LoginOutDialog's two text fields from the dialog window's view tree and clears them again
 * on unbind, which throws if called twice. It attaches no click listeners because the dialog wires
 * those itself in onCreate.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pmpd.lenovo.R;

public class LoginOutDialog_ViewBinding implements Unbinder {
  private LoginOutDialog target;

  @UiThread
  public LoginOutDialog_ViewBinding(LoginOutDialog target) {
    // Searches the window decor view, so the dialog's content must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOutDialog_ViewBinding(LoginOutDialog target, View source) {
    this.target = target;

    target.mTvLoginOut = Utils.findRequiredViewAsType(source, R.id.dialog_tv_loginOut, "field 'mTvLoginOut'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.dialog_tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginOut = null;
    target.mTvCancel = null;
  }
}
