/*
 * Holds final references to a PMPDBar and two TextViews from one fragment layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * without a component retrieves DataBindingUtil's default component and calls the deprecated
 * overload that takes one; those overloads pass this layout id to the base class.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_calibration_one.
 */
public abstract class FragmentBloodPressureCalibrationOneBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView calibrationTipTv;
    public final android.widget.TextView nextTv;

    /**
     * Assigns the three views once; localFieldCount is handed to the base class as its
     * observed-field count.
     */
    protected FragmentBloodPressureCalibrationOneBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView calibrationTipTv
        , android.widget.TextView nextTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.calibrationTipTv = calibrationTipTv;
        this.nextTv = nextTv;
    }

    /**
     * With attachToRoot false, root gives layout parameters only; with true, the inflated view
     * becomes its child.
     */
    public static FragmentBloodPressureCalibrationOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationOneBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_one, root, attachToRoot, bindingComponent);
    }

    public static FragmentBloodPressureCalibrationOneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationOneBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attach, so the returned root is standalone.
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationOneBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_one, null, false, bindingComponent);
    }

    public static FragmentBloodPressureCalibrationOneBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationOneBinding bind(android.view.View view, Object bindingComponent) {
        // The view must already be inflated from this layout; the base class's result is cast to
        // this type.
        return (FragmentBloodPressureCalibrationOneBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_calibration_one);
    }
}
