/*
 * Fills the activity's view fields with views looked up by id and clears them again. The
 * constructor fills eight fields from a source view, and unbind nulls the same eight fields. The
 * two lists must stay in step whenever a field is added or removed.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.smartChart.chart.SmartBarView;
import com.smart.smartui.baseView.smartChart.chart.SmartLineView;

import pmpd.lenovo.R;

public class SportDistanceActivity_ViewBinding implements Unbinder {
  private SportDistanceActivity target;

  @UiThread
  public SportDistanceActivity_ViewBinding(SportDistanceActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDistanceActivity_ViewBinding(SportDistanceActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and
    // the quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_view, "field 'mSubtitleView'", DataSubtitleView.class);
    target.mTextDistanceTv = Utils.findRequiredViewAsType(source, R.id.text_distance_tv, "field 'mTextDistanceTv'", TextView.class);
    target.mTextCompleteTv = Utils.findRequiredViewAsType(source, R.id.text_complete_tv, "field 'mTextCompleteTv'", TextView.class);
    target.mTextDistancePerTv = Utils.findRequiredViewAsType(source, R.id.text_distance_per_tv, "field 'mTextDistancePerTv'", TextView.class);
    target.mTextDistancePerLayout = Utils.findRequiredViewAsType(source, R.id.text_distance_per_layout, "field 'mTextDistancePerLayout'", LinearLayout.class);
    target.mSmartLineView = Utils.findRequiredViewAsType(source, R.id.smart_line_view, "field 'mSmartLineView'", SmartLineView.class);
    target.mSmartBarView = Utils.findRequiredViewAsType(source, R.id.smart_bar_view, "field 'mSmartBarView'", SmartBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDistanceActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind call throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSubtitleView = null;
    target.mTextDistanceTv = null;
    target.mTextCompleteTv = null;
    target.mTextDistancePerTv = null;
    target.mTextDistancePerLayout = null;
    target.mSmartLineView = null;
    target.mSmartBarView = null;
  }
}
