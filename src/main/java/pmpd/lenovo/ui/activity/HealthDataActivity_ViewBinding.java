/*
 * Connects HealthDataActivity's three annotated view fields to views found by id. The one-argument
 * constructor searches the activity window's decor view. Each lookup requires a view of the given
 * type under that id, and the quoted string names the field for error messages. unbind nulls the
 * fields and its own reference, so a second call throws IllegalStateException.
 */
package pmpd.lenovo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class HealthDataActivity_ViewBinding implements Unbinder {
  private HealthDataActivity target;

  @UiThread
  public HealthDataActivity_ViewBinding(HealthDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDataActivity_ViewBinding(HealthDataActivity target, View source) {
    this.target = target;

    target.mActHealthToolbar = Utils.findRequiredViewAsType(source, R.id.act_health_toolbar, "field 'mActHealthToolbar'", SmartToolbar.class);
    target.mActHealthRecycle = Utils.findRequiredViewAsType(source, R.id.act_health_recycle, "field 'mActHealthRecycle'", RecyclerView.class);
    target.mHealthTipTv = Utils.findRequiredViewAsType(source, R.id.act_health_tip, "field 'mHealthTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActHealthToolbar = null;
    target.mActHealthRecycle = null;
    target.mHealthTipTv = null;
  }
}
