/*
 * Keeps typed references to the five views of fragment_setting_weight and provides static calls to
 * inflate it or bind an existing view. Calls without a component get the library's default one and
 * forward to deprecated overloads, which call the library and cast the binding to this type. The
 * protected constructor sets every field once; the fields are final, so a binding never switches
 * views.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting_weight. */
public abstract class FragmentSettingWeightBinding extends ViewDataBinding {
    public final android.widget.TextView cancelTv;
    public final android.widget.TextView commitTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView weightNumTv;
    public final com.obteto.basicres.view.RulerView weightView;

    /**
     * The order is cancelTv, commitTv, toolbar, weightNumTv, weightView. Three TextViews share a
     * type, so a swap would compile and bind the wrong view.
     */
    protected FragmentSettingWeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelTv
        , android.widget.TextView commitTv
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView weightNumTv
        , com.obteto.basicres.view.RulerView weightView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.commitTv = commitTv;
        this.toolbar = toolbar;
        this.weightNumTv = weightNumTv;
        this.weightView = weightView;
    }

    public static FragmentSettingWeightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the deprecated overload does the inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingWeightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSettingWeightBinding)android.databinding.ViewDataBinding.<FragmentSettingWeightBinding>inflateInternal(inflater, R.layout.fragment_setting_weight, root, attachToRoot, component);
    }
    public static FragmentSettingWeightBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingWeightBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSettingWeightBinding)android.databinding.ViewDataBinding.<FragmentSettingWeightBinding>inflateInternal(inflater, R.layout.fragment_setting_weight, null, false, component);
    }
    public static FragmentSettingWeightBinding bind(View view) {
        // The view must come from fragment_setting_weight for the cast to succeed.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingWeightBinding bind(View view, Object component) {
        return (FragmentSettingWeightBinding)bind(component, view, R.layout.fragment_setting_weight);
    }
}
