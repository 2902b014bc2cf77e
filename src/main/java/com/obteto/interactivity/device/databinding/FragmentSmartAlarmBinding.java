/*
 * Exposes the fragment_smart_alarm layout as a typed binding: an ImageView, a RecyclerView, a
 * SmartClockView and a PMPDBar, plus a bindable SmartAlarmViewModel. A subclass locates the views,
 * passes them to the constructor, and implements setModel. The component-less inflate and bind
 * overloads take DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads call the library with R.layout.fragment_smart_alarm and cast the result to this type.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_smart_alarm.
 */
public abstract class FragmentSmartAlarmBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView alarmFloatActionBtn;
    public final android.support.v7.widget.RecyclerView smartAlarmRcv;
    public final com.obteto.interactivity.device.view.smartClock.SmartClockView smartClock;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    /**
     * Held here for getModel. The abstract setModel in a subclass is responsible for writing it.
     */
    @Bindable
    protected com.obteto.interactivity.device.alarm.SmartAlarmViewModel mModel;

    /**
     * The four view arguments arrive in the order the subclass looked them up. localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected FragmentSmartAlarmBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView alarmFloatActionBtn
        , android.support.v7.widget.RecyclerView smartAlarmRcv
        , com.obteto.interactivity.device.view.smartClock.SmartClockView smartClock
        , com.obteto.basicres.view.PMPDBar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.alarmFloatActionBtn = alarmFloatActionBtn;
        this.smartAlarmRcv = smartAlarmRcv;
        this.smartClock = smartClock;
        this.toolbar = toolbar;
    }

    public abstract void setModel(com.obteto.interactivity.device.alarm.SmartAlarmViewModel model);

    public com.obteto.interactivity.device.alarm.SmartAlarmViewModel getModel() {
        // Null until a model has been set.
        return mModel;
    }

    public static FragmentSmartAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag keep their LayoutInflater meaning. The component is the
        // library default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartAlarmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentSmartAlarmBinding>inflateInternal(inflater, R.layout.fragment_smart_alarm, root, attachToRoot, bindingComponent);
    }

    public static FragmentSmartAlarmBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartAlarmBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the returned root is unattached.
        return android.databinding.ViewDataBinding.<FragmentSmartAlarmBinding>inflateInternal(inflater, R.layout.fragment_smart_alarm, null, false, bindingComponent);
    }

    public static FragmentSmartAlarmBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmartAlarmBinding bind(android.view.View view, Object bindingComponent) {
        // The cast is valid only for views inflated from fragment_smart_alarm.
        return (FragmentSmartAlarmBinding) bind(bindingComponent, view, R.layout.fragment_smart_alarm);
    }
}
