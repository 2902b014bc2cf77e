/*
 * Declares the binding for the item_home_plan layout: three view fields set once by a subclass
 * constructor, plus static factories that either inflate the layout or bind an existing view. Each
 * overload without a component delegates to the matching deprecated one with
 * DataBindingUtil.getDefaultComponent(), and those pass R.layout.item_home_plan to the base class
 * helpers.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obteto.basicres.view.ShadowRecyclerView;
import com.obteto.interactivity.home.R;

public abstract class ItemHomePlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout planItemLayout;

  @NonNull
  public final ShadowRecyclerView planRv;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Subclasses supply the views they have already located; the base class receives the count of
   * observable slots.
   */
  protected ItemHomePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout planItemLayout, ShadowRecyclerView planRv, LinearLayout titleLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planItemLayout = planItemLayout;
    this.planRv = planRv;
    this.titleLl = titleLl;
  }

  @NonNull
  public static ItemHomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its usual LayoutInflater meaning: when true, the inflated layout is added
    // to root.
    return ViewDataBinding.<ItemHomePlanBinding>inflateInternal(inflater, R.layout.item_home_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemHomePlanBinding>inflateInternal(inflater, R.layout.item_home_plan, null, false, component);
  }

  public static ItemHomePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class returns for this view and layout id is an
    // ItemHomePlanBinding.
    return (ItemHomePlanBinding)bind(component, view, R.layout.item_home_plan);
  }
}
