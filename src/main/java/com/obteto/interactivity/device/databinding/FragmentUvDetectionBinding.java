/*
 * Gives typed access to the fragment_uv_detection layout's toolbar, value TextView and
 * RecyclerView. It declares no model variable and no setModel. The short inflate and bind
 * overloads supply DataBindingUtil's default component to their deprecated twins. Those twins call
 * the library with R.layout.fragment_uv_detection and cast the result.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_uv_detection.
 */
public abstract class FragmentUvDetectionBinding extends android.databinding.ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor.
     */
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.TextView uvValueTv;
    public final android.support.v7.widget.RecyclerView uvRcv;

    /**
     * With no variables declared, the subclass passes 0 for localFieldCount.
     */
    protected FragmentUvDetectionBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.TextView uvValueTv
        , android.support.v7.widget.RecyclerView uvRcv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.uvValueTv = uvValueTv;
        this.uvRcv = uvRcv;
    }

    public static FragmentUvDetectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUvDetectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The inflated tree joins root only when attachToRoot is true.
        return android.databinding.ViewDataBinding.<FragmentUvDetectionBinding>inflateInternal(inflater, R.layout.fragment_uv_detection, root, attachToRoot, bindingComponent);
    }

    public static FragmentUvDetectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUvDetectionBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Creates the tree with no parent, so the caller attaches it.
        return android.databinding.ViewDataBinding.<FragmentUvDetectionBinding>inflateInternal(inflater, R.layout.fragment_uv_detection, null, false, bindingComponent);
    }

    public static FragmentUvDetectionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUvDetectionBinding bind(android.view.View view, Object bindingComponent) {
        // Succeeds only for views from fragment_uv_detection.
        return (FragmentUvDetectionBinding) bind(bindingComponent, view, R.layout.fragment_uv_detection);
    }
}
