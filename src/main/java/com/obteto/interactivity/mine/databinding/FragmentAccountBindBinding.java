/*
 * Typed data-binding wrapper for the fragment_account_bind layout that exposes the tip TextView,
 * the toolbar and seven ItemLayout rows as final fields, plus two bindable variables, an
 * AccountBindFragment handler and an AccountBindViewModel. A subclass constructor passes in the
 * views it found and the local field count, and must implement setHandler and setBindViewModel;
 * the getters only return the stored fields. All inflate and bind overloads resolve to
 * R.layout.fragment_account_bind, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.basicres.view.ItemLayout;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.mine.AccountBindFragment;
import com.obteto.interactivity.mine.AccountBindViewModel;
import com.obteto.interactivity.mine.R;

public abstract class FragmentAccountBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindTipTv;

  @NonNull
  public final ItemLayout emailLayout;

  @NonNull
  public final ItemLayout facebookLayout;

  @NonNull
  public final ItemLayout phoneLayout;

  @NonNull
  public final ItemLayout qqLayout;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final ItemLayout twitterLayout;

  @NonNull
  public final ItemLayout wechatLayout;

  @NonNull
  public final ItemLayout weiboLayout;

  /**
   * Null until the subclass setter stores a value; getHandler returns it as is.
   */
  @Bindable
  protected AccountBindFragment mHandler;

  @Bindable
  protected AccountBindViewModel mBindViewModel;

  /**
   * Each view argument is assigned once to its final field; _localFieldCount goes to the base
   * class, which uses it to size its observed-field slots.
   */
  protected FragmentAccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindTipTv, ItemLayout emailLayout, ItemLayout facebookLayout,
      ItemLayout phoneLayout, ItemLayout qqLayout, PMPDBar toolbar, ItemLayout twitterLayout,
      ItemLayout wechatLayout, ItemLayout weiboLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindTipTv = bindTipTv;
    this.emailLayout = emailLayout;
    this.facebookLayout = facebookLayout;
    this.phoneLayout = phoneLayout;
    this.qqLayout = qqLayout;
    this.toolbar = toolbar;
    this.twitterLayout = twitterLayout;
    this.wechatLayout = wechatLayout;
    this.weiboLayout = weiboLayout;
  }

  /**
   * Abstract, so the subclass decides whether setting the handler schedules a rebind.
   */
  public abstract void setHandler(@Nullable AccountBindFragment handler);

  @Nullable
  public AccountBindFragment getHandler() {
    return mHandler;
  }

  public abstract void setBindViewModel(@Nullable AccountBindViewModel bindViewModel);

  @Nullable
  public AccountBindViewModel getBindViewModel() {
    return mBindViewModel;
  }

  @NonNull
  public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any DataBindingComponent set as the default applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBindBinding>inflateInternal(inflater, R.layout.fragment_account_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentAccountBindBinding>inflateInternal(inflater, R.layout.fragment_account_bind, null, false, component);
  }

  public static FragmentAccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_account_bind layout.
    return (FragmentAccountBindBinding)bind(component, view, R.layout.fragment_account_bind);
  }
}
