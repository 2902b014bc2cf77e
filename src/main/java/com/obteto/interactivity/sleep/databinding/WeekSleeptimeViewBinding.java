/*
 * Gives typed access to the views of the week_sleeptime_view layout and holds the
 * DayChildDataModel they show. The static inflate and bind factories each pass this layout's
 * resource id to ViewDataBinding, and the concrete binding it returns fills the view fields and
 * implements setData. Callers get an instance through one of these factories and then call
 * setData, so that later changes to the model reach the views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.model.DayChildDataModel;

/**
 * The view fields are public and final, set once by the constructor from views the subclass has
 * already found and cast, so callers can use them without findViewById.
 */
public abstract class WeekSleeptimeViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView singleDaySleepText;

  @NonNull
  public final PmpdBargrapView sleepPmpdlinegraphview;

  @NonNull
  public final TextView sleepWeekHour;

  @NonNull
  public final TextView sleepWeekMin;

  /**
   * Holds the model last passed to setData. getData returns it, and it is null until setData is
   * first called.
   */
  @Bindable
  protected DayChildDataModel mData;

  /**
   * _localFieldCount tells the base class how many observable slots to keep for change listeners.
   */
  protected WeekSleeptimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView singleDaySleepText,
      PmpdBargrapView sleepPmpdlinegraphview, TextView sleepWeekHour, TextView sleepWeekMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.singleDaySleepText = singleDaySleepText;
    this.sleepPmpdlinegraphview = sleepPmpdlinegraphview;
    this.sleepWeekHour = sleepWeekHour;
    this.sleepWeekMin = sleepWeekMin;
  }

  public abstract void setData(@Nullable DayChildDataModel data);

  @Nullable
  public DayChildDataModel getData() {
    return mData;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static WeekSleeptimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekSleeptimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeekSleeptimeViewBinding>inflateInternal(inflater, R.layout.week_sleeptime_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view.
   */
  @NonNull
  public static WeekSleeptimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekSleeptimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeekSleeptimeViewBinding>inflateInternal(inflater, R.layout.week_sleeptime_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from week_sleeptime_view, using the default component.
   */
  public static WeekSleeptimeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekSleeptimeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeekSleeptimeViewBinding)bind(component, view, R.layout.week_sleeptime_view);
  }
}
