/*
 * Exposes typed handles to the seven views of fragment_improve_body_info: two RulerView controls,
 * text views for the height and weight numbers, back and commit text views, and a PMPDBar. Static
 * inflate and bind methods pass R.layout.fragment_improve_body_info to ViewDataBinding, which
 * builds the concrete binding and fills the final fields through the protected constructor.
 * Variants without a component fetch DataBindingUtil's default one and forward to the @Deprecated
 * component-taking overloads.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_improve_body_info. */
public abstract class FragmentImproveBodyInfoBinding extends ViewDataBinding {
    public final android.widget.TextView backTv;
    public final android.widget.TextView commitTv;
    public final android.widget.TextView heightNumTv;
    /**
     * heightView and weightView share the RulerView type, and four fields share TextView, so
     * swapping two of them in the constructor call still compiles; only argument order keeps them
     * apart.
     */
    public final com.obteto.basicres.view.RulerView heightView;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView weightNumTv;
    public final com.obteto.basicres.view.RulerView weightView;

    /**
     * Takes the seven views in alphabetical field order; the subclass maps its slots to this
     * order.
     */
    protected FragmentImproveBodyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backTv
        , android.widget.TextView commitTv
        , android.widget.TextView heightNumTv
        , com.obteto.basicres.view.RulerView heightView
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView weightNumTv
        , com.obteto.basicres.view.RulerView weightView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backTv = backTv;
        this.commitTv = commitTv;
        this.heightNumTv = heightNumTv;
        this.heightView = heightView;
        this.toolbar = toolbar;
        this.weightNumTv = weightNumTv;
        this.weightView = weightView;
    }

    public static FragmentImproveBodyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImproveBodyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding, not the view; getRoot on the result gives the inflated root.
        return (FragmentImproveBodyInfoBinding)android.databinding.ViewDataBinding.<FragmentImproveBodyInfoBinding>inflateInternal(inflater, R.layout.fragment_improve_body_info, root, attachToRoot, component);
    }
    public static FragmentImproveBodyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImproveBodyInfoBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, which leaves attachment to the caller.
        return (FragmentImproveBodyInfoBinding)android.databinding.ViewDataBinding.<FragmentImproveBodyInfoBinding>inflateInternal(inflater, R.layout.fragment_improve_body_info, null, false, component);
    }
    public static FragmentImproveBodyInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImproveBodyInfoBinding bind(View view, Object component) {
        // view must be the root of a fragment_improve_body_info tree.
        return (FragmentImproveBodyInfoBinding)bind(component, view, R.layout.fragment_improve_body_info);
    }
}
