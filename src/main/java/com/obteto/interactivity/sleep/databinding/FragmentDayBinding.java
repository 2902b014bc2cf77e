/*
 * Gives typed access to the day fragment layout: a scroll view, a calendar view, four nested
 * bindings for the included sleep layouts, and a bindable DayViewModel variable. The inflate and
 * bind overloads all resolve to R.layout.fragment_day, using the default binding component unless
 * one is passed. The constructor links each nested binding to this one. FragmentDayBindingImpl
 * relies on that link when it passes invalidation, pending-work checks, the lifecycle owner and
 * execution down to the nested bindings.
 */
package com.obteto.interactivity.sleep.databinding;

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
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.viewModel.DayViewModel;

public abstract class FragmentDayBinding extends ViewDataBinding {
    @NonNull
    public final PmpdCalendarView pmpdCalenderView;
    /**
     * Nested binding for an included layout; its views are reached through it, not through fields
     * here.
     */
    @NonNull
    public final SleepAnalysisItemBinding sleepAnalysisItem;
    @NonNull
    public final ScrollView sleepDayScrollview;
    /**
     * Binding for the included day_sleeptime_view layout, of the DaySleeptimeViewBinding type in
     * this package.
     */
    @NonNull
    public final DaySleeptimeViewBinding sleepDaySleeptime;
    @NonNull
    public final SleepDreamItemBinding sleepDreamItem;
    @NonNull
    public final SleepTimeItemBinding sleepTimeItem;
    /**
     * DayViewModel passed to setModel, and null until then.
     */
    @Bindable
    protected DayViewModel mModel;

    protected FragmentDayBinding(Object _bindingComponent, View _root, int _localFieldCount, PmpdCalendarView pmpdCalenderView, SleepAnalysisItemBinding sleepAnalysisItem, ScrollView sleepDayScrollview, DaySleeptimeViewBinding sleepDaySleeptime, SleepDreamItemBinding sleepDreamItem, SleepTimeItemBinding sleepTimeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pmpdCalenderView = pmpdCalenderView;
        this.sleepAnalysisItem = sleepAnalysisItem;
        // Registers the child as contained in this binding, so a rebind the child requests is
        // forwarded here and runs in this binding's pass.
        setContainedBinding(this.sleepAnalysisItem);
        this.sleepDayScrollview = sleepDayScrollview;
        this.sleepDaySleeptime = sleepDaySleeptime;
        setContainedBinding(this.sleepDaySleeptime);
        this.sleepDreamItem = sleepDreamItem;
        setContainedBinding(this.sleepDreamItem);
        this.sleepTimeItem = sleepTimeItem;
        setContainedBinding(this.sleepTimeItem);
    }

    /**
     * FragmentDayBindingImpl only stores the model here.
     */
    public abstract void setModel(@Nullable DayViewModel model);

    @Nullable
    public DayViewModel getModel() {
        return mModel;
    }

    /**
     * Inflates under an optional parent. With attachToRoot false, the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_day, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root view to a hierarchy.
     */
    @NonNull
    public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_day, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_day, using the default binding component.
     */
    public static FragmentDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDayBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDayBinding)bind(component, view, R.layout.fragment_day);
    }
}
