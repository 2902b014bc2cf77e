/*
 * Holds typed references to five views of the fragment_disturb layout and to the
 * WatchModeViewModel bound to them. Its static factories either inflate that layout or attach to a
 * view that was already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to its sibling, and the siblings give the layout id to the
 * ViewDataBinding base, which builds the concrete subclass. The view fields are fixed once in the
 * constructor, and only the subclass's setModel writes the model field.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.disturb.WatchModeViewModel;

public abstract class FragmentDisturbBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView addNotDisturbTv;
    public final android.widget.ImageView greenModeIv;
    public final android.widget.ImageView notDisturbIv;
    public final android.support.v7.widget.RecyclerView notDisturbRv;
    public final com.obteto.basicres.view.PMPDBar toolBar;
    @Bindable
    protected WatchModeViewModel mModel;

    /**
     * localFieldCount is how many observable slots the subclass listens on; the views arrive
     * already cast from the subclass's mapped array.
     */
    protected FragmentDisturbBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView addNotDisturbTv
        , android.widget.ImageView greenModeIv
        , android.widget.ImageView notDisturbIv
        , android.support.v7.widget.RecyclerView notDisturbRv
        , com.obteto.basicres.view.PMPDBar toolBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.addNotDisturbTv = addNotDisturbTv;
        this.greenModeIv = greenModeIv;
        this.notDisturbIv = notDisturbIv;
        this.notDisturbRv = notDisturbRv;
        this.toolBar = toolBar;
    }

    public abstract void setModel(WatchModeViewModel model);

    public WatchModeViewModel getModel() {
        return mModel;
    }

    public static FragmentDisturbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDisturbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentDisturbBinding)android.databinding.ViewDataBinding.<FragmentDisturbBinding>inflateInternal(inflater, R.layout.fragment_disturb, root, attachToRoot, bindingComponent);
    }

    public static FragmentDisturbBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDisturbBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent given, the inflated root gets no layout params from a container and stays
        // unattached, so the caller must add it.
        return (FragmentDisturbBinding)android.databinding.ViewDataBinding.<FragmentDisturbBinding>inflateInternal(inflater, R.layout.fragment_disturb, null, false, bindingComponent);
    }

    public static FragmentDisturbBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDisturbBinding bind(android.view.View view,
        Object bindingComponent) {
        return (FragmentDisturbBinding)bind(bindingComponent, view, R.layout.fragment_disturb);
    }
}
