/*
 * Holds final references to a text view and an image view from one row layout, and offers static
 * factories that inflate the layout or bind an existing view of it. Each factory without a
 * component argument passes DataBindingUtil's default component to the deprecated overload, which
 * calls the base class with this layout id.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of device_notify_recycle_item.
 */
public abstract class DeviceNotifyRecycleItemBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView notifyNameTv;
    public final android.widget.ImageView notifySwitchIv;

    /**
     * Assigns both views once from the subclass's arguments; localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected DeviceNotifyRecycleItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView notifyNameTv
        , android.widget.ImageView notifySwitchIv) {
        super(bindingComponent, root_, localFieldCount);
        this.notifyNameTv = notifyNameTv;
        this.notifySwitchIv = notifySwitchIv;
    }

    public static DeviceNotifyRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceNotifyRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DeviceNotifyRecycleItemBinding>inflateInternal(inflater, R.layout.device_notify_recycle_item, root, attachToRoot, bindingComponent);
    }

    public static DeviceNotifyRecycleItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceNotifyRecycleItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and false, the returned view stands alone with no parent layout
        // parameters.
        return android.databinding.ViewDataBinding.<DeviceNotifyRecycleItemBinding>inflateInternal(inflater, R.layout.device_notify_recycle_item, null, false, bindingComponent);
    }

    public static DeviceNotifyRecycleItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceNotifyRecycleItemBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated view instead of inflating one; the cast expects this layout's
        // binding type.
        return (DeviceNotifyRecycleItemBinding) bind(bindingComponent, view, R.layout.device_notify_recycle_item);
    }
}
