/*
 * Abstract binding for the sleep_time_week_item layout, the one FragmentWeekBindingImpl includes
 * in its slot 3 as sleepTimeItem. It exposes ten TextViews as final fields and a DayChildDataModel
 * variable, and leaves setData to a subclass. The constructor only stores views the subclass has
 * already found. Every factory resolves through R.layout.sleep_time_week_item, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.sleep.R;

/**
 * Binding for the sleep_time_week_item layout.
 */
public abstract class SleepTimeWeekItemBinding extends ViewDataBinding {
  public final android.widget.TextView sleepBlewHour;

  public final android.widget.TextView sleepBlewMin;

  public final android.widget.TextView sleepBlewPer;

  public final android.widget.TextView sleepDeepHour;

  public final android.widget.TextView sleepDeepMin;

  public final android.widget.TextView sleepDeepPer;

  public final android.widget.TextView sleepTotalHour;

  public final android.widget.TextView sleepTotalMin;

  public final android.widget.TextView sleepTotaltime;

  public final android.widget.TextView sleepWakePer;

  @Bindable
  protected com.obteto.interactivity.sleep.model.DayChildDataModel mData;

  /**
   * All ten view parameters share the type TextView and follow the fields' alphabetical order.
   * Since they are assigned by position, a subclass passing them out of order would put values in
   * the wrong views with no cast error to show it.
   */
  protected SleepTimeWeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sleepBlewHour,
      android.widget.TextView sleepBlewMin,
      android.widget.TextView sleepBlewPer,
      android.widget.TextView sleepDeepHour,
      android.widget.TextView sleepDeepMin,
      android.widget.TextView sleepDeepPer,
      android.widget.TextView sleepTotalHour,
      android.widget.TextView sleepTotalMin,
      android.widget.TextView sleepTotaltime,
      android.widget.TextView sleepWakePer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepBlewHour = sleepBlewHour;
    this.sleepBlewMin = sleepBlewMin;
    this.sleepBlewPer = sleepBlewPer;
    this.sleepDeepHour = sleepDeepHour;
    this.sleepDeepMin = sleepDeepMin;
    this.sleepDeepPer = sleepDeepPer;
    this.sleepTotalHour = sleepTotalHour;
    this.sleepTotalMin = sleepTotalMin;
    this.sleepTotaltime = sleepTotaltime;
    this.sleepWakePer = sleepWakePer;
  }

  /**
   * The subclass decides whether a new model marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data);

  public com.obteto.interactivity.sleep.model.DayChildDataModel getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root may still supply
   * layout parameters.
   */
  public static SleepTimeWeekItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTimeWeekItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SleepTimeWeekItemBinding>inflateInternal(inflater, R.layout.sleep_time_week_item, root, attachToRoot, component);
  }

  public static SleepTimeWeekItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTimeWeekItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the caller has to add the returned root view to a
    // parent itself.
    return ViewDataBinding.<SleepTimeWeekItemBinding>inflateInternal(inflater, R.layout.sleep_time_week_item, null, false, component);
  }

  public static SleepTimeWeekItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepTimeWeekItemBinding bind(View view, Object component) {
    // The layout id passed here is what the library uses to choose the binding class for this
    // view.
    return (SleepTimeWeekItemBinding) bind(component, view, R.layout.sleep_time_week_item);
  }
}
