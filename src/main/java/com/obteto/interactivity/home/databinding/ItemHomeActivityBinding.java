/*
 * Declares the binding type for the item_home_activity layout, exposing its RecyclerView and title
 * LinearLayout as final fields set once in the constructor. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * work against R.layout.item_home_activity.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obteto.interactivity.home.R;

public abstract class ItemHomeActivityBinding extends ViewDataBinding {
    public final RecyclerView activityRv;

    public final LinearLayout titleLl;

    protected ItemHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView activityRv, LinearLayout titleLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityRv = activityRv;
        this.titleLl = titleLl;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
     */
    public static ItemHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemHomeActivityBinding>inflateInternal(inflater, R.layout.item_home_activity, root, attachToRoot, component);
    }

    public static ItemHomeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemHomeActivityBinding>inflateInternal(inflater, R.layout.item_home_activity, null, false, component);
    }

    public static ItemHomeActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeActivityBinding bind(View view, Object component) {
        // Delegates to the base bind for this layout id and casts the result to this type.
        return (ItemHomeActivityBinding)bind(component, view, R.layout.item_home_activity);
    }
}
