/*
 * Connects UnitChildActivity's view fields to the views with their ids, and unbind clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup uses findRequiredViewAsType, which throws
 * if a view is missing or is not of the named type, and names the field in its message.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class UnitChildActivity_ViewBinding implements Unbinder {
  private UnitChildActivity target;

  @UiThread
  public UnitChildActivity_ViewBinding(UnitChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitChildActivity_ViewBinding(UnitChildActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.unit_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mRadiobtnFoot = Utils.findRequiredViewAsType(source, R.id.unit_radiobtn_foot, "field 'mRadiobtnFoot'", RadioButton.class);
    target.mRadiobtnMetric = Utils.findRequiredViewAsType(source, R.id.unit_radiobtn_metric, "field 'mRadiobtnMetric'", RadioButton.class);
    target.mTvFoot = Utils.findRequiredViewAsType(source, R.id.unit_tv_foot, "field 'mTvFoot'", TextView.class);
    target.mTvMetric = Utils.findRequiredViewAsType(source, R.id.unit_tv_metric, "field 'mTvMetric'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitChildActivity target = this.target;
    // The target field also records whether bindings are live, so a second unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRadiobtnFoot = null;
    target.mRadiobtnMetric = null;
    target.mTvFoot = null;
    target.mTvMetric = null;
  }
}
