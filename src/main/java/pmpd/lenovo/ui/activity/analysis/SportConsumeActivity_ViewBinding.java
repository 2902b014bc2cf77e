/*
 * Finds the seven views that SportConsumeActivity declares as fields and assigns them, then sets
 * them back to null on unbind. When only the activity is given, the search root is its window
 * decor view, so the content view must already be set. Every lookup is required and throws an
 * exception naming the field if the id is missing or the view has another class.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.smartChart.chart.SmartBarView;
import com.smart.smartui.baseView.smartChart.chart.SmartLineView;

import pmpd.lenovo.R;

public class SportConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound. unbind clears it, and a second unbind throws.
   */
  private SportConsumeActivity target;

  @UiThread
  public SportConsumeActivity_ViewBinding(SportConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportConsumeActivity_ViewBinding(SportConsumeActivity target, View source) {
    this.target = target;

    // The lookup returns the first view with this id under the root.
    target.mActConsumeAnalysisToolbar = Utils.findRequiredViewAsType(source, R.id.act_consume_analysis_toolbar, "field 'mActConsumeAnalysisToolbar'", SmartToolbar.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_view, "field 'mSubtitleView'", DataSubtitleView.class);
    target.mSmartLineView = Utils.findRequiredViewAsType(source, R.id.smart_line_view, "field 'mSmartLineView'", SmartLineView.class);
    target.mSmartBarView = Utils.findRequiredViewAsType(source, R.id.smart_bar_view, "field 'mSmartBarView'", SmartBarView.class);
    target.mAnalysisRunDataShowTv = Utils.findRequiredViewAsType(source, R.id.analysis_run_data_show_tv, "field 'mAnalysisRunDataShowTv'", TextView.class);
    target.mCalTv = Utils.findRequiredViewAsType(source, R.id.text_cal_tv, "field 'mCalTv'", TextView.class);
    target.mCompleteTv = Utils.findRequiredViewAsType(source, R.id.text_complete_tv, "field 'mCompleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding holds no activity reference
    // afterwards.
    this.target = null;

    target.mActConsumeAnalysisToolbar = null;
    target.mSubtitleView = null;
    target.mSmartLineView = null;
    target.mSmartBarView = null;
    target.mAnalysisRunDataShowTv = null;
    target.mCalTv = null;
    target.mCompleteTv = null;
  }
}
