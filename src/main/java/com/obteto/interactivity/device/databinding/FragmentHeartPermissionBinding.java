/*
 * Exposes the two TextViews of fragment_heart_permission, permissionTipTv and permissionTv, as
 * public final fields set once in the protected constructor. The static inflate overloads inflate
 * that layout through inflateInternal, and the bind overloads wrap a view already inflated from
 * it. Each overload without a component argument passes DataBindingUtil's default component to the
 * matching deprecated overload, so every path ends in inflateInternal or the base bind with
 * R.layout.fragment_heart_permission. A concrete subclass maps the views and passes them in.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_heart_permission.
 */
public abstract class FragmentHeartPermissionBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView permissionTipTv;
    public final android.widget.TextView permissionTv;

    /**
     * The two views must be passed in the layout's mapped order. localFieldCount goes to
     * ViewDataBinding as the number of observed fields; the subclass passes 0.
     */
    protected FragmentHeartPermissionBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView permissionTipTv
        , android.widget.TextView permissionTv) {
        super(bindingComponent, root_, localFieldCount);
        this.permissionTipTv = permissionTipTv;
        this.permissionTv = permissionTv;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the new view, and the
     * caller adds the view itself.
     */
    public static FragmentHeartPermissionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartPermissionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed here, so this binding always inflates fragment_heart_permission
        // whatever parent is given.
        return android.databinding.ViewDataBinding.<FragmentHeartPermissionBinding>inflateInternal(inflater, R.layout.fragment_heart_permission, root, attachToRoot, bindingComponent);
    }

    public static FragmentHeartPermissionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartPermissionBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned root has no parent layout
        // parameters until it is added somewhere.
        return android.databinding.ViewDataBinding.<FragmentHeartPermissionBinding>inflateInternal(inflater, R.layout.fragment_heart_permission, null, false, bindingComponent);
    }

    /**
     * view should come from fragment_heart_permission. The default component is supplied as in the
     * inflate overloads.
     */
    public static FragmentHeartPermissionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartPermissionBinding bind(android.view.View view, Object bindingComponent) {
        // The cast relies on the base bind returning a binding built for this layout id.
        return (FragmentHeartPermissionBinding) bind(bindingComponent, view, R.layout.fragment_heart_permission);
    }
}
