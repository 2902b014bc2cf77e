/*
 * Connects BindPhoneActivity's annotated fields to the views in its layout and routes clicks on
 * four of them to onClickView. The constructor looks up each view by id and keeps the clickable
 * ones in the view fields, so that unbind can detach their listeners. unbind clears everything and
 * may be called only once.
 */
package pmpd.lenovo.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private BindPhoneActivity target;

  private View view2131362037;

  private View view2131362030;

  private View view2131362035;

  private View view2131362036;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the whole window, so it must run after setContentView, as BindPhoneActivity's
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SmartToolbar.class);
    target.llCountryName = Utils.findRequiredViewAsType(source, R.id.register_act_ll, "field 'llCountryName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onClickView'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Kept only so that unbind can remove the listener.
    view2131362037 = view;
    // Debounced listener that forwards the tap to onClickView, where the view id picks the action;
    // the other three clickable views get the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tip_tv = Utils.findRequiredViewAsType(source, R.id.top_tip_tv, "field 'tip_tv'", TextView.class);
    target.lines = Utils.findRequiredView(source, R.id.register_act_line, "field 'lines'");
    target.countryName = Utils.findRequiredViewAsType(source, R.id.register_country_name, "field 'countryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_country, "field 'countryChoose' and method 'onClickView'");
    target.countryChoose = Utils.castView(view, R.id.choose_country, "field 'countryChoose'", TextView.class);
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_act_get_check_num, "field 'checkCode' and method 'onClickView'");
    target.checkCode = Utils.castView(view, R.id.register_act_get_check_num, "field 'checkCode'", TextView.class);
    view2131362035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_act_next, "field 'tvNext' and method 'onClickView'");
    target.tvNext = Utils.castView(view, R.id.register_act_next, "field 'tvNext'", TextView.class);
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.register_act_phone, "field 'tvPhone'", MaterialEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.register_act_check_num, "field 'tvCode'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to the layout's views.
    target.toolbar = null;
    target.llCountryName = null;
    target.tvEmail = null;
    target.tip_tv = null;
    target.lines = null;
    target.countryName = null;
    target.countryChoose = null;
    target.checkCode = null;
    target.tvNext = null;
    target.tvPhone = null;
    target.tvCode = null;

    // Detaching the listeners removes each view's link back to the activity.
    view2131362037.setOnClickListener(null);
    view2131362037 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
    view2131362035.setOnClickListener(null);
    view2131362035 = null;
    view2131362036.setOnClickListener(null);
    view2131362036 = null;
  }
}
