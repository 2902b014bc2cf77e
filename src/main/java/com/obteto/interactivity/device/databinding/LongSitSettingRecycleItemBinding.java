/*
 * Binding holder for one row of the long-sit settings list: a title label and a value label,
 * reached through public final fields. The static helpers either inflate
 * R.layout.long_sit_setting_recycle_item, optionally into a parent, or attach to a view already
 * inflated from it, with the shorter overloads supplying the default binding component. No
 * variables are declared, so row text is set by callers through the fields.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of long_sit_setting_recycle_item.
 */
public abstract class LongSitSettingRecycleItemBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView titleTv;
    public final android.widget.TextView valueTv;

    /**
     * localFieldCount tells the base class how many observable slots to reserve; the subclass
     * passes 0.
     */
    protected LongSitSettingRecycleItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView titleTv
        , android.widget.TextView valueTv) {
        super(bindingComponent, root_, localFieldCount);
        this.titleTv = titleTv;
        this.valueTv = valueTv;
    }

    public static LongSitSettingRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LongSitSettingRecycleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false and a parent given, the row takes the parent's layout parameters
        // without being added to it.
        return android.databinding.ViewDataBinding.<LongSitSettingRecycleItemBinding>inflateInternal(inflater, R.layout.long_sit_setting_recycle_item, root, attachToRoot, bindingComponent);
    }

    public static LongSitSettingRecycleItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LongSitSettingRecycleItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LongSitSettingRecycleItemBinding>inflateInternal(inflater, R.layout.long_sit_setting_recycle_item, null, false, bindingComponent);
    }

    public static LongSitSettingRecycleItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LongSitSettingRecycleItemBinding bind(android.view.View view, Object bindingComponent) {
        // The binding found for the view is cast to this type, so the view should come from this
        // layout.
        return (LongSitSettingRecycleItemBinding) bind(bindingComponent, view, R.layout.long_sit_setting_recycle_item);
    }
}
