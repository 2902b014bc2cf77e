/*
 * Declares the binding type for the sleep_time_week_item2 layout, holding three TextViews and the
 * DayChildDataModel variable and leaving setData to a concrete binding. Its static inflate and
 * bind methods cast what ViewDataBinding returns for that layout.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.sleep.R;

public abstract class SleepTimeWeekItem2Binding extends ViewDataBinding {
    // views
    public final android.widget.TextView sleepDeepHour;
    public final android.widget.TextView sleepDeepMin;
    public final android.widget.TextView sleepDeepPer;
    // variables
    @Bindable
    protected com.obteto.interactivity.sleep.model.DayChildDataModel mData;


    /**
     * localFieldCount is passed on to ViewDataBinding. The three TextViews are stored exactly as
     * the caller passes them.
     */
    protected SleepTimeWeekItem2Binding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView sleepDeepHour
            , android.widget.TextView sleepDeepMin
            , android.widget.TextView sleepDeepPer

    ) {
        super(bindingComponent, root, localFieldCount);
        this.sleepDeepHour = sleepDeepHour;
        this.sleepDeepMin = sleepDeepMin;
        this.sleepDeepPer = sleepDeepPer;
    }

    /**
     * A concrete subclass decides how a new model is registered and which views are refreshed.
     */
    public abstract void setData(com.obteto.interactivity.sleep.model.DayChildDataModel Data);

    public com.obteto.interactivity.sleep.model.DayChildDataModel getData() {
        return mData;
    }

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
     * overload that takes one.
     */
    public static SleepTimeWeekItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SleepTimeWeekItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SleepTimeWeekItem2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_time_week_item2, root, attachToRoot, bindingComponent);
    }

    public static SleepTimeWeekItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SleepTimeWeekItem2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the inflated view is returned without
        // being attached to anything.
        return (SleepTimeWeekItem2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.sleep_time_week_item2, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from sleep_time_week_item2, using the default
     * component.
     */
    public static SleepTimeWeekItem2Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SleepTimeWeekItem2Binding bind(View view, Object bindingComponent) {
        return (SleepTimeWeekItem2Binding)bind(bindingComponent, view, R.layout.sleep_time_week_item2);
    }

}
