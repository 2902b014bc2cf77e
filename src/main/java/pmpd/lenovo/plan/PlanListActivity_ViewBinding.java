/*
 * Connects PlanListActivity's view fields to the views in its layout, sends taps on the
 * completed-items card to the activity's onClickView, and undoes all of this in unbind. Each field
 * is looked up by id under a source view and checked against the expected class, so a missing id
 * or a wrong view type makes construction fail rather than leave a null field. The activity's
 * layout must already be set when this is built, and unbind may run only once.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;

import pmpd.lenovo.R;

public class PlanListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private PlanListActivity target;

  /**
   * Keeps the clickable card so unbind can still detach its listener after the activity's field
   * has been nulled.
   */
  private View view2131362302;

  @UiThread
  public PlanListActivity_ViewBinding(PlanListActivity target) {
    // With no explicit root, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvCompleteSum = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvCompleteSum'", TextView.class);
    target.tvOverdueNum = Utils.findRequiredViewAsType(source, R.id.tv_overdueNum, "field 'tvOverdueNum'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    // The card is both a field and a click source, so it is fetched untyped first and then cast,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.card_show_complete, "field 'cardShowComplete' and method 'onClickView'");
    target.cardShowComplete = Utils.castView(view, R.id.card_show_complete, "field 'cardShowComplete'", CardView.class);
    view2131362302 = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvShowComplete = Utils.findRequiredViewAsType(source, R.id.tv_showComplete, "field 'tvShowComplete'", TextView.class);
    target.lvPlan = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lvPlan'", ListSlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.llCreate = null;
    target.ivTips = null;
    target.tvTips = null;
    target.llStatus = null;
    target.tvCompleteSum = null;
    target.tvOverdueNum = null;
    target.llDefault = null;
    target.cardShowComplete = null;
    target.tvShowComplete = null;
    target.lvPlan = null;

    // Removing the listener means the card no longer references the activity through the anonymous
    // class.
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
  }
}
