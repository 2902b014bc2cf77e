/*
 * Holds typed references to the five views of fragment_change_pwd: three password edit fields, a
 * commit text view and a PMPDBar. Static inflate and bind factories pass
 * R.layout.fragment_change_pwd to ViewDataBinding, which picks the concrete binding for that
 * layout and supplies the views through the protected constructor. Overloads without a component
 * fetch DataBindingUtil's default component and delegate to the component-taking ones, which carry
 * @Deprecated.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_change_pwd. */
public abstract class FragmentChangePwdBinding extends ViewDataBinding {
    public final android.widget.TextView commitTv;
    public final android.widget.EditText confirmPwdEdt;
    public final android.widget.EditText newPwdEdt;
    public final android.widget.EditText oldPwdEdt;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    /**
     * Parameters arrive in alphabetical field order, not layout order; the Impl subclass does the
     * reordering from its slots.
     */
    protected FragmentChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commitTv
        , android.widget.EditText confirmPwdEdt
        , android.widget.EditText newPwdEdt
        , android.widget.EditText oldPwdEdt
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitTv = commitTv;
        this.confirmPwdEdt = confirmPwdEdt;
        this.newPwdEdt = newPwdEdt;
        this.oldPwdEdt = oldPwdEdt;
        this.toolbar = toolbar;
    }

    public static FragmentChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root, when given, supplies layout parameters; the view is added to it only if
        // attachToRoot is true.
        return (FragmentChangePwdBinding)android.databinding.ViewDataBinding.<FragmentChangePwdBinding>inflateInternal(inflater, R.layout.fragment_change_pwd, root, attachToRoot, component);
    }
    public static FragmentChangePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangePwdBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentChangePwdBinding)android.databinding.ViewDataBinding.<FragmentChangePwdBinding>inflateInternal(inflater, R.layout.fragment_change_pwd, null, false, component);
    }
    public static FragmentChangePwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangePwdBinding bind(View view, Object component) {
        // view must be the root of a fragment_change_pwd view tree, since the layout id chooses
        // the binding class.
        return (FragmentChangePwdBinding)bind(component, view, R.layout.fragment_change_pwd);
    }
}
