/*
 * Exposes the five views of fragment_heart_rate_status as public final fields: two
 * RelativeLayouts, each followed by an ImageView, and an okTv TextView. The static inflate
 * overloads inflate R.layout.fragment_heart_rate_status through inflateInternal, and the bind
 * overloads wrap a view already built from it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated sibling, so every path uses
 * the same layout id. A concrete subclass locates the views and hands them to the protected
 * constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_heart_rate_status.
 */
public abstract class FragmentHeartRateStatusBinding extends android.databinding.ViewDataBinding {
    /**
     * heartRateStaticRl and staticSelectImg come first in the mapped order, then heartRateSportRl
     * and motionSelectImg. The constructor expects the views in that order.
     */
    public final android.widget.RelativeLayout heartRateStaticRl;
    public final android.widget.ImageView staticSelectImg;
    public final android.widget.RelativeLayout heartRateSportRl;
    public final android.widget.ImageView motionSelectImg;
    public final android.widget.TextView okTv;

    /**
     * Parameters alternate between RelativeLayout and ImageView before okTv. Swapping the two
     * RelativeLayouts, or the two ImageViews, would compile and silently swap the fields.
     * localFieldCount is the observed-field count, given as 0 by the subclass.
     */
    protected FragmentHeartRateStatusBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.RelativeLayout heartRateStaticRl
        , android.widget.ImageView staticSelectImg
        , android.widget.RelativeLayout heartRateSportRl
        , android.widget.ImageView motionSelectImg
        , android.widget.TextView okTv) {
        super(bindingComponent, root_, localFieldCount);
        this.heartRateStaticRl = heartRateStaticRl;
        this.staticSelectImg = staticSelectImg;
        this.heartRateSportRl = heartRateSportRl;
        this.motionSelectImg = motionSelectImg;
        this.okTv = okTv;
    }

    /**
     * When attachToRoot is false, root contributes only layout parameters, and the returned view
     * is not yet in it.
     */
    public static FragmentHeartRateStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Parented inflation always ends here with R.layout.fragment_heart_rate_status.
        return android.databinding.ViewDataBinding.<FragmentHeartRateStatusBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_status, root, attachToRoot, bindingComponent);
    }

    public static FragmentHeartRateStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateStatusBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent and no attach, the root starts without parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentHeartRateStatusBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_status, null, false, bindingComponent);
    }

    public static FragmentHeartRateStatusBinding bind(android.view.View view) {
        // Supplies the default component and binds a view already inflated from this layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateStatusBinding bind(android.view.View view, Object bindingComponent) {
        // The cast relies on the base bind having built a binding for this layout id.
        return (FragmentHeartRateStatusBinding) bind(bindingComponent, view, R.layout.fragment_heart_rate_status);
    }
}
