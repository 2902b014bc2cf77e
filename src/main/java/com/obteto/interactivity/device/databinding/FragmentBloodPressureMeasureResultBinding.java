/*
 * Binding for the measurement result layout, exposing the toolbar, the result text, the high and
 * low value texts, their two custom line views, and the record and reset texts. It declares no
 * variables, so all work goes through the views directly. The static factories inflate this layout
 * or bind an existing view of it through ViewDataBinding with this layout's resource id. The
 * overloads without a component argument use the default binding component.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_blood_pressure_measure_result.
 */
public abstract class FragmentBloodPressureMeasureResultBinding extends android.databinding.ViewDataBinding {
    /**
     * The eight view fields are final and are filled in constructor order from slots 1 to 8 of the
     * subclass's bindings array.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView measureResultTv;
    public final android.widget.TextView highTv;
    /**
     * Typed as BloodPressureLineView, so the subclass's cast from the bindings array fails if the
     * layout puts another view class under this id.
     */
    public final com.obteto.basicres.view.blood.BloodPressureLineView highPressureLineView;
    public final android.widget.TextView lowTv;
    public final com.obteto.basicres.view.blood.BloodPressureLineView lowPressureLineView;
    public final android.widget.TextView lookRecordTv;
    public final android.widget.TextView resultResetTv;

    /**
     * localFieldCount comes in as 0 because nothing observable is tracked.
     */
    protected FragmentBloodPressureMeasureResultBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView measureResultTv
        , android.widget.TextView highTv
        , com.obteto.basicres.view.blood.BloodPressureLineView highPressureLineView
        , android.widget.TextView lowTv
        , com.obteto.basicres.view.blood.BloodPressureLineView lowPressureLineView
        , android.widget.TextView lookRecordTv
        , android.widget.TextView resultResetTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.measureResultTv = measureResultTv;
        this.highTv = highTv;
        this.highPressureLineView = highPressureLineView;
        this.lowTv = lowTv;
        this.lowPressureLineView = lowPressureLineView;
        this.lookRecordTv = lookRecordTv;
        this.resultResetTv = resultResetTv;
    }

    /**
     * When attachToRoot is true the view is added to root; otherwise root only supplies layout
     * parameters.
     */
    public static FragmentBloodPressureMeasureResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasureResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasureResultBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measure_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Null parent and no attaching, so the caller places the returned view.
     */
    public static FragmentBloodPressureMeasureResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBloodPressureMeasureResultBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentBloodPressureMeasureResultBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_measure_result, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout.
     */
    public static FragmentBloodPressureMeasureResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the base create the binding for this layout before the cast.
     */
    @Deprecated
    public static FragmentBloodPressureMeasureResultBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBloodPressureMeasureResultBinding) bind(bindingComponent, view, R.layout.fragment_blood_pressure_measure_result);
    }
}
