/*
 * Declares the typed view holder for the sleep_time_item layout: eight TextView references for the
 * sleepBlew, sleepDeep and sleepWake figures, plus the bindable DayChildDataModel. setData is
 * abstract, so a concrete subclass decides how the model reaches the views, and getData returns
 * the last stored model. The static inflate and bind overloads call ViewDataBinding methods with
 * R.layout.sleep_time_item, using DataBindingUtil's default component when none is given.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.model.DayChildDataModel;

public abstract class SleepTimeItemBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected DayChildDataModel mData;

    public final TextView sleepBlewHour;

    public final TextView sleepBlewMin;

    public final TextView sleepBlewPer;

    public final TextView sleepDeepHour;

    public final TextView sleepDeepMin;

    public final TextView sleepDeepPer;

    public final TextView sleepWakePer;

    public final TextView sleepWakeTimes;


    protected SleepTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sleepBlewHour
        , TextView sleepBlewMin
        , TextView sleepBlewPer
        , TextView sleepDeepHour
        , TextView sleepDeepMin
        , TextView sleepDeepPer
        , TextView sleepWakePer
        , TextView sleepWakeTimes
    ) {
        // The subclass passes the number of observables it registers. The view fields are final,
        // so they stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.sleepBlewHour = sleepBlewHour;
        this.sleepBlewMin = sleepBlewMin;
        this.sleepBlewPer = sleepBlewPer;
        this.sleepDeepHour = sleepDeepHour;
        this.sleepDeepMin = sleepDeepMin;
        this.sleepDeepPer = sleepDeepPer;
        this.sleepWakePer = sleepWakePer;
        this.sleepWakeTimes = sleepWakeTimes;
    }

    public abstract void setData(DayChildDataModel Data);

    public DayChildDataModel getData() {
        return mData;
    }

    public static SleepTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SleepTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SleepTimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_time_item, root, attachToRoot, component);
    }
    /**
     * Creates an unattached view with no parent, so parent layout params are not applied until the
     * caller adds it.
     */
    public static SleepTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SleepTimeItemBinding inflate(LayoutInflater inflater, Object component) {
        return (SleepTimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_time_item, null, false, component);
    }
    public static SleepTimeItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SleepTimeItemBinding bind(View view, Object component) {
        // Binds to an existing view; the cast holds only for views inflated from sleep_time_item.
        return (SleepTimeItemBinding)bind(component, view, R.layout.sleep_time_item);
    }
}
