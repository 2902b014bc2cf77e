/*
 * Binds AddPlanActivity's views through ButterKnife. The constructor looks up fifteen views into
 * the activity's fields and puts a debouncing click listener on seven of them, all of which call
 * onViewClicked. unbind undoes both and may run only once. The binding must be built after the
 * content view is set, because findRequiredView throws when an id is not in the tree.
 */
package pmpd.lenovo.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.dialog.DialogDataUtils;
import com.smart.smartui.stateUi.PlanListItemView;
import com.smart.smartui.stateUi.SmartWheelSelectDate;
import com.smart.smartui.stateUi.wheel.TimeWheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.plan.bean.WeekRepeat;
import pmpd.lenovo.plan.utils.DialogDeviceUtils;
import pmpd.lenovo.presenter.AddPlanContract;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.ToastUtils;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPlanActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is how a second unbind is detected.
   */
  private AddPlanActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. They are the same
   * objects as plivDate, plivWeakTime, plivAgain and fl_level_1 to fl_level_4.
   */
  private View view_pliv_date;
  private View view_pliv_weak_time;
  private View view_pliv_again;
  private View view_fl_choose_level_1;
  private View view_fl_choose_level_2;
  private View view_fl_choose_level_3;
  private View view_fl_choose_level_4;

  @UiThread
  public AddPlanActivity_ViewBinding(AddPlanActivity target) {
    // Searches from the window's decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPlanActivity_ViewBinding(final AddPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given class and throws with the quoted field description if the id
    // is missing or the type differs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.pliv = Utils.findRequiredViewAsType(source, R.id.pliv, "field 'pliv'", PlanListItemView.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", View.class);
    target.iv_level_1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_level_1, "field 'iv_level_1'", ImageView.class);
    target.iv_level_2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_level_2, "field 'iv_level_2'", ImageView.class);
    target.iv_level_3 = Utils.findRequiredViewAsType(source, R.id.iv_choose_level_3, "field 'iv_level_3'", ImageView.class);
    target.iv_level_4 = Utils.findRequiredViewAsType(source, R.id.iv_choose_level_4, "field 'iv_level_4'", ImageView.class);
    target.plivDate = Utils.findRequiredViewAsType(source, R.id.pliv_date, "field 'plivDate'", PlanListItemView.class);
    target.plivWeakTime = Utils.findRequiredViewAsType(source, R.id.pliv_weak_time, "field 'plivWeakTime'", PlanListItemView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.plivAgain = Utils.findRequiredViewAsType(source, R.id.pliv_again, "field 'plivAgain'", PlanListItemView.class);
    target.fl_level_1 = Utils.findRequiredViewAsType(source, R.id.fl_choose_level_1, "field 'fl_level_1'", FrameLayout.class);
    target.fl_level_2 = Utils.findRequiredViewAsType(source, R.id.fl_choose_level_2, "field 'fl_level_2'", FrameLayout.class);
    target.fl_level_3 = Utils.findRequiredViewAsType(source, R.id.fl_choose_level_3, "field 'fl_level_3'", FrameLayout.class);
    target.fl_level_4 = Utils.findRequiredViewAsType(source, R.id.fl_choose_level_4, "field 'fl_level_4'", FrameLayout.class);
    // pliv_date is found a second time, now as a plain View for the click, and it returns the same
    // object stored in plivDate.
    view = Utils.findRequiredView(source, R.id.pliv_date, "method 'onViewClicked'");
    view_pliv_date = view;
    // A debounced listener ignores further clicks posted before the main thread has handled the
    // first, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, which must tell the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_weak_time, "method 'onViewClicked'");
    view_pliv_weak_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pliv_again, "method 'onViewClicked'");
    view_pliv_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four level frames carry the clicks, while the iv_level images inside them are bound only
    // as fields.
    view = Utils.findRequiredView(source, R.id.fl_choose_level_1, "method 'onViewClicked'");
    view_fl_choose_level_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_level_2, "method 'onViewClicked'");
    view_fl_choose_level_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_level_3, "method 'onViewClicked'");
    view_fl_choose_level_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_level_4, "method 'onViewClicked'");
    view_fl_choose_level_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Any subclass overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPlanActivity target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references. After this, any code in the activity that reads these
    // fields gets null.
    target.toolbar = null;
    target.pliv = null;
    target.lineTop = null;
    target.iv_level_1 = null;
    target.iv_level_2 = null;
    target.iv_level_3 = null;
    target.iv_level_4 = null;
    target.plivDate = null;
    target.plivWeakTime = null;
    target.etRemark = null;
    target.plivAgain = null;
    target.fl_level_1 = null;
    target.fl_level_2 = null;
    target.fl_level_3 = null;
    target.fl_level_4 = null;
    // Each listener is detached before its reference is dropped, otherwise the view keeps the
    // anonymous listener and through it the activity.
    view_pliv_date.setOnClickListener(null);
    view_pliv_date = null;
    view_pliv_weak_time.setOnClickListener(null);
    view_pliv_weak_time = null;
    view_pliv_again.setOnClickListener(null);
    view_pliv_again = null;
    view_fl_choose_level_1.setOnClickListener(null);
    view_fl_choose_level_1 = null;
    view_fl_choose_level_2.setOnClickListener(null);
    view_fl_choose_level_2 = null;
    view_fl_choose_level_3.setOnClickListener(null);
    view_fl_choose_level_3 = null;
    view_fl_choose_level_4.setOnClickListener(null);
    view_fl_choose_level_4 = null;
  }
}
