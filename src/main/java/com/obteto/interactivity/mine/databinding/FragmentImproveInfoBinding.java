/*
 * Holds typed handles to the eight views of fragment_improve_info: a DatePickerLayout, a
 * RadioGroup and two RadioButton views, the edit field nickEdt, the text views nextTv and
 * nickPromptTv, and a PMPDBar. Static inflate and bind methods pass R.layout.fragment_improve_info
 * to ViewDataBinding, which builds the concrete binding and fills these final fields through the
 * protected constructor. Variants without a component first fetch DataBindingUtil's default one
 * and forward to the @Deprecated overloads that take it.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_improve_info. */
public abstract class FragmentImproveInfoBinding extends ViewDataBinding {
    /**
     * Typed as the module's own DatePickerLayout, so callers reach its methods without a cast.
     */
    public final com.obteto.interactivity.mine.completion.picker.DatePickerLayout datePickerLayout;
    /**
     * femaleRb and maleRb share a type, as do several TextView fields, so only argument order in
     * the constructor keeps them apart.
     */
    public final android.widget.RadioButton femaleRb;
    public final android.widget.RadioGroup genderRg;
    public final android.widget.RadioButton maleRb;
    public final android.widget.TextView nextTv;
    public final android.widget.EditText nickEdt;
    public final android.widget.TextView nickPromptTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    /**
     * Takes the eight views in alphabetical field order, datePickerLayout first and toolbar last.
     */
    protected FragmentImproveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obteto.interactivity.mine.completion.picker.DatePickerLayout datePickerLayout
        , android.widget.RadioButton femaleRb
        , android.widget.RadioGroup genderRg
        , android.widget.RadioButton maleRb
        , android.widget.TextView nextTv
        , android.widget.EditText nickEdt
        , android.widget.TextView nickPromptTv
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePickerLayout = datePickerLayout;
        this.femaleRb = femaleRb;
        this.genderRg = genderRg;
        this.maleRb = maleRb;
        this.nextTv = nextTv;
        this.nickEdt = nickEdt;
        this.nickPromptTv = nickPromptTv;
        this.toolbar = toolbar;
    }

    public static FragmentImproveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImproveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root, if not null, provides layout parameters; the inflated root is added to it only
        // when attachToRoot is true.
        return (FragmentImproveInfoBinding)android.databinding.ViewDataBinding.<FragmentImproveInfoBinding>inflateInternal(inflater, R.layout.fragment_improve_info, root, attachToRoot, component);
    }
    public static FragmentImproveInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImproveInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentImproveInfoBinding)android.databinding.ViewDataBinding.<FragmentImproveInfoBinding>inflateInternal(inflater, R.layout.fragment_improve_info, null, false, component);
    }
    public static FragmentImproveInfoBinding bind(View view) {
        // Wraps a view tree already inflated from fragment_improve_info, without inflating again.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImproveInfoBinding bind(View view, Object component) {
        return (FragmentImproveInfoBinding)bind(component, view, R.layout.fragment_improve_info);
    }
}
