/*
 * Data-binding class for the weekly blood-pressure layout. It holds final references to the
 * layout's calendar, bar graph, three line graphs, progress view and root scroll view, plus the
 * bound WeekAndMonthViewModel. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_week_blood_pressure. The
 * framework returns the concrete subclass for that layout, which is cast back to this type.
 * Subclasses implement setModel, and getModel only reads the protected field that setModel writes.
 */
package com.obteto.interactivity.bloodPressure.databinding;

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
import com.obteto.basicres.view.PmpdEncapsulatedBargrapView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.PmpdEncapsulatedProgressView;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel;

public abstract class FragmentWeekBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final PmpdEncapsulatedBargrapView bargrap;

  @NonNull
  public final PmpdEncapsulatedLinegrapView pmpdAverageAnalysis;

  @NonNull
  public final PmpdCalendarView pmpdCalenderView;

  @NonNull
  public final PmpdEncapsulatedLinegrapView pmpdMaxAnalysis;

  @NonNull
  public final PmpdEncapsulatedLinegrapView pmpdMinAnalsysi;

  @NonNull
  public final ScrollView sleepDayScrollview;

  @NonNull
  public final PmpdEncapsulatedProgressView totalTimeBloodPressure;

  @Bindable
  protected WeekAndMonthViewModel mModel;

  protected FragmentWeekBloodPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PmpdEncapsulatedBargrapView bargrap,
      PmpdEncapsulatedLinegrapView pmpdAverageAnalysis, PmpdCalendarView pmpdCalenderView,
      PmpdEncapsulatedLinegrapView pmpdMaxAnalysis, PmpdEncapsulatedLinegrapView pmpdMinAnalsysi,
      ScrollView sleepDayScrollview, PmpdEncapsulatedProgressView totalTimeBloodPressure) {
    // The super call receives the count of observable fields this binding may watch. The view
    // fields are assigned only after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.bargrap = bargrap;
    this.pmpdAverageAnalysis = pmpdAverageAnalysis;
    this.pmpdCalenderView = pmpdCalenderView;
    this.pmpdMaxAnalysis = pmpdMaxAnalysis;
    this.pmpdMinAnalsysi = pmpdMinAnalsysi;
    this.sleepDayScrollview = sleepDayScrollview;
    this.totalTimeBloodPressure = totalTimeBloodPressure;
  }

  public abstract void setModel(@Nullable WeekAndMonthViewModel model);

  @Nullable
  public WeekAndMonthViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentWeekBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, so callers without a custom
    // component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast holds because this
    // layout id maps to a concrete subclass of this type.
    return (FragmentWeekBloodPressureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_week_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is attached nowhere. The
    // caller must add getRoot() to a parent itself.
    return (FragmentWeekBloodPressureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_week_blood_pressure, null, false, component);
  }

  public static FragmentWeekBloodPressureBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_week_blood_pressure instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is the inherited protected ViewDataBinding.bind(Object, View, int), not a
    // recursive call. Its argument order differs from the public overloads.
    return (FragmentWeekBloodPressureBinding)bind(component, view, R.layout.fragment_week_blood_pressure);
  }
}
