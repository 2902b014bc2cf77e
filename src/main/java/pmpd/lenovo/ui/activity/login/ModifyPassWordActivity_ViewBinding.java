/*
 * Binds ModifyPassWordActivity's password field, toolbar and register button, and routes debounced
 * clicks on the button to onClickView. unbind must run only once and clears the three fields and
 * the button's listener.
 */
package pmpd.lenovo.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  /**
   * Holds the button only so unbind can detach its listener.
   */
  private View viewSetPasswordBtnRegister;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.setPassword_edit_password, "field 'etPassword'", MaterialEditText.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.setPassword_btn_register, "field 'tvRegister' and method 'onClickView'");
    // The cast to TextView fails during binding if the view has another type.
    target.tvRegister = Utils.castView(view, R.id.setPassword_btn_register, "field 'tvRegister'", TextView.class);
    viewSetPasswordBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.tvRegister = null;
    target.toolbar = null;

    // No null check: the required lookup above ensures this view was set.
    viewSetPasswordBtnRegister.setOnClickListener(null);
    viewSetPasswordBtnRegister = null;
  }
}
