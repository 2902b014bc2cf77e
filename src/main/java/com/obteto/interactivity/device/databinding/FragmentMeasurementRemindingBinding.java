/*
 * Gives typed access to the add image, the toolbar and the recycler view of the
 * fragment_measurement_reminding layout, and holds the MeasureRemindingViewModel bound to it. The
 * inflate methods build a new view tree from that layout and return its binding, while bind wraps
 * a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. A subclass locates the views
 * and implements setModel.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.blood.pressure.measure.MeasureRemindingViewModel;

public abstract class FragmentMeasurementRemindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final PMPDBar heartToolbar;

  @NonNull
  public final RecyclerView remindRv;

  @Bindable
  protected MeasureRemindingViewModel mModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the base class keeps for change callbacks.
   */
  protected FragmentMeasurementRemindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIv, PMPDBar heartToolbar, RecyclerView remindRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.heartToolbar = heartToolbar;
    this.remindRv = remindRv;
  }

  public abstract void setModel(@Nullable MeasureRemindingViewModel model);

  @Nullable
  public MeasureRemindingViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the new tree is added to root. Otherwise root, if given, only
   * supplies layout parameters for the layout's top view.
   */
  @NonNull
  public static FragmentMeasurementRemindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMeasurementRemindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementRemindingBinding>inflateInternal(inflater, R.layout.fragment_measurement_reminding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentMeasurementRemindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMeasurementRemindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementRemindingBinding>inflateInternal(inflater, R.layout.fragment_measurement_reminding, null, false, component);
  }

  @NonNull
  public static FragmentMeasurementRemindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMeasurementRemindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared ViewDataBinding.bind returns the base type, so the result is cast to this
    // layout's class.
    return (FragmentMeasurementRemindingBinding)bind(component, view, R.layout.fragment_measurement_reminding);
  }
}
