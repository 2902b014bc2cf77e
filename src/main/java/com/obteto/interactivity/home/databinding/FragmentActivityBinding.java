/*
 * Binding for layout fragment_activity that exposes its toolbar and WebView and holds an
 * ActivityViewModel as the model variable. The static inflate and bind methods all end in the
 * library's inflateInternal or bind with that layout id. The shorter overloads pass
 * DataBindingUtil's default component. FragmentActivityBindingImpl supplies setModel.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.home.activity.ActivityViewModel;

public abstract class FragmentActivityBinding extends ViewDataBinding {
  public final PMPDBar toolBar;

  public final WebView webView;

  @Bindable
  protected ActivityViewModel mModel;

  /**
   * Receives the views already found by the subclass; _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PMPDBar toolBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.webView = webView;
  }

  public abstract void setModel(ActivityViewModel model);

  public ActivityViewModel getModel() {
    return mModel;
  }

  /**
   * Root and attachToRoot behave as in LayoutInflater: with a root but no attaching, the root only
   * supplies layout parameters.
   */
  public static FragmentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  public static FragmentActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_activity.
   */
  public static FragmentActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding bind(View view, Object component) {
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
