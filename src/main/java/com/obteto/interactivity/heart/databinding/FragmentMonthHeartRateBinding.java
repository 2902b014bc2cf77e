/*
 * Declares the typed handle for the fragment_month_heart_rate layout. It exposes a bar graph, a
 * calendar, three line graphs, a scroll container and a progress view as final fields, holds the
 * bindable MonthViewModel, and offers inflate and bind factories. Overloads without a component
 * forward to their twins with DataBindingUtil.getDefaultComponent(). Those twins call
 * ViewDataBinding with this layout, so callers get a concrete subclass that implements setModel.
 */
package com.obteto.interactivity.heart.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.obteto.basicres.view.PmpdCalendarView;
import com.obteto.basicres.view.PmpdEncapsulatedBargrapView;
import com.obteto.basicres.view.PmpdEncapsulatedLinegrapView;
import com.obteto.basicres.view.PmpdEncapsulatedProgressView;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.viewmodel.MonthViewModel;

public abstract class FragmentMonthHeartRateBinding extends ViewDataBinding {

    public final PmpdEncapsulatedBargrapView bargrap;

    public final PmpdCalendarView pmpdCalenderView;

    public final PmpdEncapsulatedLinegrapView pmpdMaxHeartrate;

    public final PmpdEncapsulatedLinegrapView pmpdMinHeartrate;

    public final PmpdEncapsulatedLinegrapView pmpdRestHeartrate;

    public final ScrollView sleepDayScrollview;

    public final PmpdEncapsulatedProgressView totalTimeHeartRate;

    @Bindable
    protected MonthViewModel mModel;

    /**
     * The three line-graph parameters share one type, so a subclass must pass them in max, min,
     * rest order, or the fields will point at the wrong graphs.
     */
    protected FragmentMonthHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount, PmpdEncapsulatedBargrapView bargrap, PmpdCalendarView pmpdCalenderView, PmpdEncapsulatedLinegrapView pmpdMaxHeartrate, PmpdEncapsulatedLinegrapView pmpdMinHeartrate, PmpdEncapsulatedLinegrapView pmpdRestHeartrate, ScrollView sleepDayScrollview, PmpdEncapsulatedProgressView totalTimeHeartRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bargrap = bargrap;
        this.pmpdCalenderView = pmpdCalenderView;
        this.pmpdMaxHeartrate = pmpdMaxHeartrate;
        this.pmpdMinHeartrate = pmpdMinHeartrate;
        this.pmpdRestHeartrate = pmpdRestHeartrate;
        this.sleepDayScrollview = sleepDayScrollview;
        this.totalTimeHeartRate = totalTimeHeartRate;
    }

    /**
     * Implemented by the concrete subclass, which decides whether the model's fields are observed
     * and which views they update.
     */
    public abstract void setModel(MonthViewModel model);

    public MonthViewModel getModel() {
        return mModel;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or whether root only
     * supplies layout params.
     */
    public static FragmentMonthHeartRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonthHeartRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentMonthHeartRateBinding>inflateInternal(inflater, R.layout.fragment_month_heart_rate, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the result is detached and has no parent layout params.
     */
    public static FragmentMonthHeartRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonthHeartRateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FragmentMonthHeartRateBinding>inflateInternal(inflater, R.layout.fragment_month_heart_rate, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a fragment_month_heart_rate tree for the cast in the
     * two-argument form to succeed.
     */
    public static FragmentMonthHeartRateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonthHeartRateBinding bind(View view, Object bindingComponent) {
        return (FragmentMonthHeartRateBinding)bind(bindingComponent, view, R.layout.fragment_month_heart_rate);
    }
}
