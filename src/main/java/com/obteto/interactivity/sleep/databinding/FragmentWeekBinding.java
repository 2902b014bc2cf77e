/*
 * Gives typed access to the week sleep page's layout: a calendar view, a scroll view, four
 * bindings for included sections and a WeekViewModel slot. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_week, and bind wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * A concrete subclass supplies setModel and the update work.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.viewModel.WeekViewModel;

/**
 * Binding for R.layout.fragment_week. Each field is a view or the binding of an included layout.
 * All are assigned once in the constructor.
 */
public abstract class FragmentWeekBinding extends ViewDataBinding {
  @NonNull
  public final PmpdCalendarView pmpdCalenderView;

  @NonNull
  public final WeekSleeptimeViewBinding sleepWeekEverydaysleeptime;

  @NonNull
  public final ScrollView sleepWeekScrollview;

  @NonNull
  public final WeekWhensleepViewBinding sleepSleeptimeView;

  @NonNull
  public final SleepTimeWeekItemBinding sleepTimeItem;

  @NonNull
  public final WeekWhenwakeupViewBinding sleepWaketimeView;

  @Bindable
  protected WeekViewModel mModel;

  protected FragmentWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PmpdCalendarView pmpdCalenderView, WeekSleeptimeViewBinding sleepWeekEverydaysleeptime,
      ScrollView sleepWeekScrollview, WeekWhensleepViewBinding sleepSleeptimeView,
      SleepTimeWeekItemBinding sleepTimeItem, WeekWhenwakeupViewBinding sleepWaketimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmpdCalenderView = pmpdCalenderView;
    this.sleepWeekEverydaysleeptime = sleepWeekEverydaysleeptime;
    // Each included binding is registered as contained by this one, so a rebind it requests is
    // routed through this parent; the same call follows each of the four nested bindings below.
    setContainedBinding(this.sleepWeekEverydaysleeptime);
    this.sleepWeekScrollview = sleepWeekScrollview;
    this.sleepSleeptimeView = sleepSleeptimeView;
    setContainedBinding(this.sleepSleeptimeView);
    this.sleepTimeItem = sleepTimeItem;
    setContainedBinding(this.sleepTimeItem);
    this.sleepWaketimeView = sleepWaketimeView;
    setContainedBinding(this.sleepWaketimeView);
  }

  /**
   * Subclasses decide what a new model triggers; getModel returns mModel, which stays null until a
   * model is set.
   */
  public abstract void setModel(@Nullable WeekViewModel model);

  @Nullable
  public WeekViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads only add the default component and delegate, so all inflation paths
    // share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false only
    // uses root for the layout parameters.
    return ViewDataBinding.<FragmentWeekBinding>inflateInternal(inflater, R.layout.fragment_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentWeekBinding>inflateInternal(inflater, R.layout.fragment_week, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.fragment_week.
   */
  public static FragmentWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should have been inflated from R.layout.fragment_week; the result is cast to this
    // type.
    return (FragmentWeekBinding)bind(component, view, R.layout.fragment_week);
  }
}
