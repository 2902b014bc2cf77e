/*
 * Exposes the heart measuring layout's circle view, heart image and heart text as final fields and
 * provides static inflate and bind helpers for R.layout.fragment_heart_measuring. Overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component, and
 * those call ViewDataBinding.inflateInternal or bind. The concrete subclass locates the views and
 * passes them, with the root and its local field count, to the protected constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_heart_measuring.
 */
public abstract class FragmentHeartMeasuringBinding extends android.databinding.ViewDataBinding {
    /**
     * Typed as HeartCircleView so callers can reach its own methods without a cast.
     */
    public final com.obteto.interactivity.device.heart.HeartCircleView circleView;
    public final android.widget.ImageView heartIv;
    public final android.widget.TextView heartTv;

    protected FragmentHeartMeasuringBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.interactivity.device.heart.HeartCircleView circleView
        , android.widget.ImageView heartIv
        , android.widget.TextView heartTv) {
        super(bindingComponent, root_, localFieldCount);
        this.circleView = circleView;
        this.heartIv = heartIv;
        this.heartTv = heartTv;
    }

    /**
     * With attachToRoot true, the root of the returned binding is already added to root.
     */
    public static FragmentHeartMeasuringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartMeasuringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentHeartMeasuringBinding>inflateInternal(inflater, R.layout.fragment_heart_measuring, root, attachToRoot, bindingComponent);
    }

    public static FragmentHeartMeasuringBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartMeasuringBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentHeartMeasuringBinding>inflateInternal(inflater, R.layout.fragment_heart_measuring, null, false, bindingComponent);
    }

    public static FragmentHeartMeasuringBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartMeasuringBinding bind(android.view.View view, Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_heart_measuring, with the
        // layout id choosing the binding class.
        return (FragmentHeartMeasuringBinding) bind(bindingComponent, view, R.layout.fragment_heart_measuring);
    }
}
