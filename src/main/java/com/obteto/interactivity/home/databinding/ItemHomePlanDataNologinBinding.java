/*
 * Exposes the name and time TextViews of the item_home_plan_data_nologin layout. Instances are
 * built either by inflating that layout or by binding a view that was inflated from it earlier.
 * Apart from the layout id, the factories follow the same chain as the plan data item: the plain
 * overloads fetch DataBindingUtil's default component and forward to the deprecated Object-typed
 * overloads. Those overloads reach ViewDataBinding.inflateInternal or the inherited bind. Both
 * view fields are final and are assigned only in the protected constructor.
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

public abstract class ItemHomePlanDataNologinBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView timeTv;

    /**
     * The argument order must stay nameTv then timeTv. Both are TextView, so a swap would compile
     * and silently attach each field to the other view.
     */
    protected ItemHomePlanDataNologinBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView nameTv, TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
        this.timeTv = timeTv;
    }

    @NonNull
    public static ItemHomePlanDataNologinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated item to root at once. False only uses root for
        // layout params, which is what is needed when something else adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomePlanDataNologinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomePlanDataNologinBinding>inflateInternal(inflater, R.layout.item_home_plan_data_nologin, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePlanDataNologinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomePlanDataNologinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater drops the layout_ size attributes of the item root.
        return ViewDataBinding.<ItemHomePlanDataNologinBinding>inflateInternal(inflater, R.layout.item_home_plan_data_nologin, null, false, component);
    }

    public static ItemHomePlanDataNologinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #bind(View)} instead.
    */
    @Deprecated
    public static ItemHomePlanDataNologinBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Only a view inflated from item_home_plan_data_nologin fits here, since the base result
        // is cast to this type.
        return (ItemHomePlanDataNologinBinding)bind(component, view, R.layout.item_home_plan_data_nologin);
    }
}
