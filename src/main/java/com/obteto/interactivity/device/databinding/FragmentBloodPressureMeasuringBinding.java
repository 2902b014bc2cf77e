/*
 * Binding for the in-progress measurement layout, giving typed access to the toolbar, a
 * HeartLooperCircleView and the measuring text. It has no layout variables. The inflate overloads
 * and the bind overloads all reach ViewDataBinding with this layout's resource id, either creating
 * the view tree or wrapping an existing one. The overloads without a component argument pass along
 * the default binding component.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_measuring.
 */
public abstract class FragmentBloodPressureMeasuringBinding extends android.databinding.ViewDataBinding {
    /**
     * Final and set once in the constructor, from the views mapped by id in the inflated layout.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    /**
     * The declared type is HeartLooperCircleView, so the view under this id in the layout must be
     * of that class for the cast to succeed.
     */
    public final com.obteto.interactivity.device.heart.HeartLooperCircleView circleView;
    public final android.widget.TextView measuringTv;

    /**
     * localFieldCount lets the base class size its listener bookkeeping for observable fields.
     */
    protected FragmentBloodPressureMeasuringBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , com.obteto.interactivity.device.heart.HeartLooperCircleView circleView
        , android.widget.TextView measuringTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.circleView = circleView;
        this.measuringTv = measuringTv;
    }

    /**
     * attachToRoot chooses between adding the view to root and using root only for layout
     * parameters.
     */
    public static FragmentBloodPressureMeasuringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasuringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasuringBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measuring, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached with no parent, so the caller must add the view somewhere.
     */
    public static FragmentBloodPressureMeasuringBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasuringBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasuringBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measuring, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, instead of creating a new one.
     */
    public static FragmentBloodPressureMeasuringBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id so the base can produce the matching binding, then casts it to this
     * type.
     */
    @Deprecated
    public static FragmentBloodPressureMeasuringBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBloodPressureMeasuringBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_measuring);
    }
}
