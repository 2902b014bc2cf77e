/*
 * Gives typed access to the views of the month_statistics_view layout and to the
 * StepChildViewDataModel bound to it. Callers get an instance through inflate or bind, which pass
 * the layout id to the data binding library and cast the result to this type. A subclass supplies
 * setData and the work of copying model values into the views.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

/**
 * Holds the views of month_statistics_view. Each public view field is set once in the constructor,
 * and the bound model is kept in mData.
 */
public abstract class MonthStatisticsViewBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final LinearLayout sleepNologin;

  public final TextView sleepTologin;

  public final TextView stepStepnum;

  public final TextView stepStepperday;

  public final PmpdBargrapView stepMonthview;

  public final LinearLayout totalstepstext;

  /**
   * Only the subclass's setData writes this, and getData returns it unchanged, so it is null until
   * a model has been bound.
   */
  @Bindable
  protected StepChildViewDataModel mData;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive in the same order as the assignments below, so adding or removing a view in the layout
   * means changing both.
   */
  protected MonthStatisticsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout sleepNologin,
      TextView sleepTologin, TextView stepStepnum,
      TextView stepStepperday, PmpdBargrapView stepMonthview,
      LinearLayout totalstepstext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.sleepNologin = sleepNologin;
    this.sleepTologin = sleepTologin;
    this.stepStepnum = stepStepnum;
    this.stepStepperday = stepStepperday;
    this.stepMonthview = stepMonthview;
    this.totalstepstext = totalstepstext;
  }

  public abstract void setData(StepChildViewDataModel Data);

  public StepChildViewDataModel getData() {
    return mData;
  }

  /**
   * Uses the default binding component. root acts as the parent for layout parameters, and when
   * attachToRoot is true the inflated layout is also added to it.
   */
  public static MonthStatisticsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthStatisticsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only while month_statistics_view maps to this binding type.
    return (MonthStatisticsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.month_statistics_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, by passing null and false to inflateInternal
   * through the overload below.
   */
  public static MonthStatisticsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthStatisticsViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (MonthStatisticsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.month_statistics_view, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from month_statistics_view, using the default
   * component.
   */
  public static MonthStatisticsViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthStatisticsViewBinding bind(View view,
      Object bindingComponent) {
    // The view is expected to be the root of an inflated month_statistics_view.
    return (MonthStatisticsViewBinding)bind(bindingComponent, view, R.layout.month_statistics_view);
  }
}
