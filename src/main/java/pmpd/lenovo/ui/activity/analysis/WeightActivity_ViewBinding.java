/*
 * Assigns the weight screen's toolbar and list views to WeightActivity's fields, searching by id
 * under a source view, and nulls those fields again in unbind. A second unbind call throws.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class WeightActivity_ViewBinding implements Unbinder {
  private WeightActivity target;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target, View source) {
    this.target = target;

    target.mActWeightToolbar = Utils.findRequiredViewAsType(source, R.id.act_weight_toolbar, "field 'mActWeightToolbar'", SmartToolbar.class);
    target.mActWeightList = Utils.findRequiredViewAsType(source, R.id.act_weight_list, "field 'mActWeightList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightActivity target = this.target;
    // The target is cleared first, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActWeightToolbar = null;
    target.mActWeightList = null;
  }
}
