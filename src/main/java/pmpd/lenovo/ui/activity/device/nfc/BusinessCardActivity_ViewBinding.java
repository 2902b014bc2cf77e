/*
 * Binds BusinessCardActivity's annotated fields to views for ButterKnife. The constructor looks up
 * each required view by id under the given root, casts it where a type is needed, and assigns it
 * to the activity's protected fields. It also routes create-button clicks to target.onClick
 * through a debouncing listener. unbind nulls every bound field, removes that listener, and drops
 * the target, so calling it twice throws.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import pmpd.lenovo.R;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  private BusinessCardActivity target;

  private View mBtnCreateView;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // With no explicit root, the window's decor view is used, so the lookup covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.businessCard_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mLayoutNone = Utils.findRequiredView(source, R.id.businessCard_layout_none, "field 'mLayoutNone'");
    target.mTvSynchronize = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_synchronize, "field 'mTvSynchronize'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.businessCard_btn_create, "field 'mBtnCreate' and method 'onClick'");
    target.mBtnCreate = Utils.castView(view, R.id.businessCard_btn_create, "field 'mBtnCreate'", Button.class);
    // The raw view is kept so unbind can detach its click listener after the target's fields are
    // cleared.
    mBtnCreateView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not launch ContactPersonActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHas = Utils.findRequiredView(source, R.id.businessCard_layout_has, "field 'mLayoutHas'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_office, "field 'mTvOffice'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_url, "field 'mTvUrl'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.businessCard_tv_address, "field 'mTvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLayoutNone = null;
    target.mTvSynchronize = null;
    target.mBtnCreate = null;
    target.mLayoutHas = null;
    target.mTvUserName = null;
    target.mTvOffice = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvUrl = null;
    target.mTvCompany = null;
    target.mTvAddress = null;

    // The listener captures the target, so removing it lets the activity be released after
    // unbinding.
    mBtnCreateView.setOnClickListener(null);
    mBtnCreateView = null;
  }
}
