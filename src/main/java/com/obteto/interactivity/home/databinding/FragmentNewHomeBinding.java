/*
 * Gives typed access to the views of the fragment_new_home layout and to the NewHomeViewModel
 * bound to it. The static inflate methods create a new view tree from that layout, and the bind
 * methods attach to a view tree that already exists. Each path ends in a ViewDataBinding helper
 * that returns the matching binding, which the caller then uses to reach the views and set the
 * model. Every overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.CircleImageView;
import com.obteto.basicres.view.ShadowConstraintLayout;
import com.obteto.interactivity.home.NewHomeViewModel;
import com.obteto.interactivity.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the static factories below are the way to obtain an instance. A subclass supplies
 * setModel.
 */
public abstract class FragmentNewHomeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;
  @NonNull
  public final ImageView helpImg1;
  @NonNull
  public final TextView helpTv1;
  @NonNull
  public final TextView helpTv2;
  @NonNull
  public final TextView helpTv3;
  @NonNull
  public final TextView helpTv4;
  @NonNull
  public final RecyclerView homeActivityRv;
  @NonNull
  public final LinearLayout homeBloodPress;
  @NonNull
  public final ShadowConstraintLayout homeDeviceLayout;
  @NonNull
  public final LinearLayout homeHrLayout;
  @NonNull
  public final LinearLayout homeMoodLayout;
  @NonNull
  public final ConstraintLayout homePlanLayout;
  @NonNull
  public final TextView homeSleepHour;
  @NonNull
  public final ConstraintLayout homeSleepLayout;
  @NonNull
  public final TextView homeSleepMinute;
  @NonNull
  public final ImageView homeSportAnimation;
  @NonNull
  public final ImageView homeSportIcon;
  @NonNull
  public final ShadowConstraintLayout homeSportLayout;
  @NonNull
  public final TextView homeSportText;
  @NonNull
  public final ConstraintLayout homeStepLayout;
  @NonNull
  public final TextView homeStepNum;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final TextView nickTv;
  @NonNull
  public final RecyclerView planRv;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView stepRank;
  @NonNull
  public final TextView textView5;
  @Bindable
  protected NewHomeViewModel mModel;

  /**
   * Takes the binding component, the root view and the local field count and hands them to
   * ViewDataBinding. It then keeps one final reference per view passed in. The fields are never
   * reassigned, so these view references stay fixed for the binding's lifetime.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarIv, ImageView helpImg1, TextView helpTv1, TextView helpTv2, TextView helpTv3, TextView helpTv4, RecyclerView homeActivityRv, LinearLayout homeBloodPress, ShadowConstraintLayout homeDeviceLayout, LinearLayout homeHrLayout, LinearLayout homeMoodLayout, ConstraintLayout homePlanLayout, TextView homeSleepHour, ConstraintLayout homeSleepLayout, TextView homeSleepMinute, ImageView homeSportAnimation, ImageView homeSportIcon, ShadowConstraintLayout homeSportLayout, TextView homeSportText, ConstraintLayout homeStepLayout, TextView homeStepNum, ImageView imageView3, TextView nickTv, RecyclerView planRv, SmartRefreshLayout refreshLayout, TextView stepRank, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.helpImg1 = helpImg1;
    this.helpTv1 = helpTv1;
    this.helpTv2 = helpTv2;
    this.helpTv3 = helpTv3;
    this.helpTv4 = helpTv4;
    this.homeActivityRv = homeActivityRv;
    this.homeBloodPress = homeBloodPress;
    this.homeDeviceLayout = homeDeviceLayout;
    this.homeHrLayout = homeHrLayout;
    this.homeMoodLayout = homeMoodLayout;
    this.homePlanLayout = homePlanLayout;
    this.homeSleepHour = homeSleepHour;
    this.homeSleepLayout = homeSleepLayout;
    this.homeSleepMinute = homeSleepMinute;
    this.homeSportAnimation = homeSportAnimation;
    this.homeSportIcon = homeSportIcon;
    this.homeSportLayout = homeSportLayout;
    this.homeSportText = homeSportText;
    this.homeStepLayout = homeStepLayout;
    this.homeStepNum = homeStepNum;
    this.imageView3 = imageView3;
    this.nickTv = nickTv;
    this.planRv = planRv;
    this.refreshLayout = refreshLayout;
    this.stepRank = stepRank;
    this.textView5 = textView5;
  }

  /**
   * Declared abstract, so each concrete subclass decides how the new model is stored and how the
   * views are refreshed.
   */
  public abstract void setModel(@Nullable NewHomeViewModel model);

  @Nullable
  public NewHomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with DataBindingUtil's default component. That
    // component may be null if none was ever registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_home with the given parent. When attachToRoot is true, the inflated
    // view is added to root; otherwise root only supplies layout parameters for the new view.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, com.obteto.interactivity.home.R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so it delegates to the overload that inflates detached from any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false. With no parent, the layout parameters on the
    // layout's root element are not resolved against a parent, so the caller must supply them when
    // adding the view.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, com.obteto.interactivity.home.R.layout.fragment_new_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_new_home instead of inflating a new one.
   */
  public static FragmentNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_new_home. Binding a view from a different
    // layout does not yield a FragmentNewHomeBinding.
    return (FragmentNewHomeBinding)bind(component, view, com.obteto.interactivity.home.R.layout.fragment_new_home);
  }
}
