/*
 * Declares the binding for the sport_consume_item layout: final references to its image, text and
 * linear-layout views and a StepChildViewDataModel held in mData. The static inflate and bind
 * factories pass that layout id to the base class, which supplies the concrete binding, and
 * callers update the views by calling setData. Which views react to the data is decided by the
 * implementing subclass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

public abstract class SportConsumeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stepsGuideIv;

  @NonNull
  public final ImageView stepsGuideOrangeIv;

  @NonNull
  public final TextView stepsGuideSportmailsNumTv;

  @NonNull
  public final TextView stepsGuideSportmailsOrangenumTv;

  @NonNull
  public final TextView stepsGuideSportmailsTv;

  @NonNull
  public final TextView stepsGuideSportmailsUnitTv;

  @NonNull
  public final TextView stepsGuideSportorangelengthTv;

  @NonNull
  public final LinearLayout stepsHasloginLlConsume;

  @NonNull
  public final LinearLayout stepsNologinLl;

  /**
   * Data last handed to setData, returned as-is by getData; it is null until setData runs.
   */
  @Bindable
  protected StepChildViewDataModel mData;

  /**
   * Stores every view the subclass located in a final field. _localFieldCount is how many
   * observables the base class may listen to for this layout.
   */
  protected SportConsumeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stepsGuideIv, ImageView stepsGuideOrangeIv, TextView stepsGuideSportmailsNumTv,
      TextView stepsGuideSportmailsOrangenumTv, TextView stepsGuideSportmailsTv,
      TextView stepsGuideSportmailsUnitTv, TextView stepsGuideSportorangelengthTv,
      LinearLayout stepsHasloginLlConsume, LinearLayout stepsNologinLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepsGuideIv = stepsGuideIv;
    this.stepsGuideOrangeIv = stepsGuideOrangeIv;
    this.stepsGuideSportmailsNumTv = stepsGuideSportmailsNumTv;
    this.stepsGuideSportmailsOrangenumTv = stepsGuideSportmailsOrangenumTv;
    this.stepsGuideSportmailsTv = stepsGuideSportmailsTv;
    this.stepsGuideSportmailsUnitTv = stepsGuideSportmailsUnitTv;
    this.stepsGuideSportorangelengthTv = stepsGuideSportorangelengthTv;
    this.stepsHasloginLlConsume = stepsHasloginLlConsume;
    this.stepsNologinLl = stepsNologinLl;
  }

  /**
   * The subclass implementation decides which views change and when the rebind happens; null is
   * permitted by the annotation.
   */
  public abstract void setData(@Nullable StepChildViewDataModel data);

  @Nullable
  public StepChildViewDataModel getData() {
    return mData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only provides layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static SportConsumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportConsumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportConsumeItemBinding>inflateInternal(inflater, R.layout.sport_consume_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the root view without layout parameters
   * until it is placed in a container.
   */
  @NonNull
  public static SportConsumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportConsumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportConsumeItemBinding>inflateInternal(inflater, R.layout.sport_consume_item, null, false, component);
  }

  /**
   * Wraps an existing root view of sport_consume_item instead of inflating a new one.
   */
  public static SportConsumeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportConsumeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportConsumeItemBinding)bind(component, view, R.layout.sport_consume_item);
  }
}
