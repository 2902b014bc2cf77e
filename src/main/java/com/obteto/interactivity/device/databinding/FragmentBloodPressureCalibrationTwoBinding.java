/*
 * Binding for the second calibration step layout, exposing its toolbar, tip text and
 * enter-calibration text as typed fields. It declares no layout variables, so callers only reach
 * the views. The static inflate and bind overloads differ only in whether a parent is given and
 * which binding component is used. The non-deprecated ones pass the default component along, and
 * all of them end in ViewDataBinding with this layout's resource id.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_calibration_two.
 */
public abstract class FragmentBloodPressureCalibrationTwoBinding extends android.databinding.ViewDataBinding {
    /**
     * Set once in the constructor from the views the subclass found by id in the inflated layout.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView calibrationTwoTipTv;
    public final android.widget.TextView enterCalibrationTv;

    /**
     * The subclass passes 0 for localFieldCount, since nothing here is observed.
     */
    protected FragmentBloodPressureCalibrationTwoBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView calibrationTwoTipTv
        , android.widget.TextView enterCalibrationTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.calibrationTwoTipTv = calibrationTwoTipTv;
        this.enterCalibrationTv = enterCalibrationTv;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root; when it is false, root is
     * used only for layout parameters.
     */
    public static FragmentBloodPressureCalibrationTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationTwoBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_two, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the view comes back detached and without layout parameters from a
     * parent.
     */
    public static FragmentBloodPressureCalibrationTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationTwoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationTwoBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_two, null, false, bindingComponent);
    }

    /**
     * For a view that was already inflated from this layout.
     */
    public static FragmentBloodPressureCalibrationTwoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationTwoBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBloodPressureCalibrationTwoBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_calibration_two);
    }
}
