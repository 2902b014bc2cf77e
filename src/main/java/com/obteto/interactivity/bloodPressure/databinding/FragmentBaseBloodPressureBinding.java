/*
 * Exposes the three id'd views of the base blood-pressure fragment layout and holds the bindable
 * slot for a BaseBloodPressureViewModel. Instances come only from the inflate and bind factories,
 * which all pass this layout's resource id to the library. The concrete subclass fills the view
 * fields and implements setModel.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.viewmodels.BaseBloodPressureViewModel;

public abstract class FragmentBaseBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final PMPDBar heartToolbar;

  @NonNull
  public final ImageView imageView4;

  @Bindable
  protected BaseBloodPressureViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; the subclass
   * passes 1, one slot for the model.
   */
  protected FragmentBaseBloodPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout frameLayout, PMPDBar heartToolbar, ImageView imageView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.heartToolbar = heartToolbar;
    this.imageView4 = imageView4;
  }

  public abstract void setModel(@Nullable BaseBloodPressureViewModel model);

  @Nullable
  public BaseBloodPressureViewModel getModel() {
    // Returns null until setModel has been called with a model.
    return mModel;
  }

  @NonNull
  public static FragmentBaseBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentBaseBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_base_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // it somewhere.
    return ViewDataBinding.<FragmentBaseBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_base_blood_pressure, null, false, component);
  }

  public static FragmentBaseBloodPressureBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one has been installed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseBloodPressureBinding)bind(component, view, R.layout.fragment_base_blood_pressure);
  }
}
