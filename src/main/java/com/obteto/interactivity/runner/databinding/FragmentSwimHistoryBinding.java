/*
 * Offers static inflate and bind entry points for the swim-history layout, whose binding exposes
 * no views and no variables. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.fragment_swim_history to the library.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obteto.interactivity.runner.R;

/**
 * Binding for fragment_swim_history.
 */
public abstract class FragmentSwimHistoryBinding extends ViewDataBinding {


    /**
     * Only forwards to ViewDataBinding; the subclass passes a local field count of 0.
     */
    protected FragmentSwimHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSwimHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSwimHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSwimHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSwimHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentSwimHistoryBinding>inflateInternal(inflater, R.layout.fragment_swim_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSwimHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.<FragmentSwimHistoryBinding>inflateInternal(inflater, R.layout.fragment_swim_history, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSwimHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_swim_history.
        return (FragmentSwimHistoryBinding) bind(component, view, R.layout.fragment_swim_history);
    }
}
