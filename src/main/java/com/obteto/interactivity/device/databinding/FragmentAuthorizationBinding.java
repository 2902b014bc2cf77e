/*
 * Gives typed, final access to four views of one fragment layout (a PMPDBar, an ImageView and two
 * TextViews), plus static factories that inflate the layout or bind an existing view from it.
 * Factories without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overload, which passes this layout id to the base class.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_authorization.
 */
public abstract class FragmentAuthorizationBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolBar;
    public final android.widget.ImageView authorizationIv;
    public final android.widget.TextView authorizationTipTv;
    public final android.widget.TextView retryTv;

    /**
     * Stores the four views once, in the order a subclass passes them; localFieldCount is
     * forwarded as the base class's observed-field count.
     */
    protected FragmentAuthorizationBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolBar
        , android.widget.ImageView authorizationIv
        , android.widget.TextView authorizationTipTv
        , android.widget.TextView retryTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolBar = toolBar;
        this.authorizationIv = authorizationIv;
        this.authorizationTipTv = authorizationTipTv;
        this.retryTv = retryTv;
    }

    /**
     * attachToRoot true inserts the inflated view into root; false only borrows root's layout
     * parameters.
     */
    public static FragmentAuthorizationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthorizationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_authorization, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the overload below with the default component; the result has no parent.
     */
    public static FragmentAuthorizationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthorizationBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_authorization, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout; nothing new is inflated.
     */
    public static FragmentAuthorizationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthorizationBinding bind(android.view.View view, Object bindingComponent) {
        // Casts whatever the base class returns for this layout id to this type.
        return (FragmentAuthorizationBinding) bind(bindingComponent, view, R.layout.fragment_authorization);
    }
}
