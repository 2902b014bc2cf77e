/*
 * Assigns and clears the toolbar and subtitle fields of HeartRateActivity. Construction looks both
 * ids up in the source view, which is the window's decor view unless one is passed in. unbind sets
 * the fields to null, and because the first call also nulls target, a second call throws
 * IllegalStateException.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class HeartRateActivity_ViewBinding implements Unbinder {
  private HeartRateActivity target;

  @UiThread
  public HeartRateActivity_ViewBinding(HeartRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRateActivity_ViewBinding(HeartRateActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested class, with the field named
    // in the message.
    target.mActHeartRateToolbar = Utils.findRequiredViewAsType(source, R.id.act_heart_rate_toolbar, "field 'mActHeartRateToolbar'", SmartToolbar.class);
    target.mHeartSubtitleView = Utils.findRequiredViewAsType(source, R.id.heart_subtitle_view, "field 'mHeartSubtitleView'", DataSubtitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent for any later call.
    this.target = null;

    target.mActHeartRateToolbar = null;
    target.mHeartSubtitleView = null;
  }
}
