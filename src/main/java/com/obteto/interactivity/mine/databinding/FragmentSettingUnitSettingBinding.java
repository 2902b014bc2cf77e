/*
 * Holds the seven views of fragment_setting_unit_setting as final typed fields: two radio groups,
 * four radio buttons and a toolbar. It also offers static calls to inflate that layout or bind a
 * view already built from it. Overloads without a component pass the library's default component
 * to their deprecated counterparts, which call the library and cast the resulting binding to this
 * type. Nothing here reads or changes a radio selection; callers work with the fields directly.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting_unit_setting. */
public abstract class FragmentSettingUnitSettingBinding extends ViewDataBinding {
    public final android.widget.RadioButton inchRb;
    public final android.widget.RadioButton metricRb;
    public final android.widget.RadioButton time12Rb;
    public final android.widget.RadioButton time24Rb;
    public final android.widget.RadioGroup timeRg;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.RadioGroup unitRg;

    /**
     * Four RadioButtons and two RadioGroups share types, so the argument order (inchRb, metricRb,
     * time12Rb, time24Rb, timeRg, toolbar, unitRg) is what ties each view to its field.
     */
    protected FragmentSettingUnitSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton inchRb
        , android.widget.RadioButton metricRb
        , android.widget.RadioButton time12Rb
        , android.widget.RadioButton time24Rb
        , android.widget.RadioGroup timeRg
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.RadioGroup unitRg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inchRb = inchRb;
        this.metricRb = metricRb;
        this.time12Rb = time12Rb;
        this.time24Rb = time24Rb;
        this.timeRg = timeRg;
        this.toolbar = toolbar;
        this.unitRg = unitRg;
    }

    public static FragmentSettingUnitSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingUnitSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the view is
        // also added to it.
        return (FragmentSettingUnitSettingBinding)android.databinding.ViewDataBinding.<FragmentSettingUnitSettingBinding>inflateInternal(inflater, R.layout.fragment_setting_unit_setting, root, attachToRoot, component);
    }
    public static FragmentSettingUnitSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingUnitSettingBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSettingUnitSettingBinding)android.databinding.ViewDataBinding.<FragmentSettingUnitSettingBinding>inflateInternal(inflater, R.layout.fragment_setting_unit_setting, null, false, component);
    }
    public static FragmentSettingUnitSettingBinding bind(View view) {
        // Fills in the default component before binding.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingUnitSettingBinding bind(View view, Object component) {
        return (FragmentSettingUnitSettingBinding)bind(component, view, R.layout.fragment_setting_unit_setting);
    }
}
