/*
 * Declares the binding for the week heart-rate layout: final references to its seven views plus
 * the WeekViewModel variable, and static entry points that inflate or bind
 * R.layout.fragment_week_heart_rate. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take it. Those call ViewDataBinding's inflateInternal or bind
 * with this layout id. A subclass supplies setModel, while getModel returns the stored field.
 */
package com.obteto.interactivity.heart.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedBargrapView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.PmpdEncapsulatedProgressView;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.viewmodel.WeekViewModel;

public abstract class FragmentWeekHeartRateBinding extends ViewDataBinding {
  public final PmpdEncapsulatedBargrapView bargrap;

  public final PmpdCalendarView pmpdCalenderView;

  public final PmpdEncapsulatedLinegrapView pmpdMaxHeartrate;

  public final PmpdEncapsulatedLinegrapView pmpdMinHeartrate;

  public final PmpdEncapsulatedLinegrapView pmpdRestHeartrate;

  /**
   * Root view of the layout; the subclass fills it from bindings slot 0, the slot left for the
   * root.
   */
  public final ScrollView sleepDayScrollview;

  public final PmpdEncapsulatedProgressView totalTimeHeartRate;

  /**
   * Marked bindable so the binding library exposes it as the model variable that setVariable
   * matches through BR.model.
   */
  @Bindable
  protected WeekViewModel mModel;

  protected FragmentWeekHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PmpdEncapsulatedBargrapView bargrap, PmpdCalendarView pmpdCalenderView,
      PmpdEncapsulatedLinegrapView pmpdMaxHeartrate, PmpdEncapsulatedLinegrapView pmpdMinHeartrate,
      PmpdEncapsulatedLinegrapView pmpdRestHeartrate, ScrollView sleepDayScrollview,
      PmpdEncapsulatedProgressView totalTimeHeartRate) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 1, for the
    // model.
    super(_bindingComponent, _root, _localFieldCount);
    this.bargrap = bargrap;
    this.pmpdCalenderView = pmpdCalenderView;
    this.pmpdMaxHeartrate = pmpdMaxHeartrate;
    this.pmpdMinHeartrate = pmpdMinHeartrate;
    this.pmpdRestHeartrate = pmpdRestHeartrate;
    this.sleepDayScrollview = sleepDayScrollview;
    this.totalTimeHeartRate = totalTimeHeartRate;
  }

  /**
   * Abstract so each concrete binding decides how the model is stored and whether it triggers a
   * rebind.
   */
  public abstract void setModel(WeekViewModel model);

  public WeekViewModel getModel() {
    return mModel;
  }

  public static FragmentWeekHeartRateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekHeartRateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts through the generic type argument, so no explicit cast is needed on the returned
    // binding.
    return ViewDataBinding.<FragmentWeekHeartRateBinding>inflateInternal(inflater, R.layout.fragment_week_heart_rate, root, attachToRoot, component);
  }

  public static FragmentWeekHeartRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekHeartRateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the view is detached and no parent layout
    // parameters apply.
    return ViewDataBinding.<FragmentWeekHeartRateBinding>inflateInternal(inflater, R.layout.fragment_week_heart_rate, null, false, component);
  }

  public static FragmentWeekHeartRateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekHeartRateBinding bind(View view, Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentWeekHeartRateBinding)bind(component, view, R.layout.fragment_week_heart_rate);
  }
}
