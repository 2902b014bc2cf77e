/*
 * Gives typed access to the level and description labels of one UV-detection row, with static
 * helpers that inflate R.layout.item_uv_detection or bind to an existing view of it. The layout
 * declares no variables, so there is no model field or setter, and callers set label text directly
 * through the two public fields. Non-deprecated helpers forward to the deprecated ones after
 * fetching the default binding component.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of item_uv_detection.
 */
public abstract class ItemUvDetectionBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView levelTv;
    public final android.widget.TextView descriptionTv;

    /**
     * The two labels arrive already located by the subclass and, being final, stay fixed for the
     * binding's life.
     */
    protected ItemUvDetectionBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView levelTv
        , android.widget.TextView descriptionTv) {
        super(bindingComponent, root_, localFieldCount);
        this.levelTv = levelTv;
        this.descriptionTv = descriptionTv;
    }

    public static ItemUvDetectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUvDetectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When root is given it supplies layout parameters, and attachToRoot decides whether the
        // row is also added to it.
        return android.databinding.ViewDataBinding.<ItemUvDetectionBinding>inflateInternal(inflater, R.layout.item_uv_detection, root, attachToRoot, bindingComponent);
    }

    public static ItemUvDetectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUvDetectionBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<ItemUvDetectionBinding>inflateInternal(inflater, R.layout.item_uv_detection, null, false, bindingComponent);
    }

    public static ItemUvDetectionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUvDetectionBinding bind(android.view.View view, Object bindingComponent) {
        // view should be the root of an inflated item_uv_detection.
        return (ItemUvDetectionBinding) bind(bindingComponent, view, R.layout.item_uv_detection);
    }
}
