/*
 * Gives typed access to the views of the fragment_sleep_notebook layout: a radio group, five radio
 * buttons for dream choices, an edit text for the dream, a text view and a toolbar. It also holds
 * a SleepNotebookViewModel variable. Static factories inflate the layout or bind an existing view.
 * The overloads without a component pass DataBindingUtil's default component on to the overloads
 * that take one, which use R.layout.fragment_sleep_notebook. A concrete subclass passes every view
 * into the constructor and implements setModel, which supplies what getModel returns.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.viewModel.SleepNotebookViewModel;

public abstract class FragmentSleepNotebookBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton itemBaddream;

  @NonNull
  public final RadioGroup itemDreamGroup;

  @NonNull
  public final RadioButton itemForgetdream;

  @NonNull
  public final RadioButton itemGooddream;

  @NonNull
  public final RadioButton itemNodream;

  @NonNull
  public final RadioButton itemNormaldream;

  @NonNull
  public final EditText sleepEditdream;

  @NonNull
  public final TextView sleepStatisticalwords;

  @NonNull
  public final PMPDBar toolBar;

  /**
   * This is null until the subclass's setModel stores a model.
   */
  @Bindable
  protected SleepNotebookViewModel mModel;

  protected FragmentSleepNotebookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton itemBaddream, RadioGroup itemDreamGroup,
      RadioButton itemForgetdream, RadioButton itemGooddream, RadioButton itemNodream,
      RadioButton itemNormaldream, EditText sleepEditdream, TextView sleepStatisticalwords,
      PMPDBar toolBar) {
    // Every field is final and set once here, so each view reference stays fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBaddream = itemBaddream;
    this.itemDreamGroup = itemDreamGroup;
    this.itemForgetdream = itemForgetdream;
    this.itemGooddream = itemGooddream;
    this.itemNodream = itemNodream;
    this.itemNormaldream = itemNormaldream;
    this.sleepEditdream = sleepEditdream;
    this.sleepStatisticalwords = sleepStatisticalwords;
    this.toolBar = toolBar;
  }

  public abstract void setModel(@Nullable SleepNotebookViewModel model);

  @Nullable
  public SleepNotebookViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSleepNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the behavior matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSleepNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sleep_notebook under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSleepNotebookBinding>inflateInternal(inflater, R.layout.fragment_sleep_notebook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSleepNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentSleepNotebookBinding>inflateInternal(inflater, R.layout.fragment_sleep_notebook, null, false, component);
  }

  public static FragmentSleepNotebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentSleepNotebookBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against the fragment_sleep_notebook layout id and
    // casts the result to this type.
    return (FragmentSleepNotebookBinding)bind(component, view, R.layout.fragment_sleep_notebook);
  }
}
