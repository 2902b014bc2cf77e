/*
 * Exposes the views of week_whensleep_view as typed fields and holds the DayChildDataModel they
 * display. Each factory, inflate or bind, passes this layout's id to ViewDataBinding, which
 * returns the concrete binding that fills these fields and implements setData. The caller then
 * hands the model to setData so its observable values reach the views.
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
import android.widget.TextView;

import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.model.DayChildDataModel;

/**
 * The view references are final, assigned once by the constructor from views the subclass has
 * already located and cast.
 */
public abstract class WeekWhensleepViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView sleepItemTitle;

  @NonNull
  public final PmpdLinegraphView sleepPmpdlinegraphview;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView whentosleepTime;

  @NonNull
  public final TextView whentosleepUnit;

  /**
   * Holds the model most recently given to setData, which getData returns; it is null before the
   * first call.
   */
  @Bindable
  protected DayChildDataModel mData;

  /**
   * _localFieldCount sets how many observable slots the base class allocates for listener
   * registration.
   */
  protected WeekWhensleepViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sleepItemTitle, PmpdLinegraphView sleepPmpdlinegraphview, TextView sleepTime,
      TextView whentosleepTime, TextView whentosleepUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepItemTitle = sleepItemTitle;
    this.sleepPmpdlinegraphview = sleepPmpdlinegraphview;
    this.sleepTime = sleepTime;
    this.whentosleepTime = whentosleepTime;
    this.whentosleepUnit = whentosleepUnit;
  }

  public abstract void setData(@Nullable DayChildDataModel data);

  @Nullable
  public DayChildDataModel getData() {
    return mData;
  }

  /**
   * With attachToRoot false, the parent is used only for layout parameters and the caller attaches
   * the view.
   */
  @NonNull
  public static WeekWhensleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekWhensleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekWhensleepViewBinding>inflateInternal(inflater, R.layout.week_whensleep_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving it to the caller to attach the returned root.
   */
  @NonNull
  public static WeekWhensleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekWhensleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeekWhensleepViewBinding>inflateInternal(inflater, R.layout.week_whensleep_view, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from week_whensleep_view, using the default
   * component.
   */
  public static WeekWhensleepViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekWhensleepViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekWhensleepViewBinding)bind(component, view, R.layout.week_whensleep_view);
  }
}
