/*
 * Holds typed references to the views of the fragment_add_plan layout, plus the bound
 * AddPlanViewModel, for code that fills in or reads the plan form. The static inflate and bind
 * methods create an instance from a LayoutInflater or from an existing view. Each overload without
 * a component argument passes DataBindingUtil's default component to the matching overload that
 * takes one. Subclasses must implement setModel. The fields are assigned once in the constructor
 * and never change.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.model.AddPlanViewModel;

public abstract class FragmentAddPlanBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton addPlanRb1;

  @NonNull
  public final RadioButton addPlanRb2;

  @NonNull
  public final RadioButton addPlanRb3;

  @NonNull
  public final RadioButton addPlanRb4;

  @NonNull
  public final RadioGroup addPlanRg;

  @NonNull
  public final EditText addplanEt;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final View planAddplanLine1;

  @NonNull
  public final View planAddplanLine2;

  @NonNull
  public final LinearLayout planAddplanRemindtimeLl;

  @NonNull
  public final LinearLayout planAddplanRepeatLl;

  @NonNull
  public final EditText planRemarks;

  @NonNull
  public final TextView planRemindtimeTv;

  @NonNull
  public final TextView planRepeatTv;

  @NonNull
  public final CheckBox planSwitchRemind;

  /**
   * Holds the current view model; only setModel in a subclass writes it, and getModel returns it.
   */
  @Bindable
  protected AddPlanViewModel mModel;

  /**
   * Stores each view reference in its field; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected FragmentAddPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton addPlanRb1,
      RadioButton addPlanRb2, RadioButton addPlanRb3, RadioButton addPlanRb4, RadioGroup addPlanRg,
      EditText addplanEt, View planAddplanLine1, View planAddplanLine2,
      LinearLayout planAddplanRemindtimeLl, LinearLayout planAddplanRepeatLl, EditText planRemarks,
      TextView planRemindtimeTv, TextView planRepeatTv, CheckBox planSwitchRemind, PMPDBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlanRb1 = addPlanRb1;
    this.addPlanRb2 = addPlanRb2;
    this.addPlanRb3 = addPlanRb3;
    this.addPlanRb4 = addPlanRb4;
    this.addPlanRg = addPlanRg;
    this.addplanEt = addplanEt;
    this.toolbar = toolbar;
    this.planAddplanLine1 = planAddplanLine1;
    this.planAddplanLine2 = planAddplanLine2;
    this.planAddplanRemindtimeLl = planAddplanRemindtimeLl;
    this.planAddplanRepeatLl = planAddplanRepeatLl;
    this.planRemarks = planRemarks;
    this.planRemindtimeTv = planRemindtimeTv;
    this.planRepeatTv = planRepeatTv;
    this.planSwitchRemind = planSwitchRemind;
  }

  /**
   * Supplies the view model; the subclass decides how it is observed and rebound.
   */
  public abstract void setModel(@Nullable AddPlanViewModel model);

  /**
   * Returns null until setModel has been given a model, or after it has been given null.
   */
  @Nullable
  public AddPlanViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_plan and casts the resulting binding to this
    // type.
    return ViewDataBinding.<FragmentAddPlanBinding>inflateInternal(inflater, R.layout.fragment_add_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPlanBinding>inflateInternal(inflater, R.layout.fragment_add_plan, null, false, component);
  }

  public static FragmentAddPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_add_plan; the cast fails if the view
    // belongs to a layout bound to another binding type.
    return (FragmentAddPlanBinding)bind(component, view, R.layout.fragment_add_plan);
  }
}
