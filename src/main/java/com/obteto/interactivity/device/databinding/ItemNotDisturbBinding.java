/*
 * Exposes the time label and switch image of one do-not-disturb list row together with the row's
 * NotDisturbViewModel, which the layout reads through data binding. The model field is written
 * only by the subclass's setModel; getModel returns whatever was last set, or null before the
 * first call. Static inflate and bind helpers tie instances to R.layout.item_not_disturb, with the
 * shorter overloads filling in the default binding component.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of item_not_disturb.
 */
public abstract class ItemNotDisturbBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView timeTv;
    public final android.widget.ImageView switchIv;
    @Bindable
    protected com.obteto.interactivity.device.disturb.NotDisturbViewModel mModel;

    protected ItemNotDisturbBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView timeTv
        , android.widget.ImageView switchIv) {
        super(bindingComponent, root_, localFieldCount);
        this.timeTv = timeTv;
        this.switchIv = switchIv;
    }

    /**
     * Implementations register the model for change callbacks and schedule a rebind; passing null
     * drops the registration and leaves the views showing their last values.
     */
    public abstract void setModel(com.obteto.interactivity.device.disturb.NotDisturbViewModel model);

    public com.obteto.interactivity.device.disturb.NotDisturbViewModel getModel() {
        return mModel;
    }

    public static ItemNotDisturbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotDisturbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters and the caller attaches the row later.
        return android.databinding.ViewDataBinding.<ItemNotDisturbBinding>inflateInternal(inflater, R.layout.item_not_disturb, root, attachToRoot, bindingComponent);
    }

    public static ItemNotDisturbBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotDisturbBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<ItemNotDisturbBinding>inflateInternal(inflater, R.layout.item_not_disturb, null, false, bindingComponent);
    }

    public static ItemNotDisturbBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotDisturbBinding bind(android.view.View view, Object bindingComponent) {
        return (ItemNotDisturbBinding) bind(bindingComponent, view, R.layout.item_not_disturb);
    }
}
