/*
 * Looks up the fourteen views that SleepAnalysisActivity declares as fields and stores each one in
 * its field, then sets them all back to null on unbind. The one-argument constructor searches the
 * activity's window decor view, so it can only run after the activity's content view has been set.
 * The two-argument constructor searches any given root view instead. Every lookup is required: a
 * missing id, or a view of another class, stops construction with an exception that names the
 * field. unbind works once, and a second call throws.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.sleep.SmartSleepView;
import com.smart.smartui.baseView.smartChart.chart.SmartColorBarView;

import pmpd.lenovo.R;

public class SleepAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private SleepAnalysisActivity target;

  @UiThread
  public SleepAnalysisActivity_ViewBinding(SleepAnalysisActivity target) {
    // Uses the decor view as the root so that ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepAnalysisActivity_ViewBinding(SleepAnalysisActivity target, View source) {
    this.target = target;

    // Each id is matched to exactly one field. The quoted string is only used in the error message
    // when the lookup fails.
    target.mActSleepAnalysisToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mActSleepAnalysisToolbar'", SmartToolbar.class);
    target.mSleepSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_view, "field 'mSleepSubtitleView'", DataSubtitleView.class);
    target.mSleepSmartSleepView = Utils.findRequiredViewAsType(source, R.id.sleep_smart_sleep_view, "field 'mSleepSmartSleepView'", SmartSleepView.class);
    target.mSleepSmartListView = Utils.findRequiredViewAsType(source, R.id.sleep_smart_list_view, "field 'mSleepSmartListView'", ListView.class);
    target.mTextStepsTv = Utils.findRequiredViewAsType(source, R.id.text_steps_tv, "field 'mTextStepsTv'", TextView.class);
    target.mTextCompleteTv = Utils.findRequiredViewAsType(source, R.id.text_complete_tv, "field 'mTextCompleteTv'", TextView.class);
    target.mSleepSmartBarView = Utils.findRequiredViewAsType(source, R.id.sleep_smart_bar_view, "field 'mSleepSmartBarView'", SmartColorBarView.class);
    target.mSleepLineLayout = Utils.findRequiredViewAsType(source, R.id.sleep_line_layout, "field 'mSleepLineLayout'", LinearLayout.class);
    target.tvSleepWeak = Utils.findRequiredViewAsType(source, R.id.tv_sleep_weak, "field 'tvSleepWeak'", TextView.class);
    target.tvSleepDeep = Utils.findRequiredViewAsType(source, R.id.tv_sleep_deep, "field 'tvSleepDeep'", TextView.class);
    target.tvSleepWake = Utils.findRequiredViewAsType(source, R.id.tv_sleep_wake, "field 'tvSleepWake'", TextView.class);
    target.tvSleepWeakDescription = Utils.findRequiredViewAsType(source, R.id.tv_sleep_weak_description, "field 'tvSleepWeakDescription'", TextView.class);
    target.tvSleepDeepDescription = Utils.findRequiredViewAsType(source, R.id.tv_sleep_deep_description, "field 'tvSleepDeepDescription'", TextView.class);
    target.tvSleepWakeDescription = Utils.findRequiredViewAsType(source, R.id.tv_sleep_wake_description, "field 'tvSleepWakeDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even though the
    // local copy is still used below.
    this.target = null;

    // With each field nulled, the views can be released along with the window, and any later use
    // of a field throws a null reference error.
    target.mActSleepAnalysisToolbar = null;
    target.mSleepSubtitleView = null;
    target.mSleepSmartSleepView = null;
    target.mSleepSmartListView = null;
    target.mTextStepsTv = null;
    target.mTextCompleteTv = null;
    target.mSleepSmartBarView = null;
    target.mSleepLineLayout = null;
    target.tvSleepWeak = null;
    target.tvSleepDeep = null;
    target.tvSleepWake = null;
    target.tvSleepWeakDescription = null;
    target.tvSleepDeepDescription = null;
    target.tvSleepWakeDescription = null;
  }
}
