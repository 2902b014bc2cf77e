/*
 * Exposes final references to a PMPDBar, two EditText fields and a TextView from one fragment
 * layout, plus static factories that inflate it or bind a view already inflated from it. Factories
 * without a component argument look up DataBindingUtil's default component and forward to the
 * deprecated overload, which gives this layout id to the base class. The fields are assigned only
 * in the constructor, so the same view objects stay in place for the binding's life.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_calibration_input.
 */
public abstract class FragmentBloodPressureCalibrationInputBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.EditText highPressureEt;
    public final android.widget.EditText lowPressureEt;
    public final android.widget.TextView confirmTv;

    /**
     * Takes the views in parameter order and passes localFieldCount to the base class as its
     * observed-field count.
     */
    protected FragmentBloodPressureCalibrationInputBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.EditText highPressureEt
        , android.widget.EditText lowPressureEt
        , android.widget.TextView confirmTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.highPressureEt = highPressureEt;
        this.lowPressureEt = lowPressureEt;
        this.confirmTv = confirmTv;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    public static FragmentBloodPressureCalibrationInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationInputBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_input, root, attachToRoot, bindingComponent);
    }

    public static FragmentBloodPressureCalibrationInputBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationInputBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attach is false, so the caller attaches the returned root.
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationInputBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_input, null, false, bindingComponent);
    }

    public static FragmentBloodPressureCalibrationInputBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationInputBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an existing view of this layout and casts the base class's result to this type.
        return (FragmentBloodPressureCalibrationInputBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_calibration_input);
    }
}
