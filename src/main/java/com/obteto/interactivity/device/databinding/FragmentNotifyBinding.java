/*
 * Gives typed access to the 22 views of the fragment_notify layout, and holds the NotifyViewModel
 * bound to it. The views are grouped by the name prefixes call, message, refuse, app, notify and
 * longSit, plus a toolbar and three underline views. inflate creates a new tree from the layout
 * and returns its binding; bind wraps a tree that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, and a subclass
 * locates the views and implements setModel.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.notify.NotifyViewModel;

public abstract class FragmentNotifyBinding extends ViewDataBinding {
  /**
   * The app and notify groups each expose a more icon and no switch icon, while the call, message
   * and refuse groups each expose a switch icon.
   */
  @NonNull
  public final ImageView appMoreIv;

  @NonNull
  public final RelativeLayout appReminderRl;

  @NonNull
  public final ImageView appTypeIv;

  @NonNull
  public final TextView appTypeTv;

  @NonNull
  public final ImageView callSwitchIv;

  @NonNull
  public final ImageView callTypeIv;

  @NonNull
  public final TextView callTypeTv;

  @NonNull
  public final RelativeLayout longSitReminderRl;

  @NonNull
  public final ImageView messageSwitchIv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final ImageView notifyMoreIv;

  @NonNull
  public final ImageView notifyTypeIv;

  @NonNull
  public final TextView notifyTypeTv;

  /**
   * Only the app, longSit and refuse groups expose a RelativeLayout container; the other groups
   * are reached through their icons and text views.
   */
  @NonNull
  public final RelativeLayout refuseRl;

  @NonNull
  public final ImageView refuseSwitchIv;

  @NonNull
  public final ImageView refuseTypeIv;

  @NonNull
  public final TextView refuseTypeTv;

  @NonNull
  public final PMPDBar toolbar;

  /**
   * These views are typed only as View, so callers can change visibility or layout but nothing
   * widget-specific.
   */
  @NonNull
  public final View underlineView01;

  @NonNull
  public final View underlineView03;

  @NonNull
  public final View underlineView04;

  @Bindable
  protected NotifyViewModel mModel;

  /**
   * Takes the views in the alphabetical order of their field names. Callers must match this order
   * exactly, because several parameters share a type and a swap would still compile.
   */
  protected FragmentNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appMoreIv, RelativeLayout appReminderRl, ImageView appTypeIv, TextView appTypeTv,
      ImageView callSwitchIv, ImageView callTypeIv, TextView callTypeTv,
      RelativeLayout longSitReminderRl, ImageView messageSwitchIv, ImageView messageTypeIv,
      TextView messageTypeTv, ImageView notifyMoreIv, ImageView notifyTypeIv,
      TextView notifyTypeTv, RelativeLayout refuseRl, ImageView refuseSwitchIv,
      ImageView refuseTypeIv, TextView refuseTypeTv, PMPDBar toolbar, View underlineView01,
      View underlineView03, View underlineView04) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appMoreIv = appMoreIv;
    this.appReminderRl = appReminderRl;
    this.appTypeIv = appTypeIv;
    this.appTypeTv = appTypeTv;
    this.callSwitchIv = callSwitchIv;
    this.callTypeIv = callTypeIv;
    this.callTypeTv = callTypeTv;
    this.longSitReminderRl = longSitReminderRl;
    this.messageSwitchIv = messageSwitchIv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.notifyMoreIv = notifyMoreIv;
    this.notifyTypeIv = notifyTypeIv;
    this.notifyTypeTv = notifyTypeTv;
    this.refuseRl = refuseRl;
    this.refuseSwitchIv = refuseSwitchIv;
    this.refuseTypeIv = refuseTypeIv;
    this.refuseTypeTv = refuseTypeTv;
    this.toolbar = toolbar;
    this.underlineView01 = underlineView01;
    this.underlineView03 = underlineView03;
    this.underlineView04 = underlineView04;
  }

  public abstract void setModel(@Nullable NotifyViewModel model);

  @Nullable
  public NotifyViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the caller adds
   * the view itself.
   */
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyBinding>inflateInternal(inflater, R.layout.fragment_notify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyBinding>inflateInternal(inflater, R.layout.fragment_notify, null, false, component);
  }

  /**
   * For a view already inflated from fragment_notify, returns its binding instead of inflating
   * again.
   */
  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns ViewDataBinding.
    return (FragmentNotifyBinding)bind(component, view, R.layout.fragment_notify);
  }
}
