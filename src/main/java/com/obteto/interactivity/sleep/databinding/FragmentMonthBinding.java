/*
 * Gives typed access to the views of the fragment_month layout and to a MonthViewModel variable,
 * and offers static factories that inflate that layout or bind a view already inflated from it.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one. Those overloads hand R.layout.fragment_month to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor stores each view and
 * nested binding it receives, and a concrete subclass supplies them and implements setModel.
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
import com.obteto.interactivity.sleep.viewModel.MonthViewModel;

public abstract class FragmentMonthBinding extends ViewDataBinding {
  @NonNull
  public final PmpdCalendarView pmpdCalenderView;

  @NonNull
  public final WeekSleeptimeViewBinding sleepMonthEverydaysleeptime;

  @NonNull
  public final ScrollView sleepMonthScrollview;

  @NonNull
  public final WeekWhensleepViewBinding sleepSleeptimeView;

  @NonNull
  public final SleepTimeWeekItemBinding sleepTimeItem;

  @NonNull
  public final WeekWhenwakeupViewBinding sleepWaketimeView;

  /**
   * Subclasses store the model here in setModel; getModel returns it, so it is null until a model
   * has been set.
   */
  @Bindable
  protected MonthViewModel mModel;

  protected FragmentMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PmpdCalendarView pmpdCalenderView, WeekSleeptimeViewBinding sleepMonthEverydaysleeptime,
      ScrollView sleepMonthScrollview, WeekWhensleepViewBinding sleepSleeptimeView,
      SleepTimeWeekItemBinding sleepTimeItem, WeekWhenwakeupViewBinding sleepWaketimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmpdCalenderView = pmpdCalenderView;
    this.sleepMonthEverydaysleeptime = sleepMonthEverydaysleeptime;
    // Registers the nested binding with this one as its container. The same call follows each of
    // the four included bindings, but not the calendar view or the scroll view, which are plain
    // views.
    setContainedBinding(this.sleepMonthEverydaysleeptime);
    this.sleepMonthScrollview = sleepMonthScrollview;
    this.sleepSleeptimeView = sleepSleeptimeView;
    setContainedBinding(this.sleepSleeptimeView);
    this.sleepTimeItem = sleepTimeItem;
    setContainedBinding(this.sleepTimeItem);
    this.sleepWaketimeView = sleepWaketimeView;
    setContainedBinding(this.sleepWaketimeView);
  }

  public abstract void setModel(@Nullable MonthViewModel model);

  @Nullable
  public MonthViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on explicitly, so this overload behaves like the
    // four-argument one with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_month under root, adding the result to root only
    // when attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and no
    // parent layout parameters are applied to it.
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, null, false, component);
  }

  public static FragmentMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against the fragment_month layout id and casts the
    // result to this type.
    return (FragmentMonthBinding)bind(component, view, R.layout.fragment_month);
  }
}
