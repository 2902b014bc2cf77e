/*
 * Holds the name label, address label and signal image of one search-result row plus the row's
 * SearchDeviceItemModel. The subclass fills the three view fields from the located views and
 * supplies setModel; getModel returns the last model set, or null before any. Inflate and bind
 * helpers all target R.layout.item_search_device; the overloads without a component use the
 * default one from DataBindingUtil, and those taking one are deprecated.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of item_search_device.
 */
public abstract class ItemSearchDeviceBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView deviceNameTv;
    public final android.widget.TextView macTv;
    public final android.widget.ImageView rssiIv;
    @Bindable
    protected com.obteto.interactivity.device.search.SearchDeviceItemModel mModel;

    protected ItemSearchDeviceBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView deviceNameTv
        , android.widget.TextView macTv
        , android.widget.ImageView rssiIv) {
        super(bindingComponent, root_, localFieldCount);
        this.deviceNameTv = deviceNameTv;
        this.macTv = macTv;
        this.rssiIv = rssiIv;
    }

    /**
     * Each call re-registers the model and marks the row for rebinding; null leaves the texts as
     * they were.
     */
    public abstract void setModel(com.obteto.interactivity.device.search.SearchDeviceItemModel model);

    public com.obteto.interactivity.device.search.SearchDeviceItemModel getModel() {
        return mModel;
    }

    public static ItemSearchDeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchDeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root also provides the new view's layout parameters even when attachToRoot is false.
        return android.databinding.ViewDataBinding.<ItemSearchDeviceBinding>inflateInternal(inflater, R.layout.item_search_device, root, attachToRoot, bindingComponent);
    }

    public static ItemSearchDeviceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchDeviceBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent here, so layout parameters declared on the row's root are ignored until it is
        // added to one.
        return android.databinding.ViewDataBinding.<ItemSearchDeviceBinding>inflateInternal(inflater, R.layout.item_search_device, null, false, bindingComponent);
    }

    public static ItemSearchDeviceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchDeviceBinding bind(android.view.View view, Object bindingComponent) {
        return (ItemSearchDeviceBinding) bind(bindingComponent, view, R.layout.item_search_device);
    }
}
