/*
 * Base type for the item_home_footer layout, which has no views exposed and no variables. The
 * static inflate and bind overloads differ only in whether a parent or component is given; each
 * ends in ViewDataBinding with this layout's id. Short forms pass the default component from
 * DataBindingUtil.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.home.R;

/**
 * Binding for the item_home_footer layout.
 */
public abstract class ItemHomeFooterBinding extends ViewDataBinding {
  /**
   * Nothing to keep beyond what the base class stores.
   */
  protected ItemHomeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemHomeFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_home_footer under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemHomeFooterBinding>inflateInternal(inflater, R.layout.item_home_footer, root, attachToRoot, component);
  }

  public static ItemHomeFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFooterBinding inflate(LayoutInflater inflater, Object component) {
    // No parent, so the footer gets no container layout params and stays detached.
    return ViewDataBinding.<ItemHomeFooterBinding>inflateInternal(inflater, R.layout.item_home_footer, null, false, component);
  }

  public static ItemHomeFooterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFooterBinding bind(View view, Object component) {
    // Expects the root view of an item_home_footer inflation and casts the result.
    return (ItemHomeFooterBinding) bind(component, view, R.layout.item_home_footer);
  }
}
