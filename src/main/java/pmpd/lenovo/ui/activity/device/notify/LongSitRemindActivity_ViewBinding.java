/*
 * Connects LongSitRemindActivity's toolbar and recycler fields to their views by id. It looks them
 * up in the window's decor view or in a given root. unbind clears both fields and throws
 * IllegalStateException if it is called a second time.
 */
package pmpd.lenovo.ui.activity.device.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class LongSitRemindActivity_ViewBinding implements Unbinder {
  private LongSitRemindActivity target;

  @UiThread
  public LongSitRemindActivity_ViewBinding(LongSitRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongSitRemindActivity_ViewBinding(LongSitRemindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // field in the message.
    target.mActSitToolbar = Utils.findRequiredViewAsType(source, R.id.act_sit_toolbar, "field 'mActSitToolbar'", SmartToolbar.class);
    target.mActSitRecycler = Utils.findRequiredViewAsType(source, R.id.act_sit_recycler, "field 'mActSitRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongSitRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActSitToolbar = null;
    target.mActSitRecycler = null;
  }
}
