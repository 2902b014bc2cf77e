/*
 * Declares the view fields and model holder for the hand-input blood-pressure layout, together
 * with static methods that create or attach a binding for it. Callers either inflate a new layout
 * or bind an existing view. Both routes go through the base ViewDataBinding, which supplies the
 * concrete subclass, and that subclass's constructor fills the final view fields once. The model
 * is read through getModel and written only through the subclass's setModel.
 */
package com.obteto.interactivity.bloodPressure.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.bloodPressure.R;
import com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel;

public abstract class FragmentHandInputBloodPressureBinding extends ViewDataBinding {

    @Bindable
    protected HnadInputViewModel mModel;
    @NonNull
    public final TextView heartRate;
    @NonNull
    public final EditText heartRateInput;
    @NonNull
    public final PMPDBar heartToolbar;
    @NonNull
    public final TextView highP;
    @NonNull
    public final EditText highPInput;
    @NonNull
    public final TextView lowP;
    @NonNull
    public final EditText lowPInput;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeSpecific;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view7;
    @NonNull
    public final View view8;

    /**
     * _localFieldCount sizes the base class's table of observed objects. The views arrive already
     * resolved and, being final, are never reassigned.
     */
    protected FragmentHandInputBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView heartRate, EditText heartRateInput, PMPDBar heartToolbar, TextView highP, EditText highPInput
        , TextView lowP, EditText lowPInput, TextView time, TextView timeSpecific, View view4, View view5
        , View view7
        , View view8
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heartRate = heartRate;
        this.heartRateInput = heartRateInput;
        this.heartToolbar = heartToolbar;
        this.highP = highP;
        this.highPInput = highPInput;
        this.lowP = lowP;
        this.lowPInput = lowPInput;
        this.time = time;
        this.timeSpecific = timeSpecific;
        this.view4 = view4;
        this.view5 = view5;
        this.view7 = view7;
        this.view8 = view8;
    }
    public abstract void setModel(@Nullable HnadInputViewModel Model);
    @Nullable
    public HnadInputViewModel getModel() {
        return mModel;
    }
    /**
     * Uses the default binding component. When attachToRoot is false, the parent ViewGroup only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentHandInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHandInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns the binding created for
        // it.
        return ViewDataBinding.<FragmentHandInputBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_hand_input_blood_pressure, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentHandInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHandInputBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHandInputBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_hand_input_blood_pressure, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentHandInputBloodPressureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHandInputBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from
        // fragment_hand_input_blood_pressure.
        return (FragmentHandInputBloodPressureBinding)bind(component, view, R.layout.fragment_hand_input_blood_pressure);
    }
}
