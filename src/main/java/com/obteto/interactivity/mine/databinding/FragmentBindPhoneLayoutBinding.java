/*
 * Gives typed handles to the five views of fragment_bind_phone_layout (two text views, two edit
 * fields and a PMPDBar) and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component fetches the default one from
 * DataBindingUtil and forwards to its component-taking overload. That overload passes
 * R.layout.fragment_bind_phone_layout to ViewDataBinding, which builds the matching concrete
 * binding and fills the final fields through the protected constructor.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_bind_phone_layout. */
public abstract class FragmentBindPhoneLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView bindCode;
    public final android.widget.TextView bindPhone;
    public final android.widget.EditText phoneEdt;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.EditText verifyCode;

    /**
     * _localFieldCount tells the base class how many observed data fields to track;
     * FragmentBindPhoneLayoutBindingImpl passes 0.
     */
    protected FragmentBindPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bindCode
        , android.widget.TextView bindPhone
        , android.widget.EditText phoneEdt
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.EditText verifyCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCode = bindCode;
        this.bindPhone = bindPhone;
        this.phoneEdt = phoneEdt;
        this.toolbar = toolbar;
        this.verifyCode = verifyCode;
    }

    public static FragmentBindPhoneLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless the app sets one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindPhoneLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBindPhoneLayoutBinding)android.databinding.ViewDataBinding.<FragmentBindPhoneLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_phone_layout, root, attachToRoot, component);
    }
    public static FragmentBindPhoneLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindPhoneLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // parameters.
        return (FragmentBindPhoneLayoutBinding)android.databinding.ViewDataBinding.<FragmentBindPhoneLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_phone_layout, null, false, component);
    }
    public static FragmentBindPhoneLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindPhoneLayoutBinding bind(View view, Object component) {
        // view must be the root of a tree inflated from fragment_bind_phone_layout, because the
        // layout id is what selects the binding class.
        return (FragmentBindPhoneLayoutBinding)bind(component, view, R.layout.fragment_bind_phone_layout);
    }
}
