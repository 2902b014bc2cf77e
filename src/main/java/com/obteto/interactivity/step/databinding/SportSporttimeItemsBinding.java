/*
 * Declares the binding for the sport_sporttime_items layout: it exposes thirteen of the layout's
 * views as public final fields, twelve TextViews and one ImageView, and holds one bindable
 * StepChildViewDataModel. Instances come from the static inflate and bind factories. These pass
 * R.layout.sport_sporttime_items to the ViewDataBinding base and cast the result to this type. The
 * concrete subclass supplies the views through the constructor and implements setData to push the
 * model into them.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

public abstract class SportSporttimeItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView sofast;

  @NonNull
  public final TextView sorest;

  @NonNull
  public final TextView soslow;

  @NonNull
  public final TextView stepsFasttimeHour;

  @NonNull
  public final TextView stepsFasttimeMin;

  @NonNull
  public final ImageView stepsGuideIv;

  @NonNull
  public final TextView stepsResttimeTv;

  @NonNull
  public final TextView stepsSlowtimeTv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @Bindable
  protected StepChildViewDataModel mData;

  /**
   * The subclass resolves each view from the inflated layout and passes it here. _localFieldCount
   * sizes the base class's tracking of observable sources.
   */
  protected SportSporttimeItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sofast, TextView sorest, TextView soslow, TextView stepsFasttimeHour,
      TextView stepsFasttimeMin, ImageView stepsGuideIv, TextView stepsResttimeTv,
      TextView stepsSlowtimeTv, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sofast = sofast;
    this.sorest = sorest;
    this.soslow = soslow;
    this.stepsFasttimeHour = stepsFasttimeHour;
    this.stepsFasttimeMin = stepsFasttimeMin;
    this.stepsGuideIv = stepsGuideIv;
    this.stepsResttimeTv = stepsResttimeTv;
    this.stepsSlowtimeTv = stepsSlowtimeTv;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Left abstract so the concrete binding can register for changes on the model and schedule a
   * rebind; a null model is allowed.
   */
  public abstract void setData(@Nullable StepChildViewDataModel data);

  @Nullable
  public StepChildViewDataModel getData() {
    return mData;
  }

  @NonNull
  public static SportSporttimeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportSporttimeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id extends this class.
    return (SportSporttimeItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_sporttime_items, root, attachToRoot, component);
  }

  @NonNull
  public static SportSporttimeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportSporttimeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root view without parent-derived
    // layout params.
    return (SportSporttimeItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_sporttime_items, null, false, component);
  }

  public static SportSporttimeItemsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportSporttimeItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class check the view against this layout before
    // returning its binding.
    return (SportSporttimeItemsBinding)bind(component, view, R.layout.sport_sporttime_items);
  }
}
