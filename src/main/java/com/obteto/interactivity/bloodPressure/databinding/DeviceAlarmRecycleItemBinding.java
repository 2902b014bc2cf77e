/*
 * Gives typed access to the views of the alarm list-item layout, and creates itself either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate and bind
 * overload leads to the library's inflateInternal or bind with the same layout resource id, so the
 * object returned is the concrete binding the library maps to that layout. The view fields are set
 * once in the constructor and never change, so keeping the binding is enough to reach each view
 * without repeated lookups.
 */
package com.obteto.interactivity.bloodPressure.databinding;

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

import com.obteto.interactivity.bloodPressure.R;

/**
 * Abstract, so only a subclass is ever instantiated; that subclass supplies the view references
 * through the protected constructor.
 */
public abstract class DeviceAlarmRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmFriTv;

  @NonNull
  public final TextView alarmMonTv;

  @NonNull
  public final TextView alarmSatTv;

  @NonNull
  public final TextView alarmSunTv;

  @NonNull
  public final ImageView alarmSwitchIv;

  @NonNull
  public final TextView alarmThuTv;

  @NonNull
  public final LinearLayout alarmTimeLl;

  @NonNull
  public final TextView alarmTimeTv;

  @NonNull
  public final TextView alarmTueTv;

  @NonNull
  public final TextView alarmWedTv;

  /**
   * The ten view arguments must arrive in exactly this parameter order. The subclass casts each
   * one from its mapped view array, and two TextViews passed in swapped positions would still
   * compile but fill the wrong fields.
   */
  protected DeviceAlarmRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alarmFriTv, TextView alarmMonTv, TextView alarmSatTv,
      TextView alarmSunTv, ImageView alarmSwitchIv, TextView alarmThuTv, LinearLayout alarmTimeLl,
      TextView alarmTimeTv, TextView alarmTueTv, TextView alarmWedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmFriTv = alarmFriTv;
    this.alarmMonTv = alarmMonTv;
    this.alarmSatTv = alarmSatTv;
    this.alarmSunTv = alarmSunTv;
    this.alarmSwitchIv = alarmSwitchIv;
    this.alarmThuTv = alarmThuTv;
    this.alarmTimeLl = alarmTimeLl;
    this.alarmTimeTv = alarmTimeTv;
    this.alarmTueTv = alarmTueTv;
    this.alarmWedTv = alarmWedTv;
  }

  @NonNull
  public static DeviceAlarmRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAlarmRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceAlarmRecycleItemBinding>inflateInternal(inflater, R.layout.device_alarm_recycle_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAlarmRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAlarmRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, and the
    // caller must add it to one.
    return ViewDataBinding.<DeviceAlarmRecycleItemBinding>inflateInternal(inflater, R.layout.device_alarm_recycle_item, null, false, component);
  }

  public static DeviceAlarmRecycleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAlarmRecycleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this layout's class for the given
    // view.
    return (DeviceAlarmRecycleItemBinding)bind(component, view, R.layout.device_alarm_recycle_item);
  }
}
