/*
 * Declares the view fields and model holder for the month blood-pressure layout, a calendar, a bar
 * graph, a progress view and three line graphs inside a scroll view, plus static methods that
 * inflate or attach a binding. Both routes go through the base ViewDataBinding, which supplies the
 * concrete subclass whose constructor assigns the final view fields once. The
 * WeekAndMonthViewModel is read with getModel and written only through the subclass's setModel.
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
import android.widget.ScrollView;

import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedBargrapView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.PmpdEncapsulatedProgressView;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.viewmodels.WeekAndMonthViewModel;

public abstract class FragmentMonthBloodPressureBinding extends ViewDataBinding {

    @Bindable
    protected WeekAndMonthViewModel mModel;
    @NonNull
    public final PmpdEncapsulatedBargrapView bargrap;
    @NonNull
    public final PmpdEncapsulatedLinegrapView pmpdAverageAnalysis;
    @NonNull
    public final PmpdCalendarView pmpdCalenderView;
    @NonNull
    public final PmpdEncapsulatedLinegrapView pmpdMaxAnalysis;
    @NonNull
    public final PmpdEncapsulatedLinegrapView pmpdMinAnalsysi;
    @NonNull
    public final ScrollView sleepDayScrollview;
    @NonNull
    public final PmpdEncapsulatedProgressView totalTimeBloodPressure;

    /**
     * The views arrive already resolved from the layout and, being final, are never reassigned;
     * _localFieldCount sizes the base class's table of observed objects.
     */
    protected FragmentMonthBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PmpdEncapsulatedBargrapView bargrap, PmpdEncapsulatedLinegrapView pmpdAverageAnalysis
        , PmpdCalendarView pmpdCalenderView, PmpdEncapsulatedLinegrapView pmpdMaxAnalysis
        , PmpdEncapsulatedLinegrapView pmpdMinAnalsysi, ScrollView sleepDayScrollview
        , PmpdEncapsulatedProgressView totalTimeBloodPressure
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bargrap = bargrap;
        this.pmpdAverageAnalysis = pmpdAverageAnalysis;
        this.pmpdCalenderView = pmpdCalenderView;
        this.pmpdMaxAnalysis = pmpdMaxAnalysis;
        this.pmpdMinAnalsysi = pmpdMinAnalsysi;
        this.sleepDayScrollview = sleepDayScrollview;
        this.totalTimeBloodPressure = totalTimeBloodPressure;
    }
    public abstract void setModel(@Nullable WeekAndMonthViewModel Model);
    @Nullable
    public WeekAndMonthViewModel getModel() {
        return mModel;
    }
    /**
     * Passes the default binding component. When attachToRoot is false, the parent only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentMonthBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed month layout and returns the binding made for it.
        return ViewDataBinding.<FragmentMonthBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_month_blood_pressure, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, which leaves attaching the root view to the caller.
     */
    @NonNull
    public static FragmentMonthBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMonthBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMonthBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_month_blood_pressure, null, false, component);
    }
    /**
     * Binds a view already inflated from the month layout rather than inflating a new one.
     */
    public static FragmentMonthBloodPressureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMonthBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMonthBloodPressureBinding)bind(component, view, R.layout.fragment_month_blood_pressure);
    }
}
