/*
 * Gives typed access to the two text views of the item_step_date_data layout. The static inflate
 * and bind methods build an instance either by inflating that layout or by wrapping an
 * already-inflated root view. The overloads without a component use DataBindingUtil's default
 * component, and the deprecated overloads accept one explicitly.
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
 * Binding for the item_step_date_data layout.
 */
public abstract class ItemStepDateDataBinding extends ViewDataBinding {
  public final android.widget.TextView dayTv;

  public final android.widget.TextView monthTv;

  /**
   * The two views are assigned once here from the binding array, so the fields are never null
   * after construction.
   */
  protected ItemStepDateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dayTv,
      android.widget.TextView monthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.monthTv = monthTv;
  }

  public static ItemStepDateDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStepDateDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemStepDateDataBinding>inflateInternal(inflater, R.layout.item_step_date_data, root, attachToRoot, component);
  }

  /**
   * There is no parent and attachToRoot is false, so the caller has to add getRoot() to a view
   * hierarchy.
   */
  public static ItemStepDateDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStepDateDataBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemStepDateDataBinding>inflateInternal(inflater, R.layout.item_step_date_data, null, false, component);
  }

  public static ItemStepDateDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of an inflated item_step_date_data.
   */
  @Deprecated
  public static ItemStepDateDataBinding bind(View view, Object component) {
    return (ItemStepDateDataBinding) bind(component, view, R.layout.item_step_date_data);
  }
}
