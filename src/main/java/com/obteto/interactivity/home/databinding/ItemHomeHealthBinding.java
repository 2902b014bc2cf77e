/*
 * Base type for the item_home_health layout, exposing the healthRv RecyclerView and no variables.
 * The static inflate and bind overloads all end in ViewDataBinding with this layout's id; short
 * forms pass the default component from DataBindingUtil.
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
 * Binding for the item_home_health layout.
 */
public abstract class ItemHomeHealthBinding extends ViewDataBinding {
  /**
   * The inner list; whoever holds this binding sets its adapter and layout manager.
   */
  public final android.support.v7.widget.RecyclerView healthRv;

  protected ItemHomeHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView healthRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in the constructor; the field is final.
    this.healthRv = healthRv;
  }

  public static ItemHomeHealthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHealthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_home_health under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemHomeHealthBinding>inflateInternal(inflater, R.layout.item_home_health, root, attachToRoot, component);
  }

  public static ItemHomeHealthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHealthBinding inflate(LayoutInflater inflater, Object component) {
    // No parent, so no container layout params and no attaching.
    return ViewDataBinding.<ItemHomeHealthBinding>inflateInternal(inflater, R.layout.item_home_health, null, false, component);
  }

  public static ItemHomeHealthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHealthBinding bind(View view, Object component) {
    // Expects the root view of an item_home_health inflation and casts the result.
    return (ItemHomeHealthBinding) bind(component, view, R.layout.item_home_health);
  }
}
