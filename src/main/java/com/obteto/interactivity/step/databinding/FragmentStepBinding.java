/*
 * Declares the public face of the step fragment's layout binding: final references to its plain
 * views, the nested bindings of its included layouts, and a bindable StepViewModel slot. Static
 * factories inflate R.layout.fragment_step or bind an existing view of it, returning the result
 * typed as FragmentStepBinding. Each factory without a component argument forwards to its
 * counterpart using DataBindingUtil's default component.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.StepViewModel;

public abstract class FragmentStepBinding extends ViewDataBinding {
    @NonNull
    public final com.obteto.basicres.view.PmpdCalendarView pmpdCalenderView;
    /**
     * Nested binding for an included layout; like the other nested bindings, it is registered in
     * the constructor as contained by this binding.
     */
    @NonNull
    public final DayStatisticsViewBinding stepIncludeView0;
    @NonNull
    public final WeekStatisticsViewBinding stepIncludeView1;
    @NonNull
    public final MonthStatisticsViewBinding stepIncludeView2;
    @NonNull
    public final android.widget.ScrollView stepScrollview;
    @NonNull
    public final android.widget.LinearLayout stepViewLl;
    @NonNull
    public final com.obteto.basicres.view.PMPDBar toolbar;
    @NonNull
    public final SportMileageItemsBinding ydlc;
    @NonNull
    public final SportSportrankItemsBinding ydph;
    @NonNull
    public final SportSporttimeItemsBinding ydsj;
    @NonNull
    public final SportConsumeItemBinding ydxh;
    /**
     * Set by the concrete binding's setModel and read through getModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected StepViewModel mModel;

    /**
     * _localFieldCount is the number of observable listener slots the concrete binding uses. Each
     * nested binding is passed to setContainedBinding, tying it to this parent binding.
     */
    protected FragmentStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obteto.basicres.view.PmpdCalendarView pmpdCalenderView
        , DayStatisticsViewBinding stepIncludeView0
        , WeekStatisticsViewBinding stepIncludeView1
        , MonthStatisticsViewBinding stepIncludeView2
        , android.widget.ScrollView stepScrollview
        , android.widget.LinearLayout stepViewLl
        , com.obteto.basicres.view.PMPDBar toolbar
        , SportMileageItemsBinding ydlc
        , SportSportrankItemsBinding ydph
        , SportSporttimeItemsBinding ydsj
        , SportConsumeItemBinding ydxh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pmpdCalenderView = pmpdCalenderView;
        this.stepIncludeView0 = stepIncludeView0;
        setContainedBinding(this.stepIncludeView0);
        this.stepIncludeView1 = stepIncludeView1;
        setContainedBinding(this.stepIncludeView1);
        this.stepIncludeView2 = stepIncludeView2;
        setContainedBinding(this.stepIncludeView2);
        this.stepScrollview = stepScrollview;
        this.stepViewLl = stepViewLl;
        this.toolbar = toolbar;
        this.ydlc = ydlc;
        setContainedBinding(this.ydlc);
        this.ydph = ydph;
        setContainedBinding(this.ydph);
        this.ydsj = ydsj;
        setContainedBinding(this.ydsj);
        this.ydxh = ydxh;
        setContainedBinding(this.ydxh);
    }
    public abstract void setModel(@Nullable StepViewModel Model);
    @Nullable
    public StepViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStepBinding>inflateInternal(inflater, R.layout.fragment_step, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStepBinding>inflateInternal(inflater, R.layout.fragment_step, null, false, component);
    }
    @NonNull
    public static FragmentStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStepBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStepBinding)bind(component, view, R.layout.fragment_step);
    }
}
