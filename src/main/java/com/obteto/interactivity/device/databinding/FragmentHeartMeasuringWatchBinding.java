/*
 * Holds the two text views of the watch heart measuring layout, the heart text and the tip text,
 * and supplies static inflate and bind entry points for R.layout.fragment_heart_measuring_watch.
 * Each overload without a component forwards DataBindingUtil's default component to a deprecated
 * overload. That overload either inflates through ViewDataBinding.inflateInternal or uses bind to
 * look up an existing view's binding. A concrete subclass finds the views and passes them to the
 * protected constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_heart_measuring_watch.
 */
public abstract class FragmentHeartMeasuringWatchBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView heartTv;
    public final android.widget.TextView tipTv;

    /**
     * localFieldCount tells the base class how many observable slots the subclass tracks.
     */
    protected FragmentHeartMeasuringWatchBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView heartTv
        , android.widget.TextView tipTv) {
        super(bindingComponent, root_, localFieldCount);
        this.heartTv = heartTv;
        this.tipTv = tipTv;
    }

    public static FragmentHeartMeasuringWatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartMeasuringWatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentHeartMeasuringWatchBinding>inflateInternal(inflater, R.layout.fragment_heart_measuring_watch, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with no parent; the caller must add the root view to a container.
     */
    public static FragmentHeartMeasuringWatchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartMeasuringWatchBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentHeartMeasuringWatchBinding>inflateInternal(inflater, R.layout.fragment_heart_measuring_watch, null, false, bindingComponent);
    }

    public static FragmentHeartMeasuringWatchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartMeasuringWatchBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id lets the library pick the right binding class for an already inflated
        // view.
        return (FragmentHeartMeasuringWatchBinding) bind(bindingComponent, view, R.layout.fragment_heart_measuring_watch);
    }
}
