/*
 * Declares the binding for the sport_sportrank_items layout: a ViewDataBinding subclass that
 * exposes the layout's views as public final fields and holds one bindable StepChildViewDataModel.
 * Callers get an instance from the static inflate or bind factories. These pass
 * R.layout.sport_sportrank_items to the ViewDataBinding base and cast the result to this type. The
 * concrete subclass supplies the views through the constructor and implements setData to push the
 * model into them. getData returns whatever setData last stored.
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

public abstract class SportSportrankItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activitynum;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout metmin;

  @NonNull
  public final LinearLayout ranking;

  @NonNull
  public final TextView ranktitle;

  @NonNull
  public final ImageView stepAboutMET1;

  @NonNull
  public final ImageView stepMore;

  @NonNull
  public final TextView stepNorank;

  @NonNull
  public final TextView stepRank;

  @NonNull
  public final ImageView stepsGuideIv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View view;

  @Bindable
  protected StepChildViewDataModel mData;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will track
   * under local ids.
   */
  protected SportSportrankItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activitynum, ImageView imageView, LinearLayout metmin, LinearLayout ranking,
      TextView ranktitle, ImageView stepAboutMET1, ImageView stepMore, TextView stepNorank,
      TextView stepRank, ImageView stepsGuideIv, TextView textView, TextView textView7, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitynum = activitynum;
    this.imageView = imageView;
    this.metmin = metmin;
    this.ranking = ranking;
    this.ranktitle = ranktitle;
    this.stepAboutMET1 = stepAboutMET1;
    this.stepMore = stepMore;
    this.stepNorank = stepNorank;
    this.stepRank = stepRank;
    this.stepsGuideIv = stepsGuideIv;
    this.textView = textView;
    this.textView7 = textView7;
    this.view = view;
  }

  /**
   * Left abstract so the concrete binding can register for changes on the model and schedule a
   * rebind; null is accepted.
   */
  public abstract void setData(@Nullable StepChildViewDataModel data);

  @Nullable
  public StepChildViewDataModel getData() {
    return mData;
  }

  @NonNull
  public static SportSportrankItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the layout is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportSportrankItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it. The cast relies on that
    // binding extending this class.
    return (SportSportrankItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_sportrank_items, root, attachToRoot, component);
  }

  @NonNull
  public static SportSportrankItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportSportrankItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the root view without a parent or parent-derived
    // layout params.
    return (SportSportrankItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_sportrank_items, null, false, component);
  }

  public static SportSportrankItemsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportSportrankItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportSportrankItemsBinding)bind(component, view, R.layout.sport_sportrank_items);
  }
}
