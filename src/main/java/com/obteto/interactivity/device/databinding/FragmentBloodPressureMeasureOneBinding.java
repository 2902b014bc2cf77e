/*
 * Binding for the first measurement step layout, exposing the toolbar, the tip text and the
 * start-measure text as typed fields. It carries no variables. Each static factory either inflates
 * this layout or wraps an existing view of it, and all of them go through ViewDataBinding with
 * this layout's resource id. The default binding component is used unless a component is given to
 * a deprecated overload.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_measure_one.
 */
public abstract class FragmentBloodPressureMeasureOneBinding extends android.databinding.ViewDataBinding {
    /**
     * Final and set once by the constructor, from views found by id in the inflated layout.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView bloodPressureTipTv;
    public final android.widget.TextView bloodPressureStartMeasureTv;

    /**
     * The subclass passes 0 here, since there is no observable to listen to.
     */
    protected FragmentBloodPressureMeasureOneBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView bloodPressureTipTv
        , android.widget.TextView bloodPressureStartMeasureTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.bloodPressureTipTv = bloodPressureTipTv;
        this.bloodPressureStartMeasureTv = bloodPressureStartMeasureTv;
    }

    /**
     * attachToRoot decides whether the new view joins root or only takes its layout parameters.
     */
    public static FragmentBloodPressureMeasureOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasureOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasureOneBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measure_one, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent or attaching, leaving placement to the caller.
     */
    public static FragmentBloodPressureMeasureOneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasureOneBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasureOneBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measure_one, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout.
     */
    public static FragmentBloodPressureMeasureOneBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id so the base can build the matching binding, then casts it to this
     * type.
     */
    @Deprecated
    public static FragmentBloodPressureMeasureOneBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBloodPressureMeasureOneBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_measure_one);
    }
}
