/*
 * Finds the three views of LableActivity by id and assigns them to its fields, then clears those
 * fields on unbind.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class LableActivity_ViewBinding implements Unbinder {
  private LableActivity target;

  @UiThread
  public LableActivity_ViewBinding(LableActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LableActivity_ViewBinding(LableActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails with an error that names the field given in
    // the string.
    target.mRc = Utils.findRequiredViewAsType(source, R.id.lable_rc, "field 'mRc'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lable_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mEditAddLable = Utils.findRequiredViewAsType(source, R.id.lable_edit_addLable, "field 'mEditAddLable'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LableActivity target = this.target;
    // Because the target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRc = null;
    target.mToolbar = null;
    target.mEditAddLable = null;
  }
}
