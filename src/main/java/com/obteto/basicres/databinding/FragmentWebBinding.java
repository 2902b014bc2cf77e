/*
 * Declares the typed handle for the fragment_web layout: the error container, the PMPDBar toolbar
 * and the web container are exposed as final fields, and static inflate and bind methods are the
 * entry points. Each short overload fills in the default binding component and forwards to a
 * longer one. The longer ones hand creation to ViewDataBinding, so a generated subclass is what
 * callers actually receive.
 */
package com.obteto.basicres.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obteto.basicres.R;
import com.obteto.basicres.view.PMPDBar;

public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout errorView;
    @NonNull
    public final PMPDBar toolBar;
    @NonNull
    public final LinearLayout webView;

    /**
     * The subclass locates the views before calling this, and the fields are final, so they stay
     * fixed for the binding's lifetime.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout errorView, PMPDBar toolBar, LinearLayout webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.toolBar = toolBar;
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class registered for R.layout.fragment_web, which is
        // why the result can be treated as this abstract type.
        return (FragmentWebBinding)ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the layout is inflated detached, so the caller must attach the root view
        // itself.
        return (FragmentWebBinding)ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
    }

    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an already inflated view instead of inflating a new one; the layout id tells the
        // mapper which binding to build.
        return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
    }
}
