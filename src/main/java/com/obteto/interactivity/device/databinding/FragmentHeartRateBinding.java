/*
 * Exposes fragment_heart_rate's LottieAnimationView and tip TextView as public final fields filled
 * by the protected constructor. The static inflate overloads inflate R.layout.fragment_heart_rate
 * through inflateInternal, and the bind overloads wrap an existing view from that layout. Each
 * overload without a component argument delegates to its deprecated sibling with DataBindingUtil's
 * default component, so all creation flows through the two base calls with the same layout id. A
 * concrete subclass locates the views and supplies them.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_heart_rate.
 */
public abstract class FragmentHeartRateBinding extends android.databinding.ViewDataBinding {
    /**
     * The Lottie view from the layout. This binding only holds the reference and does not start,
     * stop or load an animation.
     */
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView heartRateTipTv;

    /**
     * Parameters arrive in mapped order: animationView, then heartRateTipTv. localFieldCount is
     * the observed-field count the base class allocates for, and the subclass passes 0.
     */
    protected FragmentHeartRateBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView heartRateTipTv) {
        super(bindingComponent, root_, localFieldCount);
        this.animationView = animationView;
        this.heartRateTipTv = heartRateTipTv;
    }

    /**
     * If attachToRoot is false, root is used only for layout parameters, and the inflated view is
     * not added to it.
     */
    public static FragmentHeartRateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Every inflate path ends here or in the no-parent variant, both with the fixed
        // fragment_heart_rate layout id.
        return android.databinding.ViewDataBinding.<FragmentHeartRateBinding>inflateInternal(inflater, R.layout.fragment_heart_rate, root, attachToRoot, bindingComponent);
    }

    public static FragmentHeartRateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false attach give a root view without parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentHeartRateBinding>inflateInternal(inflater, R.layout.fragment_heart_rate, null, false, bindingComponent);
    }

    public static FragmentHeartRateBinding bind(android.view.View view) {
        // Fills in the default component, then binds to a view already inflated from this layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes the base bind produced a binding for fragment_heart_rate.
        return (FragmentHeartRateBinding) bind(bindingComponent, view, R.layout.fragment_heart_rate);
    }
}
