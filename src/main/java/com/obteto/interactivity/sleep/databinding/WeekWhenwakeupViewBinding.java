/*
 * Offers the views of week_whenwakeup_view through typed fields, together with the
 * DayChildDataModel shown in them. The inflate and bind factories give ViewDataBinding this
 * layout's id and cast its result; that concrete binding assigns the view fields and supplies
 * setData. After obtaining an instance, the caller passes a model to setData, and getData returns
 * that same value.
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
 * The view fields, including whentosleepTime and whentosleepUnit, are final and filled once by the
 * constructor with views the subclass has already cast.
 */
public abstract class WeekWhenwakeupViewBinding extends ViewDataBinding {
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
   * Holds the last model given to setData; it is null until then.
   */
  @Bindable
  protected DayChildDataModel mData;

  /**
   * _localFieldCount sets how many observable slots the base class keeps for change listeners.
   */
  protected WeekWhenwakeupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the default component. attachToRoot decides whether the inflated root is added to the
   * parent right away.
   */
  @NonNull
  public static WeekWhenwakeupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekWhenwakeupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekWhenwakeupViewBinding>inflateInternal(inflater, R.layout.week_whenwakeup_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller is responsible for adding the root view.
   */
  @NonNull
  public static WeekWhenwakeupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekWhenwakeupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeekWhenwakeupViewBinding>inflateInternal(inflater, R.layout.week_whenwakeup_view, null, false, component);
  }

  /**
   * Binds a view already inflated from week_whenwakeup_view, using the default component.
   */
  public static WeekWhenwakeupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekWhenwakeupViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekWhenwakeupViewBinding)bind(component, view, R.layout.week_whenwakeup_view);
  }
}
