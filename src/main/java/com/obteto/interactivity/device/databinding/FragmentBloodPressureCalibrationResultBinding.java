/*
 * Binding for the calibration result layout, holding typed references to its toolbar, result
 * image, result text and finish text, plus one bindable view model. All static inflate and bind
 * overloads end in ViewDataBinding with this layout's resource id. The concrete subclass must
 * supply setModel and the rebinding logic, and getModel reads back the field that setModel fills.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_calibration_result.
 */
public abstract class FragmentBloodPressureCalibrationResultBinding extends android.databinding.ViewDataBinding {
    /**
     * Each view reference is final and is set once by the constructor, from the views the subclass
     * found by id in the inflated layout.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.ImageView resultIv;
    public final android.widget.TextView resultTv;
    public final android.widget.TextView finishTv;
    @Bindable
    protected com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultViewModel mModel;

    /**
     * localFieldCount tells the base class how many observable fields this binding may register
     * change listeners for.
     */
    protected FragmentBloodPressureCalibrationResultBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.ImageView resultIv
        , android.widget.TextView resultTv
        , android.widget.TextView finishTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.resultIv = resultIv;
        this.resultTv = resultTv;
        this.finishTv = finishTv;
    }

    /**
     * Abstract so that the concrete binding can register for the model's changes and mark it
     * dirty, as well as store it.
     */
    public abstract void setModel(com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultViewModel model);

    public com.obteto.interactivity.device.blood.pressure.calibration.BloodPressureCalibrationResultViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the new view is added to
     * root; when it is false, root only supplies layout parameters.
     */
    public static FragmentBloodPressureCalibrationResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationResultBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static FragmentBloodPressureCalibrationResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationResultBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureCalibrationResultBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_calibration_result, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentBloodPressureCalibrationResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureCalibrationResultBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBloodPressureCalibrationResultBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_calibration_result);
    }
}
