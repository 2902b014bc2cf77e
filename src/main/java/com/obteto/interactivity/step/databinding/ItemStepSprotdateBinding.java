/*
 * Provides inflate and bind entry points for the item_step_sprotdate layout. That layout exposes
 * no view fields and no variables, so a binding carries only its root. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.step.R;

/**
 * Binding for the item_step_sprotdate layout.
 */
public abstract class ItemStepSprotdateBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the subclass tracks.
   * ItemStepSprotdateBindingImpl passes 0.
   */
  protected ItemStepSprotdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemStepSprotdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStepSprotdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemStepSprotdateBinding>inflateInternal(inflater, R.layout.item_step_sprotdate, root, attachToRoot, component);
  }

  /**
   * The view is inflated with no parent and not attached, so the caller must add getRoot() to a
   * hierarchy.
   */
  public static ItemStepSprotdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStepSprotdateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemStepSprotdateBinding>inflateInternal(inflater, R.layout.item_step_sprotdate, null, false, component);
  }

  public static ItemStepSprotdateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casting succeeds only when the view is the root of an inflated item_step_sprotdate layout.
   */
  @Deprecated
  public static ItemStepSprotdateBinding bind(View view, Object component) {
    return (ItemStepSprotdateBinding) bind(component, view, R.layout.item_step_sprotdate);
  }
}
