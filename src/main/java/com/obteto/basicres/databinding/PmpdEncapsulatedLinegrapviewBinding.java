/*
 * Declares the views and the CommonModel variable of the line-graph layout, plus the static entry
 * points that inflate that layout or bind an existing view to it. The constructor stores the views
 * handed in by a subclass and registers the analysis and conclusion sub-bindings as contained
 * bindings. setModel is abstract, and getModel returns the mModel field.
 */
package com.obteto.basicres.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.basicres.R;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.data.CommonModel;

/**
 * Views are public final fields, so callers reach them directly once the binding exists.
 */
public abstract class PmpdEncapsulatedLinegrapviewBinding extends ViewDataBinding {

    // views
    public final PmpdEncapsulatedBarAnalysisBinding analysis;
    public final android.widget.TextView clickLogin;
    public final PmpdEncapsulatedBarConclusionBinding conclusion;
    public final android.widget.TextView jump;
    public final android.widget.LinearLayout ll;
    public final PmpdLinegraphView pmpdlinegrapview;
    public final android.widget.TextView result1;
    public final android.widget.TextView result11;
    public final android.widget.TextView textView9;
    public final android.view.View view3;
    // variables
    @Bindable
    protected CommonModel mModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; each view arrives already located by the
     * caller.
     */
    protected PmpdEncapsulatedLinegrapviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PmpdEncapsulatedBarAnalysisBinding analysis
            , android.widget.TextView clickLogin
            , PmpdEncapsulatedBarConclusionBinding conclusion
            , android.widget.TextView jump
            , android.widget.LinearLayout ll
            , PmpdLinegraphView pmpdlinegrapview
            , android.widget.TextView result1
            , android.widget.TextView result11
            , android.widget.TextView textView9
            , android.view.View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysis = analysis;
        // Marks the analysis binding as contained in this one, so its rebinds are tied to this
        // binding; the conclusion binding gets the same treatment below.
        setContainedBinding(this.analysis);
        this.clickLogin = clickLogin;
        this.conclusion = conclusion;
        setContainedBinding(this.conclusion);
        this.jump = jump;
        this.ll = ll;
        this.pmpdlinegrapview = pmpdlinegrapview;
        this.result1 = result1;
        this.result11 = result11;
        this.textView9 = textView9;
        this.view3 = view3;
    }

    /**
     * Subclasses store the model in mModel and schedule the rebind.
     */
    public abstract void setModel(CommonModel Model);

    public CommonModel getModel() {
        return mModel;
    }

    public static PmpdEncapsulatedLinegrapviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmpdEncapsulatedLinegrapviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the result is cast to
        // this binding type.
        return (PmpdEncapsulatedLinegrapviewBinding) inflateInternal(inflater, R.layout.pmpd_encapsulated_linegrapview, root, attachToRoot, bindingComponent);
    }

    public static PmpdEncapsulatedLinegrapviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmpdEncapsulatedLinegrapviewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (PmpdEncapsulatedLinegrapviewBinding) inflateInternal(inflater, R.layout.pmpd_encapsulated_linegrapview, null, false, bindingComponent);
    }

    public static PmpdEncapsulatedLinegrapviewBinding bind(View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmpdEncapsulatedLinegrapviewBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from pmpd_encapsulated_linegrapview and casts the result
        // to this type.
        return (PmpdEncapsulatedLinegrapviewBinding) bind(bindingComponent, view, R.layout.pmpd_encapsulated_linegrapview);
    }
}
