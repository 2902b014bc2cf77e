/*
 * Binds the views of the StepAnalysisActivity layout to the activity's fields, sends clicks on
 * three of them to the activity's onClick, and undoes both in unbind. The constructor looks up
 * each required view by id under a source view and assigns it to the matching activity field. The
 * source is the window's decor view unless one is passed in. The three clickable views are also
 * kept in fields here so that unbind can detach their listeners. Create the binding on the UI
 * thread after the content view is set, and call unbind only once.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.DataSubtitleView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.baseView.smartChart.chart.SmartBarView;
import com.smart.smartui.baseView.smartChart.chart.SmartLineView;

import pmpd.lenovo.R;

public class StepAnalysisActivity_ViewBinding implements Unbinder {
  private StepAnalysisActivity target;

  /**
   * Keeps the bottom-left card so that unbind can remove the click listener set on it.
   */
  private View view2131689750;

  /**
   * Keeps the bottom-right card so that unbind can remove its click listener.
   */
  private View view2131689751;

  /**
   * Keeps the steps text view so that unbind can remove its click listener.
   */
  private View view2131689553;

  @UiThread
  public StepAnalysisActivity_ViewBinding(StepAnalysisActivity target) {
    // Searches from the activity's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepAnalysisActivity_ViewBinding(final StepAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTextCompleteTv = Utils.findRequiredViewAsType(source, R.id.text_complete_tv, "field 'mTextCompleteTv'", TextView.class);
    target.mTextSmartLineView = Utils.findRequiredViewAsType(source, R.id.text_smart_line_view, "field 'mTextSmartLineView'", SmartLineView.class);
    target.mAnalysisStepPercentageTv = Utils.findRequiredViewAsType(source, R.id.analysis_step_percentage_tv, "field 'mAnalysisStepPercentageTv'", TextView.class);
    // Lookup and cast are separate steps, so the same view reference can fill the field, be stored
    // for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.analysis_bottom_left_view, "field 'mAnalysisBottomLeftView' and method 'onClick'");
    target.mAnalysisBottomLeftView = Utils.castView(view, R.id.analysis_bottom_left_view, "field 'mAnalysisBottomLeftView'", CardView.class);
    view2131689750 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share the activity's single onClick, which has to tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.analysis_bottom_right_view, "field 'mAnalysisBottomRightView' and method 'onClick'");
    target.mAnalysisBottomRightView = Utils.castView(view, R.id.analysis_bottom_right_view, "field 'mAnalysisBottomRightView'", CardView.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAnalysisStepDataShowTv = Utils.findRequiredViewAsType(source, R.id.analysis_step_data_show_tv, "field 'mAnalysisStepDataShowTv'", TextView.class);
    target.mAnalysisRunPercentageTv = Utils.findRequiredViewAsType(source, R.id.analysis_run_percentage_tv, "field 'mAnalysisRunPercentageTv'", TextView.class);
    target.mAnalysisRunDataShowTv = Utils.findRequiredViewAsType(source, R.id.analysis_run_data_show_tv, "field 'mAnalysisRunDataShowTv'", TextView.class);
    target.mActStepAnalysisToolbar = Utils.findRequiredViewAsType(source, R.id.act_step_analysis_toolbar, "field 'mActStepAnalysisToolbar'", SmartToolbar.class);
    view = Utils.findRequiredView(source, R.id.text_steps_tv, "field 'mTextStepsTv' and method 'onClick'");
    target.mTextStepsTv = Utils.castView(view, R.id.text_steps_tv, "field 'mTextStepsTv'", TextView.class);
    view2131689553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_view, "field 'mSubtitleView'", DataSubtitleView.class);
    target.mTextSmartBarView = Utils.findRequiredViewAsType(source, R.id.text_smart_bar_view, "field 'mTextSmartBarView'", SmartBarView.class);
    target.mTextStepPerTv = Utils.findRequiredViewAsType(source, R.id.text_step_per_tv, "field 'mTextStepPerTv'", TextView.class);
    target.mTextStepPerLayout = Utils.findRequiredViewAsType(source, R.id.text_step_per_layout, "field 'mTextStepPerLayout'", LinearLayout.class);
    target.rlNoHeight = Utils.findRequiredViewAsType(source, R.id.rl_no_height, "field 'rlNoHeight'", RelativeLayout.class);
    target.llHaveHeight = Utils.findRequiredViewAsType(source, R.id.ll_have_height, "field 'llHaveHeight'", LinearLayout.class);
    target.rlNoWeight = Utils.findRequiredViewAsType(source, R.id.rl_no_weight, "field 'rlNoWeight'", RelativeLayout.class);
    target.llHaveWeight = Utils.findRequiredViewAsType(source, R.id.ll_have_weight, "field 'llHaveWeight'", LinearLayout.class);
    target.tvStepPerDes = Utils.findRequiredViewAsType(source, R.id.tv_step_per_des, "field 'tvStepPerDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepAnalysisActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call fail the check
    // above.
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.mTextCompleteTv = null;
    target.mTextSmartLineView = null;
    target.mAnalysisStepPercentageTv = null;
    target.mAnalysisBottomLeftView = null;
    target.mAnalysisBottomRightView = null;
    target.mAnalysisStepDataShowTv = null;
    target.mAnalysisRunPercentageTv = null;
    target.mAnalysisRunDataShowTv = null;
    target.mActStepAnalysisToolbar = null;
    target.mTextStepsTv = null;
    target.mSubtitleView = null;
    target.mTextSmartBarView = null;
    target.mTextStepPerTv = null;
    target.mTextStepPerLayout = null;
    target.rlNoHeight = null;
    target.llHaveHeight = null;
    target.rlNoWeight = null;
    target.llHaveWeight = null;
    target.tvStepPerDes = null;

    // Removes the listeners, which capture the activity, so the views no longer reach it.
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689553.setOnClickListener(null);
    view2131689553 = null;
  }
}
