/*
 * Binding for the measurement failure layout, giving typed access to the toolbar, the failure
 * description text, and the texts for viewing records and resetting. It has no layout variables.
 * Every inflate and bind overload resolves to ViewDataBinding with this layout's resource id. The
 * overloads without a component argument use the default binding component, and the others are
 * deprecated.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_measure_failure.
 */
public abstract class FragmentBloodPressureMeasureFailureBinding extends android.databinding.ViewDataBinding {
    /**
     * The four views are final and are assigned once, in constructor order, from the subclass's
     * mapped bindings array.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView bloodPressureMeasureFailureDescriptionTv;
    public final android.widget.TextView lookRecordTv;
    public final android.widget.TextView resultResetTv;

    /**
     * localFieldCount is 0 from the subclass, because nothing in this layout is observed.
     */
    protected FragmentBloodPressureMeasureFailureBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView bloodPressureMeasureFailureDescriptionTv
        , android.widget.TextView lookRecordTv
        , android.widget.TextView resultResetTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.bloodPressureMeasureFailureDescriptionTv = bloodPressureMeasureFailureDescriptionTv;
        this.lookRecordTv = lookRecordTv;
        this.resultResetTv = resultResetTv;
    }

    /**
     * With attachToRoot false, the returned view still has to be added to a parent by the caller,
     * but root already shaped its layout parameters.
     */
    public static FragmentBloodPressureMeasureFailureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasureFailureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasureFailureBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measure_failure, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false for attaching, so the result is a standalone view tree.
     */
    public static FragmentBloodPressureMeasureFailureBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasureFailureBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasureFailureBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measure_failure, null, false, bindingComponent);
    }

    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static FragmentBloodPressureMeasureFailureBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is passed so the base class can produce the binding for this layout before the
     * cast.
     */
    @Deprecated
    public static FragmentBloodPressureMeasureFailureBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBloodPressureMeasureFailureBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_measure_failure);
    }
}
