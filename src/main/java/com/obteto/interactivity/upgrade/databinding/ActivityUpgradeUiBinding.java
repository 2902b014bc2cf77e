/*
 * Declares the view references and the two bindable variables, model and handler, for the
 * activity_upgrade_ui layout, plus static factories that either inflate that layout or bind an
 * already inflated view. Each factory hands the layout id to the ViewDataBinding helpers, which
 * build the concrete binding object. Callers then supply the model and the handler through the
 * abstract setters. The getters return the last values stored and do not trigger any rebinding.
 */
package com.obteto.interactivity.upgrade.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.CircleProgressBar;
import com.obteto.interactivity.upgrade.AppVersionModel;
import com.obteto.interactivity.upgrade.R;
import com.obteto.interactivity.upgrade.ui.UpgradeUIActivity;

public abstract class ActivityUpgradeUiBinding extends ViewDataBinding {
  /**
   * View references taken from the inflated tree; being final, they are fixed once the constructor
   * runs and refer only to views of that one tree.
   */
  public final LinearLayout contentLayout;

  public final TextView dialogCloseIv;

  public final TextView dialogContentTv;

  public final ImageView dialogFindImg;

  public final TextView dialogTitleTv;

  public final TextView dialogUpdateTv;

  public final CircleProgressBar progressBar;

  public final LinearLayout progressLayout;

  /**
   * Holds the last model passed to setModel; the subclass writes it, and getModel reads it back
   * without touching the views.
   */
  @Bindable
  protected AppVersionModel mModel;

  /**
   * Holds the activity passed to setHandler; the subclass reads it for click handling and for
   * deciding visibility and which description to show.
   */
  @Bindable
  protected UpgradeUIActivity mHandler;

  protected ActivityUpgradeUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView dialogCloseIv, TextView dialogContentTv,
      ImageView dialogFindImg, TextView dialogTitleTv, TextView dialogUpdateTv,
      CircleProgressBar progressBar, LinearLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogContentTv = dialogContentTv;
    this.dialogFindImg = dialogFindImg;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogUpdateTv = dialogUpdateTv;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  public abstract void setModel(AppVersionModel model);

  public AppVersionModel getModel() {
    return mModel;
  }

  public abstract void setHandler(UpgradeUIActivity handler);

  public UpgradeUIActivity getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component, so these overloads differ from the deprecated ones only in
   * not taking a component argument.
   */
  public static ActivityUpgradeUiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeUiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityUpgradeUiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_ui, root, attachToRoot, component);
  }

  public static ActivityUpgradeUiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeUiBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (ActivityUpgradeUiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_ui, null, false, component);
  }

  public static ActivityUpgradeUiBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeUiBinding bind(View view, Object component) {
    // Binds to a view inflated elsewhere; the layout id tells the library which binding class to
    // build for that view.
    return (ActivityUpgradeUiBinding)bind(component, view, R.layout.activity_upgrade_ui);
  }
}
