/*
 * Binds the toolbar and RecyclerView fields of HistoryDataActivity from a source view and releases
 * them in unbind. The one-argument constructor searches the window's decor view. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class HistoryDataActivity_ViewBinding implements Unbinder {
  private HistoryDataActivity target;

  @UiThread
  public HistoryDataActivity_ViewBinding(HistoryDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDataActivity_ViewBinding(HistoryDataActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception whose message names the field.
    target.mActHistoryDataToolbar = Utils.findRequiredViewAsType(source, R.id.act_history_data_toolbar, "field 'mActHistoryDataToolbar'", SmartToolbar.class);
    target.mActHistoryDataRecycle = Utils.findRequiredViewAsType(source, R.id.act_history_data_recycle, "field 'mActHistoryDataRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target afterwards marks this binding as used up.
    this.target = null;

    target.mActHistoryDataToolbar = null;
    target.mActHistoryDataRecycle = null;
  }
}
