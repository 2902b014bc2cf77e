/*
 * Finds the toolbar of RecordBodyInfoActivity in the given view, or in the window's decor view,
 * and stores it in the activity's field. unbind clears that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class RecordBodyInfoActivity_ViewBinding implements Unbinder {
  private RecordBodyInfoActivity target;

  @UiThread
  public RecordBodyInfoActivity_ViewBinding(RecordBodyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordBodyInfoActivity_ViewBinding(RecordBodyInfoActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a
    // SmartToolbar.
    target.mActRecordToolbar = Utils.findRequiredViewAsType(source, R.id.act_record_toolbar, "field 'mActRecordToolbar'", SmartToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordBodyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActRecordToolbar = null;
  }
}
