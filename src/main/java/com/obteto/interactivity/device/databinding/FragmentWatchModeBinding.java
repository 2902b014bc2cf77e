/*
 * Holds typed references to the views of the watch-mode screen layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. The inflate paths end in
 * inflateInternal with R.layout.fragment_watch_mode, and the bind paths pass the same layout id,
 * so that id decides which concrete subclass fills these fields. The one-argument overloads look
 * up the default binding component and forward to the deprecated overloads that take it
 * explicitly.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_watch_mode.
 */
public abstract class FragmentWatchModeBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.RelativeLayout normalModeRl;
    public final android.widget.ImageView normalModeIv;
    public final android.widget.RelativeLayout powerSaveModeRl;
    public final android.widget.ImageView powerSaveModeIv;

    /**
     * Receives views the subclass has already located; localFieldCount is handed to the base class
     * as the number of observable objects it should track.
     */
    protected FragmentWatchModeBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.RelativeLayout normalModeRl
        , android.widget.ImageView normalModeIv
        , android.widget.RelativeLayout powerSaveModeRl
        , android.widget.ImageView powerSaveModeIv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.normalModeRl = normalModeRl;
        this.normalModeIv = normalModeIv;
        this.powerSaveModeRl = powerSaveModeRl;
        this.powerSaveModeIv = powerSaveModeIv;
    }

    public static FragmentWatchModeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatchModeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentWatchModeBinding>inflateInternal(inflater, R.layout.fragment_watch_mode, root, attachToRoot, bindingComponent);
    }

    public static FragmentWatchModeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatchModeBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself, and layout parameters declared on the root are ignored until
        // then.
        return android.databinding.ViewDataBinding.<FragmentWatchModeBinding>inflateInternal(inflater, R.layout.fragment_watch_mode, null, false, bindingComponent);
    }

    public static FragmentWatchModeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatchModeBinding bind(android.view.View view, Object bindingComponent) {
        // The view should be the root of an inflated fragment_watch_mode; the binding found for it
        // is cast to this type.
        return (FragmentWatchModeBinding) bind(bindingComponent, view, R.layout.fragment_watch_mode);
    }
}
