/*
 * Abstract binding for the sleep_analysis_item layout: it holds the one TextView the layout
 * exposes and the DayChildDataModel variable, and leaves setData to a subclass. Every factory ends
 * in either inflateInternal or the three-argument bind of ViewDataBinding with
 * R.layout.sleep_analysis_item, so the layout id decides which concrete binding comes back. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for the sleep_analysis_item layout.
 */
public abstract class SleepAnalysisItemBinding extends ViewDataBinding {
  public final android.widget.TextView sleepAnalysisText;

  @Bindable
  protected com.obteto.interactivity.sleep.model.DayChildDataModel mData;

  /**
   * The local field count tells the base class how many observable slots to track;
   * SleepAnalysisItemBindingImpl passes 1.
   */
  protected SleepAnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sleepAnalysisText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepAnalysisText = sleepAnalysisText;
  }

  public abstract void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data);

  public com.obteto.interactivity.sleep.model.DayChildDataModel getData() {
    return mData;
  }

  public static SleepAnalysisItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepAnalysisItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SleepAnalysisItemBinding>inflateInternal(inflater, R.layout.sleep_analysis_item, root, attachToRoot, component);
  }

  public static SleepAnalysisItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepAnalysisItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view to a parent itself.
    return ViewDataBinding.<SleepAnalysisItemBinding>inflateInternal(inflater, R.layout.sleep_analysis_item, null, false, component);
  }

  public static SleepAnalysisItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepAnalysisItemBinding bind(View view, Object component) {
    // The layout id passed here is what the data binding library uses to pick the binding class
    // for the given view.
    return (SleepAnalysisItemBinding) bind(component, view, R.layout.sleep_analysis_item);
  }
}
