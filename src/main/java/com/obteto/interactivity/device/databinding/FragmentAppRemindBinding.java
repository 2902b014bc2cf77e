/*
 * Offers final references to a PMPDBar, an ImageView and a RecyclerView from one fragment layout,
 * plus static factories that inflate that layout or bind a view already inflated from it.
 * Overloads that lack a component pass DataBindingUtil's default component to the deprecated
 * overload, which hands the layout id to the base class's inflateInternal or bind.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_app_remind.
 */
public abstract class FragmentAppRemindBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.ImageView appRemindSwitchIv;
    public final android.support.v7.widget.RecyclerView appRemindRcv;

    /**
     * Each view field is set once from the subclass's arguments; localFieldCount becomes the base
     * class's observed-field count.
     */
    protected FragmentAppRemindBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.ImageView appRemindSwitchIv
        , android.support.v7.widget.RecyclerView appRemindRcv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.appRemindSwitchIv = appRemindSwitchIv;
        this.appRemindRcv = appRemindRcv;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters; with true, the view is also
     * added to it.
     */
    public static FragmentAppRemindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppRemindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAppRemindBinding>inflateInternal(inflater, R.layout.fragment_app_remind, root, attachToRoot, bindingComponent);
    }

    public static FragmentAppRemindBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppRemindBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must place the returned root
        // itself.
        return android.databinding.ViewDataBinding.<FragmentAppRemindBinding>inflateInternal(inflater, R.layout.fragment_app_remind, null, false, bindingComponent);
    }

    public static FragmentAppRemindBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppRemindBinding bind(android.view.View view, Object bindingComponent) {
        // Does not inflate: the view is expected to be this layout's root, and the result is cast
        // to this type.
        return (FragmentAppRemindBinding) bind(bindingComponent, view, R.layout.fragment_app_remind);
    }
}
