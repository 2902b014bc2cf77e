/*
 * Binds the settings screen's views into fields of the given SettingActivity. Clicks on account
 * bind, unit, about system, log out, debug and change password all go to its single onClick. Each
 * of these six views is found, cast, stored in a field here and given a debouncing listener. The
 * toolbar and the delete-user text are bound without listeners. unbind nulls the eight activity
 * fields and then detaches the six listeners.
 */
package pmpd.lenovo.ui.activity.center.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import pmpd.lenovo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Six clickable views are kept so unbind can remove their listeners, because the activity's
   * fields are nulled first.
   */
  private View viewSettingViewAccountBind;

  private View viewSettingViewUnit;

  private View viewSettingTvAboutSystem;

  private View viewSettingTvLoginOut;

  private View viewSettingViewChangePassword;

  private View viewSettingViewDebug;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view with id setting_view_account_bind is stored in mViewHelp; findRequiredView and
    // castView throw with that field name if the id is missing or the view is not an EntryView.
    view = Utils.findRequiredView(source, R.id.setting_view_account_bind, "field 'mViewHelp' and method 'onClick'");
    target.mViewHelp = Utils.castView(view, R.id.setting_view_account_bind, "field 'mViewHelp'", EntryView.class);
    viewSettingViewAccountBind = view;
    // Each listener forwards the clicked view p0 to the shared onClick, so that method must branch
    // on the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_unit, "field 'mViewUnit' and method 'onClick'");
    target.mViewUnit = Utils.castView(view, R.id.setting_view_unit, "field 'mViewUnit'", EntryView.class);
    viewSettingViewUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // About system and log out are cast to TextView, unlike the EntryView rows, so the layout must
    // use TextView there.
    view = Utils.findRequiredView(source, R.id.setting_tv_aboutSystem, "field 'mTvAboutSystem' and method 'onClick'");
    target.mTvAboutSystem = Utils.castView(view, R.id.setting_tv_aboutSystem, "field 'mTvAboutSystem'", TextView.class);
    viewSettingTvAboutSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv_loginOut, "field 'mTvLoginOut' and method 'onClick'");
    target.mTvLoginOut = Utils.castView(view, R.id.setting_tv_loginOut, "field 'mTvLoginOut'", TextView.class);
    viewSettingTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_debug, "field 'mViewDebug' and method 'onClick'");
    target.mViewDebug = Utils.castView(view, R.id.setting_view_debug, "field 'mViewDebug'", EntryView.class);
    viewSettingViewDebug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change-password entry is bound after the debug entry, while unbind detaches these two in
    // the reverse order; the order of removal has no effect.
    view = Utils.findRequiredView(source, R.id.setting_view_change_password, "field 'settingViewChangePassword' and method 'onClick'");
    target.settingViewChangePassword = Utils.castView(view, R.id.setting_view_change_password, "field 'settingViewChangePassword'", EntryView.class);
    viewSettingViewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar and mDeleteUser get no listener here, so clicks on the delete-user text are not
    // routed to onClick by this binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'mToolbar'", SmartToolbar.class);
    target.mDeleteUser = Utils.findRequiredViewAsType(source, R.id.setting_tv_deleteUser, "field 'mDeleteUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHelp = null;
    target.mViewUnit = null;
    target.mTvAboutSystem = null;
    target.mTvLoginOut = null;
    target.mViewDebug = null;
    target.settingViewChangePassword = null;
    target.mToolbar = null;
    target.mDeleteUser = null;

    // The listeners capture target, so detaching them releases the activity from these views.
    viewSettingViewAccountBind.setOnClickListener(null);
    viewSettingViewAccountBind = null;
    viewSettingViewUnit.setOnClickListener(null);
    viewSettingViewUnit = null;
    viewSettingTvAboutSystem.setOnClickListener(null);
    viewSettingTvAboutSystem = null;
    viewSettingTvLoginOut.setOnClickListener(null);
    viewSettingTvLoginOut = null;
    viewSettingViewChangePassword.setOnClickListener(null);
    viewSettingViewChangePassword = null;
    viewSettingViewDebug.setOnClickListener(null);
    viewSettingViewDebug = null;
  }
}
