/*
 * Holds typed references to the views of the rank_fragment layout and the RankItemModel bound to
 * it. Static factories inflate that layout or wrap an existing root view; all of them pass the
 * layout id to the base class, which returns the concrete binding for it. RankFragmentBindingImpl
 * extends this class, and its setModel pushes the model's user name and step count into
 * rankUserName and randStepCount.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.basicres.view.CircleImageView;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.RankItemModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RankFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView randStepCount;

  @NonNull
  public final ViewPager rankDetail;

  @NonNull
  public final SmartRefreshLayout rankRefreshLayout;

  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final TextView rankUserName;

  @NonNull
  public final CircleImageView rankUserPhone;

  @NonNull
  public final TextView step;

  @NonNull
  public final PMPDBar toolbar;

  /**
   * Model last passed to setModel; getModel returns it as stored, and it is null until a model is
   * set.
   */
  @Bindable
  protected RankItemModel mModel;

  /**
   * Stores each view supplied by the subclass in its final field. _localFieldCount is the number
   * of observables the base class may track; the subclass passes 1.
   */
  protected RankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView randStepCount, ViewPager rankDetail, SmartRefreshLayout rankRefreshLayout,
      TabLayout rankTabLayout, TextView rankUserName, CircleImageView rankUserPhone, TextView step,
      PMPDBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.randStepCount = randStepCount;
    this.rankDetail = rankDetail;
    this.rankRefreshLayout = rankRefreshLayout;
    this.rankTabLayout = rankTabLayout;
    this.rankUserName = rankUserName;
    this.rankUserPhone = rankUserPhone;
    this.step = step;
    this.toolbar = toolbar;
  }

  /**
   * Implementations accept null, which leaves the bound text views showing null text on the next
   * pass.
   */
  public abstract void setModel(@Nullable RankItemModel model);

  @Nullable
  public RankItemModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller adds the returned root
   * view to a container itself.
   */
  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankFragmentBinding>inflateInternal(inflater, R.layout.rank_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout parameters only once it is added to a
   * container.
   */
  @NonNull
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RankFragmentBinding>inflateInternal(inflater, R.layout.rank_fragment, null, false, component);
  }

  /**
   * Wraps a view that already holds an inflated rank_fragment rather than creating a new one.
   */
  public static RankFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankFragmentBinding)bind(component, view, R.layout.rank_fragment);
  }
}
