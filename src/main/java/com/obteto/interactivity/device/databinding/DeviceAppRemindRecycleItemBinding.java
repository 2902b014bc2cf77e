/*
 * Exposes three final view references from one list-row layout, plus static ways to get an
 * instance: inflate that layout, or bind a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the overload that takes one,
 * which passes the layout id to the base class.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of device_app_remind_recycle_item.
 */
public abstract class DeviceAppRemindRecycleItemBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView appIconIv;
    public final android.widget.TextView appNameTv;
    public final android.widget.ImageView appSwitchIv;

    /**
     * Each field is assigned once here from whatever a subclass passes; localFieldCount goes to
     * the base class as the number of observed fields.
     */
    protected DeviceAppRemindRecycleItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView appIconIv
        , android.widget.TextView appNameTv
        , android.widget.ImageView appSwitchIv) {
        super(bindingComponent, root_, localFieldCount);
        this.appIconIv = appIconIv;
        this.appNameTv = appNameTv;
        this.appSwitchIv = appSwitchIv;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static DeviceAppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DeviceAppRemindRecycleItemBinding>inflateInternal(inflater, R.layout.device_app_remind_recycle_item, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the result is detached and gets no parent layout parameters.
     */
    public static DeviceAppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DeviceAppRemindRecycleItemBinding>inflateInternal(inflater, R.layout.device_app_remind_recycle_item, null, false, bindingComponent);
    }

    /**
     * Does not inflate; the view must already hold this layout.
     */
    public static DeviceAppRemindRecycleItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceAppRemindRecycleItemBinding bind(android.view.View view, Object bindingComponent) {
        // The cast expects the base class to return this type for this layout id.
        return (DeviceAppRemindRecycleItemBinding) bind(bindingComponent, view, R.layout.device_app_remind_recycle_item);
    }
}
