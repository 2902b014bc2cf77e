/*
 * Declares the typed handle for the fragment_search_device layout: its five id'd views as public
 * final fields, a bindable SearchDeviceModel, and static factories. A concrete subclass locates
 * the views, passes them to the constructor, and implements setModel. Each inflate or bind
 * overload that takes no component fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin calls the library's inflateInternal or bind with this layout's
 * resource id and casts the result.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_search_device.
 */
public abstract class FragmentSearchDeviceBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolBar;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView deviceRcv;
    public final android.widget.LinearLayout notSearchLl;
    public final android.widget.TextView canNotSearchTv;
    /**
     * Written by the subclass's setModel and read by getModel. It is null until a model is set.
     */
    @Bindable
    protected com.obteto.interactivity.device.search.SearchDeviceModel mModel;

    /**
     * localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
     * it. The subclass passes 1, for the model alone.
     */
    protected FragmentSearchDeviceBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolBar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView deviceRcv
        , android.widget.LinearLayout notSearchLl
        , android.widget.TextView canNotSearchTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolBar = toolBar;
        this.refreshLayout = refreshLayout;
        this.deviceRcv = deviceRcv;
        this.notSearchLl = notSearchLl;
        this.canNotSearchTv = canNotSearchTv;
    }

    public abstract void setModel(com.obteto.interactivity.device.search.SearchDeviceModel model);

    public com.obteto.interactivity.device.search.SearchDeviceModel getModel() {
        return mModel;
    }

    public static FragmentSearchDeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
        return android.databinding.ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchDeviceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDeviceBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the tree is created detached and gets no
        // layout params from a parent.
        return android.databinding.ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, null, false, bindingComponent);
    }

    public static FragmentSearchDeviceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDeviceBinding bind(android.view.View view, Object bindingComponent) {
        // The cast holds only if the view was inflated from fragment_search_device.
        return (FragmentSearchDeviceBinding) bind(bindingComponent, view, R.layout.fragment_search_device);
    }
}
