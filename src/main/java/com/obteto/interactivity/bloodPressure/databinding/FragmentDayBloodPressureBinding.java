/*
 * Gives typed access to the views of the day blood-pressure fragment layout and holds a bindable
 * DayViewModel slot. The views include two guidelines, a calendar view, a line-graph view, a
 * scroll view and many text and plain views. The constructor takes every view as a separate
 * argument and stores it in a final field, so the argument order is the contract with the subclass
 * that builds it. Callers get an instance only through the inflate and bind factories, which pass
 * this layout's resource id to the library, and then attach a model with setModel.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.viewmodels.DayViewModel;

public abstract class FragmentDayBloodPressureBinding extends ViewDataBinding {
  /**
   * Guidelines are not drawn; they are reference lines that the constraint layout positions other
   * views against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as the custom calendar view class, so callers reach its own methods without a cast.
   */
  @NonNull
  public final PmpdCalendarView pmpdCalenderView;

  /**
   * Typed as the custom line-graph view class for the same reason, direct access without casting.
   */
  @NonNull
  public final PmpdEncapsulatedLinegrapView pmpdEncapsulatedLinegrapview;

  /**
   * Typed as ScrollView, so scroll-position methods are available directly on the field.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView220;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * This group is typed only as View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view110;

  @NonNull
  public final View view7;

  @NonNull
  public final View view77;

  @NonNull
  public final View view8;

  @NonNull
  public final View view88;

  /**
   * Written by the subclass's setModel and read through getModel; null until a model is set.
   */
  @Bindable
  protected DayViewModel mModel;

  /**
   * The 27 view arguments are assigned to fields in the same order they are declared. A subclass
   * that passes two views of the same type in swapped positions still compiles but fills the wrong
   * fields, so the order must match the one the subclass uses when unpacking its mapped views.
   */
  protected FragmentDayBloodPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, Guideline guideline2, ImageView imageView3,
      ImageView iv, PmpdCalendarView pmpdCalenderView,
      PmpdEncapsulatedLinegrapView pmpdEncapsulatedLinegrapview, ScrollView scrollview,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView130, TextView textView14, TextView textView18, TextView textView188,
      TextView textView22, TextView textView220, TextView textView82, TextView textView84,
      TextView tv, TextView tv2, View view10, View view110, View view7, View view77, View view8,
      View view88) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView3 = imageView3;
    this.iv = iv;
    this.pmpdCalenderView = pmpdCalenderView;
    this.pmpdEncapsulatedLinegrapview = pmpdEncapsulatedLinegrapview;
    this.scrollview = scrollview;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView130 = textView130;
    this.textView14 = textView14;
    this.textView18 = textView18;
    this.textView188 = textView188;
    this.textView22 = textView22;
    this.textView220 = textView220;
    this.textView82 = textView82;
    this.textView84 = textView84;
    this.tv = tv;
    this.tv2 = tv2;
    this.view10 = view10;
    this.view110 = view110;
    this.view7 = view7;
    this.view77 = view77;
    this.view8 = view8;
    this.view88 = view88;
  }

  /**
   * Implemented by the concrete subclass; declaring it here lets callers set a model without
   * knowing that class.
   */
  public abstract void setModel(@Nullable DayViewModel model);

  @Nullable
  public DayViewModel getModel() {
    // Returns whatever setModel last stored, possibly null.
    return mModel;
  }

  @NonNull
  public static FragmentDayBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves its binding in one step; attachToRoot
    // decides whether the new root is added to root.
    return ViewDataBinding.<FragmentDayBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_day_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root has no parent until the caller
    // adds it to one.
    return ViewDataBinding.<FragmentDayBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_day_blood_pressure, null, false, component);
  }

  public static FragmentDayBloodPressureBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bound and inflated instances are built
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayBloodPressureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentDayBloodPressureBinding)bind(component, view, R.layout.fragment_day_blood_pressure);
  }
}
