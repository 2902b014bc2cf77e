/*
 * Base type for the item_home_health_data layout: exposes ten views, among them the icon, title,
 * number and progress texts, the heart-rate text and a ConstraintLayout named touchRv, and holds a
 * HomeHealthModel that a subclass sets through setModel. The constructor receives every view once
 * and stores it in a final field. The static inflate and bind overloads all end in ViewDataBinding
 * with this layout's id; short forms pass the default component from DataBindingUtil.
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
 * Binding for the item_home_health_data layout.
 */
public abstract class ItemHomeHealthDataBinding extends ViewDataBinding {
  public final android.widget.TextView heartRate;

  public final android.widget.ImageView iconIv;

  public final android.widget.TextView id3;

  public final android.widget.TextView id4;

  public final android.widget.TextView numTv;

  public final android.widget.TextView progressTipTv;

  public final android.widget.TextView progressTv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final android.view.View titleLayout;

  public final android.widget.TextView titleTv;

  /**
   * Despite its name this is a ConstraintLayout, not a RecyclerView.
   */
  public final android.support.constraint.ConstraintLayout touchRv;

  /**
   * Bindable, so replacing it is announced under BR.model.
   */
  @Bindable
  protected com.obteto.interactivity.home.health.HomeHealthModel mModel;

  /**
   * Views arrive in the same order as the fields, after the base-class arguments.
   */
  protected ItemHomeHealthDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView heartRate,
      android.widget.ImageView iconIv,
      android.widget.TextView id3,
      android.widget.TextView id4,
      android.widget.TextView numTv,
      android.widget.TextView progressTipTv,
      android.widget.TextView progressTv,
      android.view.View titleLayout,
      android.widget.TextView titleTv,
      android.support.constraint.ConstraintLayout touchRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartRate = heartRate;
    this.iconIv = iconIv;
    this.id3 = id3;
    this.id4 = id4;
    this.numTv = numTv;
    this.progressTipTv = progressTipTv;
    this.progressTv = progressTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.touchRv = touchRv;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setModel(com.obteto.interactivity.home.health.HomeHealthModel Model);

  public com.obteto.interactivity.home.health.HomeHealthModel getModel() {
    return mModel;
  }

  public static ItemHomeHealthDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHealthDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_home_health_data under the given parent, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemHomeHealthDataBinding>inflateInternal(inflater, R.layout.item_home_health_data, root, attachToRoot, component);
  }

  public static ItemHomeHealthDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHealthDataBinding inflate(LayoutInflater inflater, Object component) {
    // No parent, so no container layout params and no attaching.
    return ViewDataBinding.<ItemHomeHealthDataBinding>inflateInternal(inflater, R.layout.item_home_health_data, null, false, component);
  }

  public static ItemHomeHealthDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHealthDataBinding bind(View view, Object component) {
    // Expects the root view of an item_home_health_data inflation and casts the result.
    return (ItemHomeHealthDataBinding) bind(component, view, R.layout.item_home_health_data);
  }
}
