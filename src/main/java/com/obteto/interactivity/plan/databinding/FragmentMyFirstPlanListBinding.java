/*
 * Holds typed references to the views of the fragment_my_first_plan_list layout and the bound
 * MyFirstPlanViewModel. The views are a toolbar, a RecyclerView and its container layouts, a
 * background image, and text views that the rest of the program fills, such as the done and
 * overdue counts. Static inflate and bind methods build an instance from a LayoutInflater or from
 * an existing view. Each overload without a component argument passes DataBindingUtil's default
 * component on to the overload that takes one.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.model.MyFirstPlanViewModel;

public abstract class FragmentMyFirstPlanListBinding extends ViewDataBinding {
  @NonNull
  public final TextView planAddanewplan;

  @NonNull
  public final TextView planDoneNum;

  @NonNull
  public final ImageView planNewplanBackground;

  @NonNull
  public final TextView planOverdueNum;

  @NonNull
  public final LinearLayout planPlanlistLl;

  /**
   * The list view for the plans; this class only exposes it, and any adapter or layout manager
   * must be set by its users.
   */
  @NonNull
  public final RecyclerView planPlanlistRv;

  @NonNull
  public final RelativeLayout planRv;

  @NonNull
  public final PMPDBar toolbar;

  /**
   * Current view model; getModel returns it, and it is null until a subclass's setModel stores
   * one.
   */
  @Bindable
  protected MyFirstPlanViewModel mModel;

  /**
   * Assigns all eight view references once; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected FragmentMyFirstPlanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView planAddanewplan, TextView planDoneNum,
      ImageView planNewplanBackground, TextView planOverdueNum, LinearLayout planPlanlistLl,
      RecyclerView planPlanlistRv, RelativeLayout planRv, PMPDBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planAddanewplan = planAddanewplan;
    this.planDoneNum = planDoneNum;
    this.planNewplanBackground = planNewplanBackground;
    this.planOverdueNum = planOverdueNum;
    this.planPlanlistLl = planPlanlistLl;
    this.planPlanlistRv = planPlanlistRv;
    this.planRv = planRv;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides whether the model is observed and rebound.
   */
  public abstract void setModel(@Nullable MyFirstPlanViewModel model);

  @Nullable
  public MyFirstPlanViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMyFirstPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFirstPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_first_plan_list; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyFirstPlanListBinding>inflateInternal(inflater, R.layout.fragment_my_first_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFirstPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFirstPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentMyFirstPlanListBinding>inflateInternal(inflater, R.layout.fragment_my_first_plan_list, null, false, component);
  }

  public static FragmentMyFirstPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFirstPlanListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_my_first_plan_list; the cast fails if the view
    // belongs to another binding type.
    return (FragmentMyFirstPlanListBinding)bind(component, view, R.layout.fragment_my_first_plan_list);
  }
}
