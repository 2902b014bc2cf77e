/*
 * Gives typed access to the two TextViews of the item_home_plan_data layout. Instances come from
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * non-deprecated factory looks up DataBindingUtil's default component and forwards to its
 * Object-typed overload, which ends in ViewDataBinding.inflateInternal or the inherited bind,
 * always with this layout id. The view fields are final and are set only in the protected
 * constructor.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.interactivity.home.R;

public abstract class ItemHomePlanDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView timeTv;

    /**
     * Subclasses must pass the views in this order, name first and then time. Both are TextView,
     * so swapping them still compiles but wires each field to the other view.
     */
    protected ItemHomePlanDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameTv, TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
        this.timeTv = timeTv;
    }

    @NonNull
    public static ItemHomePlanDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, LayoutInflater uses the parent only to build layout params
        // for the item root and does not add the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomePlanDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePlanDataBinding>inflateInternal(inflater, R.layout.item_home_plan_data, root, attachToRoot, component);
    }

    /**
     * No parent is passed on, so LayoutInflater ignores the layout_ size attributes on the item
     * root, and the caller has to supply params.
     */
    @NonNull
    public static ItemHomePlanDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomePlanDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomePlanDataBinding>inflateInternal(inflater, R.layout.item_home_plan_data, null, false, component);
    }

    public static ItemHomePlanDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #bind(View)} instead.
    */
    @Deprecated
    public static ItemHomePlanDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from item_home_plan_data, because the base result is
        // cast straight to this type.
        return (ItemHomePlanDataBinding)bind(component, view, R.layout.item_home_plan_data);
    }
}
