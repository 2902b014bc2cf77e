/*
 * Declares the elevation calibration layout's views (a toolbar, two text views and an edit text)
 * as final fields and offers static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take it, and those inflate
 * or bind R.layout.fragment_elevation_calibration through ViewDataBinding's helpers. Instances
 * come from the concrete subclass, which hands the views it finds to the protected constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_elevation_calibration.
 */
public abstract class FragmentElevationCalibrationBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView elevationTv;
    /**
     * This is the only input view among the fields; its text is read directly from this field,
     * since no variable binds it.
     */
    public final android.widget.EditText elevationEt;
    public final android.widget.TextView calibrationTv;

    protected FragmentElevationCalibrationBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView elevationTv
        , android.widget.EditText elevationEt
        , android.widget.TextView calibrationTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.elevationTv = elevationTv;
        this.elevationEt = elevationEt;
        this.calibrationTv = calibrationTv;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static FragmentElevationCalibrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentElevationCalibrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentElevationCalibrationBinding>inflateInternal(inflater, R.layout.fragment_elevation_calibration, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the layout's root parameters are not resolved against a
     * container.
     */
    public static FragmentElevationCalibrationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentElevationCalibrationBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentElevationCalibrationBinding>inflateInternal(inflater, R.layout.fragment_elevation_calibration, null, false, bindingComponent);
    }

    public static FragmentElevationCalibrationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentElevationCalibrationBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentElevationCalibrationBinding) bind(bindingComponent, view, R.layout.fragment_elevation_calibration);
    }
}
