/*
 * Exposes the toolbar and web view of the fragment_mood_test layout and provides static inflate
 * and bind factories for it. No bindable variable is declared, so callers use the binding only to
 * reach those two views. The factories without a component argument pass DataBindingUtil's default
 * component to the overloads that take one.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.sleep.R;

public abstract class FragmentMoodTestBinding extends ViewDataBinding {
  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final WebView webView;

  protected FragmentMoodTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PMPDBar toolbar, WebView webView) {
    // Both fields are plain views, so nothing here is registered as a contained binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentMoodTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMoodTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, and root may be null.
    return ViewDataBinding.<FragmentMoodTestBinding>inflateInternal(inflater, R.layout.fragment_mood_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoodTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMoodTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached.
    return ViewDataBinding.<FragmentMoodTestBinding>inflateInternal(inflater, R.layout.fragment_mood_test, null, false, component);
  }

  public static FragmentMoodTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentMoodTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against the fragment_mood_test layout id and casts
    // the result to this type.
    return (FragmentMoodTestBinding)bind(component, view, R.layout.fragment_mood_test);
  }
}
