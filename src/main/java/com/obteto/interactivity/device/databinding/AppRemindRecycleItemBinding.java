/*
 * Gives typed access to the name text and the switch image of the app reminder row, and offers the
 * usual ways to inflate the row or bind an existing view. Each overload without a component
 * argument forwards to its counterpart with DataBindingUtil's default component. Those overloads
 * call the ViewDataBinding helpers with the row layout id, and the concrete subclass fills the two
 * view fields in its constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of app_remind_recycle_item.
 */
public abstract class AppRemindRecycleItemBinding extends android.databinding.ViewDataBinding {
    /**
     * Both fields are final and set once in the constructor from views found in the row.
     */
    public final android.widget.TextView appNameTv;
    public final android.widget.ImageView appSwitchIv;

    protected AppRemindRecycleItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView appNameTv
        , android.widget.ImageView appSwitchIv) {
        super(bindingComponent, root_, localFieldCount);
        this.appNameTv = appNameTv;
        this.appSwitchIv = appSwitchIv;
    }

    public static AppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated row is also added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<AppRemindRecycleItemBinding>inflateInternal(inflater, R.layout.app_remind_recycle_item, root, attachToRoot, bindingComponent);
    }

    public static AppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppRemindRecycleItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the row is inflated detached.
        return android.databinding.ViewDataBinding.<AppRemindRecycleItemBinding>inflateInternal(inflater, R.layout.app_remind_recycle_item, null, false, bindingComponent);
    }

    public static AppRemindRecycleItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppRemindRecycleItemBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes view is the root of this row layout.
        return (AppRemindRecycleItemBinding) bind(bindingComponent, view, R.layout.app_remind_recycle_item);
    }
}
