/*
 * Holds typed references to the views of the sport_type_main_swim layout and gives static ways to
 * get one: inflate the layout fresh, or bind to a view tree that already holds it. Each inflate
 * and bind overload leads to a two-argument form that takes a component and passes the layout id
 * to ViewDataBinding, which builds the concrete instance. The constructor only stores the views it
 * is handed; the subclass decides which inflated view goes into which field. No variables or
 * observable fields are declared, so the object serves purely as a view holder.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.interactivity.runner.R;

/**
 * Abstract so that SportTypeMainSwimBindingImpl can supply the views; callers obtain instances
 * through the static inflate and bind methods rather than a constructor.
 */
public abstract class SportTypeMainSwimBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout swimDetail;

  @NonNull
  public final ConstraintLayout swimEmpty;

  @NonNull
  public final TextView swimFrequency;

  @NonNull
  public final TextView swimHistory;

  @NonNull
  public final ImageView swimImg1;

  @NonNull
  public final ImageView swimImg2;

  @NonNull
  public final ImageView swimImg3;

  @NonNull
  public final ImageView swimImg4;

  @NonNull
  public final TextView swimKcal;

  @NonNull
  public final TextView swimQuantity;

  @NonNull
  public final TextView swimTime;

  @NonNull
  public final TextView swimTimeLength;

  @NonNull
  public final TextView swimTv1;

  @NonNull
  public final TextView swimTv2;

  @NonNull
  public final TextView swimTv3;

  @NonNull
  public final TextView swimTv4;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView tipSwimData;

  @NonNull
  public final View tipSwimLine;

  @NonNull
  public final View tipSwimLine2;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing
   * observable is tracked. Every field is final, so the view references set here stay fixed for
   * the life of the binding.
   */
  protected SportTypeMainSwimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView3,
      ConstraintLayout swimDetail, ConstraintLayout swimEmpty, TextView swimFrequency,
      TextView swimHistory, ImageView swimImg1, ImageView swimImg2, ImageView swimImg3,
      ImageView swimImg4, TextView swimKcal, TextView swimQuantity, TextView swimTime,
      TextView swimTimeLength, TextView swimTv1, TextView swimTv2, TextView swimTv3,
      TextView swimTv4, TextView tip5, TextView tipSwimData, View tipSwimLine, View tipSwimLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView3 = imageView3;
    this.swimDetail = swimDetail;
    this.swimEmpty = swimEmpty;
    this.swimFrequency = swimFrequency;
    this.swimHistory = swimHistory;
    this.swimImg1 = swimImg1;
    this.swimImg2 = swimImg2;
    this.swimImg3 = swimImg3;
    this.swimImg4 = swimImg4;
    this.swimKcal = swimKcal;
    this.swimQuantity = swimQuantity;
    this.swimTime = swimTime;
    this.swimTimeLength = swimTimeLength;
    this.swimTv1 = swimTv1;
    this.swimTv2 = swimTv2;
    this.swimTv3 = swimTv3;
    this.swimTv4 = swimTv4;
    this.tip5 = tip5;
    this.tipSwimData = tipSwimData;
    this.tipSwimLine = tipSwimLine;
    this.tipSwimLine2 = tipSwimLine2;
  }

  /**
   * Uses the default component registered with DataBindingUtil. root supplies layout params even
   * when attachToRoot is false; the view is added to root only when it is true.
   */
  @NonNull
  public static SportTypeMainSwimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportTypeMainSwimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sport_type_main_swim and returns the binding for the
    // resulting root; the component is passed on as given.
    return ViewDataBinding.<SportTypeMainSwimBinding>inflateInternal(inflater, R.layout.sport_type_main_swim, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static SportTypeMainSwimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportTypeMainSwimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<SportTypeMainSwimBinding>inflateInternal(inflater, R.layout.sport_type_main_swim, null, false, component);
  }

  /**
   * The view must be the root of an already inflated sport_type_main_swim layout.
   */
  @NonNull
  public static SportTypeMainSwimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportTypeMainSwimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding.
    return (SportTypeMainSwimBinding)bind(component, view, R.layout.sport_type_main_swim);
  }
}
