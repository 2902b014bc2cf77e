/*
 * Exposes the five TextViews of fragment_heart_rate_result as public final fields: the value,
 * status and level texts, plus retest and finish. The static inflate overloads inflate
 * R.layout.fragment_heart_rate_result through inflateInternal, and the bind overloads wrap a view
 * already built from that layout. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin, so the layout id is
 * fixed in one place per path. A concrete subclass finds the five views and passes them to the
 * protected constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_heart_rate_result.
 */
public abstract class FragmentHeartRateResultBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView heartRateValueTv;
    public final android.widget.TextView heartRateStatusTv;
    public final android.widget.TextView heartRateLevelTv;
    public final android.widget.TextView retestTv;
    public final android.widget.TextView finishTv;

    /**
     * The five views must be passed in the layout's mapped order. Their TextView types give no
     * check on order, so passing two in the wrong order would silently swap the fields.
     * localFieldCount is the number of observed fields, which the subclass gives as 0.
     */
    protected FragmentHeartRateResultBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView heartRateValueTv
        , android.widget.TextView heartRateStatusTv
        , android.widget.TextView heartRateLevelTv
        , android.widget.TextView retestTv
        , android.widget.TextView finishTv) {
        super(bindingComponent, root_, localFieldCount);
        this.heartRateValueTv = heartRateValueTv;
        this.heartRateStatusTv = heartRateStatusTv;
        this.heartRateLevelTv = heartRateLevelTv;
        this.retestTv = retestTv;
        this.finishTv = finishTv;
    }

    /**
     * With attachToRoot false, root only provides layout parameters, and the caller adds the
     * returned view later.
     */
    public static FragmentHeartRateResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Both parented inflate paths end here with R.layout.fragment_heart_rate_result, whatever
        // parent is passed.
        return android.databinding.ViewDataBinding.<FragmentHeartRateResultBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_result, root, attachToRoot, bindingComponent);
    }

    public static FragmentHeartRateResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateResultBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent and no attach, the inflated root gets no parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentHeartRateResultBinding>inflateInternal(inflater, R.layout.fragment_heart_rate_result, null, false, bindingComponent);
    }

    public static FragmentHeartRateResultBinding bind(android.view.View view) {
        // Uses the default component and binds to a view from fragment_heart_rate_result.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeartRateResultBinding bind(android.view.View view, Object bindingComponent) {
        // The downcast holds only if the base bind built a binding for this layout id.
        return (FragmentHeartRateResultBinding) bind(bindingComponent, view, R.layout.fragment_heart_rate_result);
    }
}
