/*
 * Declares the typed view holder for the sleep_situation_item layout: five TextView references
 * plus the bindable DayChildDataModel. setData is abstract, so a subclass decides how the model
 * reaches the views. The static inflate and bind overloads call ViewDataBinding methods with
 * R.layout.sleep_situation_item, and the ones without a component use DataBindingUtil's default
 * component.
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

public abstract class SleepSituationItemBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected DayChildDataModel mData;

    public final TextView sleepGosleepHour;

    public final TextView sleepGosleepMin;

    public final TextView sleepGosleepPer;

    public final TextView sleepWakePer;

    public final TextView sleepWakeTimes;


    protected SleepSituationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sleepGosleepHour
        , TextView sleepGosleepMin
        , TextView sleepGosleepPer
        , TextView sleepWakePer
        , TextView sleepWakeTimes
    ) {
        // _localFieldCount tells the base class how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.sleepGosleepHour = sleepGosleepHour;
        this.sleepGosleepMin = sleepGosleepMin;
        this.sleepGosleepPer = sleepGosleepPer;
        this.sleepWakePer = sleepWakePer;
        this.sleepWakeTimes = sleepWakeTimes;
    }

    public abstract void setData(DayChildDataModel Data);

    public DayChildDataModel getData() {
        return mData;
    }

    public static SleepSituationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SleepSituationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SleepSituationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_situation_item, root, attachToRoot, component);
    }
    /**
     * Passes no parent and attachToRoot false, so the root view gets no parent layout params until
     * the caller adds it somewhere.
     */
    public static SleepSituationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SleepSituationItemBinding inflate(LayoutInflater inflater, Object component) {
        return (SleepSituationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_situation_item, null, false, component);
    }
    public static SleepSituationItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SleepSituationItemBinding bind(View view, Object component) {
        // The cast holds only for views inflated from sleep_situation_item.
        return (SleepSituationItemBinding)bind(component, view, R.layout.sleep_situation_item);
    }
}
