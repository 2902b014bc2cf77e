/*
 * Abstract binding for the sleep_dream_item layout: a RadioGroup, five RadioButtons and two
 * TextViews as final fields, plus the DayChildDataModel variable. The constructor only stores
 * views that the subclass has already found in the layout, and setData is left to that subclass.
 * All factories resolve through R.layout.sleep_dream_item, and the short overloads supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the sleep_dream_item layout.
 */
public abstract class SleepDreamItemBinding extends ViewDataBinding {
  public final android.widget.RadioButton itemBaddream;

  public final android.widget.RadioGroup itemDreamGroup;

  public final android.widget.RadioButton itemForgetdream;

  public final android.widget.RadioButton itemGooddream;

  public final android.widget.RadioButton itemNodream;

  public final android.widget.RadioButton itemNormaldream;

  public final android.widget.TextView sleepEditdream;

  public final android.widget.TextView sleepEdityouremotiontv;

  @Bindable
  protected com.obteto.interactivity.sleep.model.DayChildDataModel mData;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. Assignment is
   * by position, so a subclass passing two RadioButtons in the wrong order would swap them without
   * any error.
   */
  protected SleepDreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton itemBaddream,
      android.widget.RadioGroup itemDreamGroup,
      android.widget.RadioButton itemForgetdream,
      android.widget.RadioButton itemGooddream,
      android.widget.RadioButton itemNodream,
      android.widget.RadioButton itemNormaldream,
      android.widget.TextView sleepEditdream,
      android.widget.TextView sleepEdityouremotiontv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBaddream = itemBaddream;
    this.itemDreamGroup = itemDreamGroup;
    this.itemForgetdream = itemForgetdream;
    this.itemGooddream = itemGooddream;
    this.itemNodream = itemNodream;
    this.itemNormaldream = itemNormaldream;
    this.sleepEditdream = sleepEditdream;
    this.sleepEdityouremotiontv = sleepEdityouremotiontv;
  }

  /**
   * The subclass decides whether setting the model marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data);

  public com.obteto.interactivity.sleep.model.DayChildDataModel getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root may still supply
   * layout parameters.
   */
  public static SleepDreamItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepDreamItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SleepDreamItemBinding>inflateInternal(inflater, R.layout.sleep_dream_item, root, attachToRoot, component);
  }

  public static SleepDreamItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepDreamItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the caller adds the returned root view to a parent
    // itself.
    return ViewDataBinding.<SleepDreamItemBinding>inflateInternal(inflater, R.layout.sleep_dream_item, null, false, component);
  }

  public static SleepDreamItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepDreamItemBinding bind(View view, Object component) {
    // The cast holds only when the library resolves this layout id to a SleepDreamItemBinding
    // subclass.
    return (SleepDreamItemBinding) bind(component, view, R.layout.sleep_dream_item);
  }
}
