/*
 * Declares the binding for the fragment_check_third_code layout. It has the same five view fields
 * as the check-code binding, except that codeTv is a plain TextView. Its static inflate and bind
 * overloads pass this layout id to ViewDataBinding, and the ones without a component supply
 * DataBindingUtil.getDefaultComponent(). The result is the concrete subclass, cast to this type.
 * No bindable variable is declared, so callers set the views directly.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentCheckThirdCodeBinding extends ViewDataBinding {

    public final android.widget.TextView accountTv;
    public final android.widget.TextView codeTv;
    public final android.widget.TextView promptTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final com.obteto.interactivity.login.view.VerifyCodeView verifyCodeView;

    /**
     * The subclass passes each view in from its mapped bindings array; _localFieldCount tells the
     * base class how many observables it tracks.
     */
    protected FragmentCheckThirdCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView accountTv, android.widget.TextView codeTv, android.widget.TextView promptTv, com.obteto.basicres.view.PMPDBar toolbar, com.obteto.interactivity.login.view.VerifyCodeView verifyCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTv = accountTv;
        this.codeTv = codeTv;
        this.promptTv = promptTv;
        this.toolbar = toolbar;
        this.verifyCodeView = verifyCodeView;
    }

    public static com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only sized by it.
        return ViewDataBinding.inflateInternal(inflater, com.obteto.interactivity.login.R.layout.fragment_check_third_code, root, attachToRoot, bindingComponent);
    }

    public static com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the caller attaches getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, com.obteto.interactivity.login.R.layout.fragment_check_third_code, null, false, bindingComponent);
    }

    public static com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding bind(View view, Object bindingComponent) {
        // Attaches a binding to an existing view of this layout, which the library looks up by the
        // layout id.
        return (com.obteto.interactivity.login.databinding.FragmentCheckThirdCodeBinding) bind(bindingComponent, view, com.obteto.interactivity.login.R.layout.fragment_check_third_code);
    }

}
