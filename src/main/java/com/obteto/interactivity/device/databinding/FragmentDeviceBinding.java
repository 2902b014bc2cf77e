/*
 * Binds the fragment_device layout to a DeviceViewModel by holding a final reference to each view
 * that has an id in that layout, plus a bindable model field. The static inflate and bind methods
 * all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_device. The overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent() and pass it on. Setting the model is abstract here and
 * left to a subclass, while getModel simply reads the stored field.
 */
package com.obteto.interactivity.device.databinding;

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
import android.widget.TextView;

import com.obteto.basicres.view.ShadowRelativeLayout;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.index.DeviceViewModel;

/**
 * Views are reached through these public final fields instead of findViewById, and the model is
 * exposed through getModel and setModel.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor and is marked non-null, so callers
   * can use it without a null check.
   */
  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bloodPressureCalibrationTv;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final ShadowRelativeLayout deviceLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceWatchIv;

  @NonNull
  public final TextView disconnectTipTv;

  @NonNull
  public final TextView disturbTv;

  @NonNull
  public final ImageView electricityIv;

  @NonNull
  public final TextView electricityTv;

  @NonNull
  public final TextView electricityWatchNameTv;

  @NonNull
  public final TextView elevationCalibrationTv;

  @NonNull
  public final TextView heartTv;

  @NonNull
  public final TextView lightScreenTv;

  @NonNull
  public final TextView nfcTv;

  @NonNull
  public final TextView noConnectRemindTv;

  @NonNull
  public final TextView relationTv;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView systemSetting2Tv;

  @NonNull
  public final TextView timeAccurateTipTv;

  @NonNull
  public final ShadowRelativeLayout timeLayout;

  @NonNull
  public final TextView timeSyncTv;

  @NonNull
  public final ImageView timingIv;

  @NonNull
  public final RelativeLayout topBarRl;

  @NonNull
  public final TextView uvTv;

  @NonNull
  public final TextView watchModeTv;

  @NonNull
  public final TextView watchProtectTv;

  @Bindable
  protected DeviceViewModel mModel;

  /**
   * The superclass constructor runs first with the binding component, root view and count of
   * observed local fields. Then each view argument is stored in its matching field, so the
   * arguments must arrive in exactly this parameter order.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmTv, ImageView backIv, TextView bloodPressureCalibrationTv, TextView cameraTv,
      ShadowRelativeLayout deviceLayout, TextView deviceNameTv, ImageView deviceWatchIv,
      TextView disconnectTipTv, TextView disturbTv, ImageView electricityIv,
      TextView electricityTv, TextView electricityWatchNameTv, TextView elevationCalibrationTv,
      TextView heartTv, TextView lightScreenTv, TextView nfcTv, TextView noConnectRemindTv,
      TextView relationTv, TextView remindTv, View statusBar, TextView systemSetting2Tv,
      TextView timeAccurateTipTv, ShadowRelativeLayout timeLayout, TextView timeSyncTv,
      ImageView timingIv, RelativeLayout topBarRl, TextView uvTv, TextView watchModeTv,
      TextView watchProtectTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTv = alarmTv;
    this.backIv = backIv;
    this.bloodPressureCalibrationTv = bloodPressureCalibrationTv;
    this.cameraTv = cameraTv;
    this.deviceLayout = deviceLayout;
    this.deviceNameTv = deviceNameTv;
    this.deviceWatchIv = deviceWatchIv;
    this.disconnectTipTv = disconnectTipTv;
    this.disturbTv = disturbTv;
    this.electricityIv = electricityIv;
    this.electricityTv = electricityTv;
    this.electricityWatchNameTv = electricityWatchNameTv;
    this.elevationCalibrationTv = elevationCalibrationTv;
    this.heartTv = heartTv;
    this.lightScreenTv = lightScreenTv;
    this.nfcTv = nfcTv;
    this.noConnectRemindTv = noConnectRemindTv;
    this.relationTv = relationTv;
    this.remindTv = remindTv;
    this.statusBar = statusBar;
    this.systemSetting2Tv = systemSetting2Tv;
    this.timeAccurateTipTv = timeAccurateTipTv;
    this.timeLayout = timeLayout;
    this.timeSyncTv = timeSyncTv;
    this.timingIv = timingIv;
    this.topBarRl = topBarRl;
    this.uvTv = uvTv;
    this.watchModeTv = watchModeTv;
    this.watchProtectTv = watchProtectTv;
  }

  /**
   * Accepts null, which clears the model; the body that stores the value in mModel and refreshes
   * bound views lies outside this class.
   */
  public abstract void setModel(@Nullable DeviceViewModel model);

  @Nullable
  public DeviceViewModel getModel() {
    return mModel;
  }

  /**
   * Same as the four-argument form but supplies the default binding component.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters for the layout's top view.
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and must be added to a view hierarchy by
   * the caller.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied to the top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_device, using the default binding
   * component.
   */
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view and layout id, then casts the result to this
    // type.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
