/*
 * Holds typed references to the views of the rank_detail_layout resource, plus the RankItemModel
 * they display. It also offers static factories that either inflate that layout or wrap a view
 * that is already inflated. Every factory passes the layout id to ViewDataBinding.inflateInternal
 * or to the base bind, so the object returned is the library's concrete binding for that layout;
 * RankDetailLayoutBindingImpl in this package extends this class and supplies setModel. Callers
 * read the public view fields directly and push data through setModel.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PmpdPieChart;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.RankItemModel;

public abstract class RankDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fUCK;

  @NonNull
  public final TextView medal051;

  @NonNull
  public final TextView medal052;

  @NonNull
  public final TextView medal053;

  @NonNull
  public final TextView medal054;

  @NonNull
  public final TextView medal055;

  @NonNull
  public final ImageView medel01;

  @NonNull
  public final ImageView medel02;

  @NonNull
  public final ImageView medel03;

  @NonNull
  public final ImageView medel04;

  @NonNull
  public final ImageView medel05;

  @NonNull
  public final LinearLayout medelLl1;

  @NonNull
  public final LinearLayout medelLl2;

  @NonNull
  public final LinearLayout medelLl3;

  @NonNull
  public final LinearLayout medelLl4;

  @NonNull
  public final LinearLayout medelLl5;

  @NonNull
  public final ImageView rankDefaultPicture1;

  @NonNull
  public final LinearLayout rankDefaultPicture2;

  @NonNull
  public final TextView rankDefaultText;

  @NonNull
  public final TextView rankExceed;

  @NonNull
  public final FrameLayout rankInfoRl;

  @NonNull
  public final PmpdPieChart rankPieChart;

  @NonNull
  public final TextView rankUpdateTime;

  /**
   * Last model handed to setModel, returned unchanged by getModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected RankItemModel mModel;

  /**
   * Takes every view the subclass has already located and stores each one in a final field.
   * _localFieldCount tells the base class how many observable objects this binding can listen to;
   * RankDetailLayoutBindingImpl passes 1, for the model.
   */
  protected RankDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fUCK, TextView medal051, TextView medal052, TextView medal053, TextView medal054,
      TextView medal055, ImageView medel01, ImageView medel02, ImageView medel03, ImageView medel04,
      ImageView medel05, LinearLayout medelLl1, LinearLayout medelLl2, LinearLayout medelLl3,
      LinearLayout medelLl4, LinearLayout medelLl5, ImageView rankDefaultPicture1,
      LinearLayout rankDefaultPicture2, TextView rankDefaultText, TextView rankExceed,
      FrameLayout rankInfoRl, PmpdPieChart rankPieChart, TextView rankUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fUCK = fUCK;
    this.medal051 = medal051;
    this.medal052 = medal052;
    this.medal053 = medal053;
    this.medal054 = medal054;
    this.medal055 = medal055;
    this.medel01 = medel01;
    this.medel02 = medel02;
    this.medel03 = medel03;
    this.medel04 = medel04;
    this.medel05 = medel05;
    this.medelLl1 = medelLl1;
    this.medelLl2 = medelLl2;
    this.medelLl3 = medelLl3;
    this.medelLl4 = medelLl4;
    this.medelLl5 = medelLl5;
    this.rankDefaultPicture1 = rankDefaultPicture1;
    this.rankDefaultPicture2 = rankDefaultPicture2;
    this.rankDefaultText = rankDefaultText;
    this.rankExceed = rankExceed;
    this.rankInfoRl = rankInfoRl;
    this.rankPieChart = rankPieChart;
    this.rankUpdateTime = rankUpdateTime;
  }

  /**
   * Implementations store the model, accept null, and schedule a rebind rather than updating views
   * immediately.
   */
  public abstract void setModel(@Nullable RankItemModel model);

  @Nullable
  public RankItemModel getModel() {
    return mModel;
  }

  /**
   * Uses the library's default binding component. With attachToRoot false, the root only supplies
   * layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static RankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankDetailLayoutBinding>inflateInternal(inflater, R.layout.rank_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view receives no layout parameters
   * until it is added to a container.
   */
  @NonNull
  public static RankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit component; it passes a null root and false
   * for attachment to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static RankDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RankDetailLayoutBinding>inflateInternal(inflater, R.layout.rank_detail_layout, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view must be the root of an already
   * inflated rank_detail_layout.
   */
  public static RankDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the base class for the binding of this layout id and casts the result to this type.
   */
  @Deprecated
  public static RankDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankDetailLayoutBinding)bind(component, view, R.layout.rank_detail_layout);
  }
}
