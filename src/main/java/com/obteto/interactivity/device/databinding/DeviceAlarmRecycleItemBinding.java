/*
 * Typed access to the reminder row: the time text, the switch image and seven day labels in
 * Sunday-to-Saturday order. That is the same order in which the reminder adapter reads bits of the
 * repeat mask. The inflate and bind overloads either take a binding component or forward with
 * DataBindingUtil's default one, and all of them use the device_alarm_recycle_item layout.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of device_alarm_recycle_item.
 */
public abstract class DeviceAlarmRecycleItemBinding extends android.databinding.ViewDataBinding {
    /**
     * The view with id alarm_time_tv, which the reminder adapter fills with HH:MM text.
     */
    public final android.widget.TextView alarmTimeTv;
    /**
     * The reminder adapter registers this view for child clicks.
     */
    public final android.widget.ImageView alarmSwitchIv;
    /**
     * The seven day labels follow, Sunday first, matching bits 0 to 6 of the repeat mask.
     */
    public final android.widget.TextView alarmSunTv;
    public final android.widget.TextView alarmMonTv;
    public final android.widget.TextView alarmTueTv;
    public final android.widget.TextView alarmWedTv;
    public final android.widget.TextView alarmThuTv;
    public final android.widget.TextView alarmFriTv;
    public final android.widget.TextView alarmSatTv;

    /**
     * Parameters arrive in the same order as the fields; the concrete subclass passes the views
     * found in the inflated row.
     */
    protected DeviceAlarmRecycleItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView alarmTimeTv
        , android.widget.ImageView alarmSwitchIv
        , android.widget.TextView alarmSunTv
        , android.widget.TextView alarmMonTv
        , android.widget.TextView alarmTueTv
        , android.widget.TextView alarmWedTv
        , android.widget.TextView alarmThuTv
        , android.widget.TextView alarmFriTv
        , android.widget.TextView alarmSatTv) {
        super(bindingComponent, root_, localFieldCount);
        this.alarmTimeTv = alarmTimeTv;
        this.alarmSwitchIv = alarmSwitchIv;
        this.alarmSunTv = alarmSunTv;
        this.alarmMonTv = alarmMonTv;
        this.alarmTueTv = alarmTueTv;
        this.alarmWedTv = alarmWedTv;
        this.alarmThuTv = alarmThuTv;
        this.alarmFriTv = alarmFriTv;
        this.alarmSatTv = alarmSatTv;
    }

    public static DeviceAlarmRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAlarmRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the row is also added to root.
        return android.databinding.ViewDataBinding.<DeviceAlarmRecycleItemBinding>inflateInternal(inflater, R.layout.device_alarm_recycle_item, root, attachToRoot, bindingComponent);
    }

    public static DeviceAlarmRecycleItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAlarmRecycleItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates the row detached, with no parent.
        return android.databinding.ViewDataBinding.<DeviceAlarmRecycleItemBinding>inflateInternal(inflater, R.layout.device_alarm_recycle_item, null, false, bindingComponent);
    }

    public static DeviceAlarmRecycleItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAlarmRecycleItemBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes view is the root of a device_alarm_recycle_item row.
        return (DeviceAlarmRecycleItemBinding) bind(bindingComponent, view, R.layout.device_alarm_recycle_item);
    }
}
