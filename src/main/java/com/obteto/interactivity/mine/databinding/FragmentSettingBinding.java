/*
 * Holds typed references to the views of fragment_setting: the toolbar, the account bind, change
 * password and unit rows, and the logout text. Its constructor only stores the views passed by an
 * implementing class. The static inflate and bind overloads are how callers obtain one. Each goes
 * to R.layout.fragment_setting, using DataBindingUtil's default component when none is given.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting. */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    public final com.obteto.basicres.view.ItemLayout accountBindLayout;
    public final com.obteto.basicres.view.ItemLayout changePwdLayout;
    public final android.widget.TextView logoutTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final com.obteto.basicres.view.ItemLayout unitLayout;

    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obteto.basicres.view.ItemLayout accountBindLayout
        , com.obteto.basicres.view.ItemLayout changePwdLayout
        , android.widget.TextView logoutTv
        , com.obteto.basicres.view.PMPDBar toolbar
        , com.obteto.basicres.view.ItemLayout unitLayout
        ) {
        // The local field count is handed to ViewDataBinding unchanged; it sizes the binding's
        // slots for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBindLayout = accountBindLayout;
        this.changePwdLayout = changePwdLayout;
        this.logoutTv = logoutTv;
        this.toolbar = toolbar;
        this.unitLayout = unitLayout;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSettingBinding)android.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }
    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller has to add the returned
        // root to a container.
        return (FragmentSettingBinding)android.databinding.ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }
    public static FragmentSettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingBinding bind(View view, Object component) {
        // Resolves the binding of a view inflated from fragment_setting, using the given
        // component.
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
