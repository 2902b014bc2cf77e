/*
 * Base type for the item_home_activity_data layout: exposes the banner ImageView and title
 * TextView and holds a HomeActivityViewModel in mModel, which a subclass sets through setModel.
 * The static inflate and bind overloads all end in ViewDataBinding with this layout's resource id;
 * the short forms pass the default component from DataBindingUtil. Views are handed in once by the
 * constructor and never change.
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
 * Binding for the item_home_activity_data layout.
 */
public abstract class ItemHomeActivityDataBinding extends ViewDataBinding {
  public final android.widget.ImageView bannerIv;

  public final android.widget.TextView titleTv;

  /**
   * Marked bindable so a change to it is announced under BR.model.
   */
  @Bindable
  protected com.obteto.interactivity.home.activity.HomeActivityViewModel mModel;

  /**
   * The local field count tells the base class how many observables this binding may track.
   */
  protected ItemHomeActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerIv,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIv = bannerIv;
    this.titleTv = titleTv;
  }

  public abstract void setModel(com.obteto.interactivity.home.activity.HomeActivityViewModel Model);

  public com.obteto.interactivity.home.activity.HomeActivityViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false the parent still supplies layout params but the row is not added to
   * it, as a RecyclerView item needs.
   */
  public static ItemHomeActivityDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeActivityDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_home_activity_data through the given component and returns its binding.
    return ViewDataBinding.<ItemHomeActivityDataBinding>inflateInternal(inflater, R.layout.item_home_activity_data, root, attachToRoot, component);
  }

  public static ItemHomeActivityDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeActivityDataBinding inflate(LayoutInflater inflater, Object component) {
    // No parent: the root gets no layout params from a container and is left detached.
    return ViewDataBinding.<ItemHomeActivityDataBinding>inflateInternal(inflater, R.layout.item_home_activity_data, null, false, component);
  }

  public static ItemHomeActivityDataBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeActivityDataBinding bind(View view, Object component) {
    // Expects the root view of an item_home_activity_data inflation; the result is cast to this
    // type.
    return (ItemHomeActivityDataBinding) bind(component, view, R.layout.item_home_activity_data);
  }
}
