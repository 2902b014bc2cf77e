/*
 * Typed data-binding wrapper for the fragment_about_us layout that holds the toolbar and five
 * ItemLayout rows as final fields, plus one bindable AboutUsViewModel. The fields are filled once,
 * by a subclass constructor that passes in the views it found, and are never reassigned. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_about_us, and the overloads without a component argument pass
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

import com.obteto.basicres.view.ItemLayout;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.mine.AboutUsViewModel;
import com.obteto.interactivity.mine.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayout appVersionLayout;

  @NonNull
  public final ItemLayout backgroundLayout;

  @NonNull
  public final ItemLayout problemLayout;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final ItemLayout userAgreementLayout;

  @NonNull
  public final ItemLayout userPrivacyLayout;

  @Bindable
  protected AboutUsViewModel mModel;

  /**
   * _localFieldCount goes to the base class, which uses it as the number of observable slots it
   * tracks for change callbacks.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLayout appVersionLayout, ItemLayout backgroundLayout, ItemLayout problemLayout,
      PMPDBar toolbar, ItemLayout userAgreementLayout, ItemLayout userPrivacyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionLayout = appVersionLayout;
    this.backgroundLayout = backgroundLayout;
    this.problemLayout = problemLayout;
    this.toolbar = toolbar;
    this.userAgreementLayout = userAgreementLayout;
    this.userPrivacyLayout = userPrivacyLayout;
  }

  /**
   * Abstract, so the concrete subclass decides what storing the model does beyond setting mModel;
   * getModel only returns the stored field.
   */
  public abstract void setModel(@Nullable AboutUsViewModel model);

  @Nullable
  public AboutUsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root view is not added to root, and the caller must attach it.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated without parent layout params.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_about_us layout.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
