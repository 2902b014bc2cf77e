/*
 * Binds the today plan screen's toolbar, slide list, the ll_default layout and its tip image and
 * tip text into TodayPlanActivity fields. unbind sets all five back to null. Lookups search the
 * window's decor view unless a root view is given. Any missing id or mismatched class throws
 * during binding, and unbind may run once per binding.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.ListSlideView;
import java.util.ArrayList;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.adapter.PlanListAdapter;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.presenter.TodayPlanContract;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TodayPlanActivity_ViewBinding implements Unbinder {
  private TodayPlanActivity target;


  @UiThread
  public TodayPlanActivity_ViewBinding(TodayPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayPlanActivity_ViewBinding(final TodayPlanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    // The id lv_plan fills the field lsv here, while on the plan screen the same id fills lvPlan.
    target.lsv = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lsv'", ListSlideView.class);
    // All three of these are required lookups, so the layout must contain them whatever the list
    // holds.
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.ivImgTip = Utils.findRequiredViewAsType(source, R.id.ivImgTip, "field 'ivImgTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.lsv = null;
    target.llDefault = null;
    target.ivImgTip = null;
    target.tvTip = null;
  }
}
