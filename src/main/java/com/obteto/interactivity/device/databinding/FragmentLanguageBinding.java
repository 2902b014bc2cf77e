/*
 * Exposes fragment_language's PMPDBar toolbar and its languageRcv RecyclerView as public final
 * fields set in the protected constructor. The static inflate overloads inflate
 * R.layout.fragment_language through inflateInternal, and the bind overloads wrap a view already
 * inflated from it. Each overload without a component argument fills in DataBindingUtil's default
 * component and calls its deprecated twin, so every path passes the same layout id. A concrete
 * subclass finds both views and passes them in.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_language.
 */
public abstract class FragmentLanguageBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    /**
     * Only the reference is held. Giving the RecyclerView an adapter or layout manager is left to
     * the caller.
     */
    public final android.support.v7.widget.RecyclerView languageRcv;

    /**
     * toolbar comes first and languageRcv second, matching the mapped indices. localFieldCount is
     * the number of observed fields; the subclass passes 0.
     */
    protected FragmentLanguageBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.support.v7.widget.RecyclerView languageRcv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.languageRcv = languageRcv;
    }

    /**
     * If attachToRoot is false, root serves only for layout parameters, and the caller adds the
     * view.
     */
    public static FragmentLanguageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Both parented paths end here with R.layout.fragment_language.
        return android.databinding.ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, bindingComponent);
    }

    public static FragmentLanguageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach false yields a root that has no parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, bindingComponent);
    }

    public static FragmentLanguageBinding bind(android.view.View view) {
        // Fills in the default component, then wraps a view from fragment_language.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageBinding bind(android.view.View view, Object bindingComponent) {
        // The downcast is valid only when the base bind built the binding for this layout id.
        return (FragmentLanguageBinding) bind(bindingComponent, view, R.layout.fragment_language);
    }
}
