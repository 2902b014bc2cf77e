/*
 * Declares the typed views of the ride layout, the included base sport layout as its own binding,
 * and a RunState variable, plus the static ways to inflate or bind fragment_ride. The subclass
 * fills the views and implements setRunState; the overloads without a component pass
 * DataBindingUtil's default component to those taking one.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.databinding.FragmentBaseSportBinding;
import com.obteto.interactivity.runner.run.base.RunState;

/**
 * Binding for fragment_ride.
 */
public abstract class FragmentRideBinding extends ViewDataBinding {

    @Bindable
    protected RunState mRunState;
    /**
     * Binding of the included base sport layout, kept as a child of this one.
     */
    @NonNull
    public final FragmentBaseSportBinding baseSportLayout;
    @NonNull
    public final PMPDBar toolbar;
    @NonNull
    public final TextView rideTotal;
    @NonNull
    public final TextView rideTime;
    @NonNull
    public final TextView rideSpeed;
    @NonNull
    public final TextView rideKcal;

    protected FragmentRideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentBaseSportBinding baseSportLayout
        , PMPDBar toolbar
        , TextView rideTotal
        , TextView rideTime
        , TextView rideSpeed
        , TextView rideKcal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseSportLayout = baseSportLayout;
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.baseSportLayout);
        this.toolbar = toolbar;
        this.rideTotal = rideTotal;
        this.rideTime = rideTime;
        this.rideSpeed = rideSpeed;
        this.rideKcal = rideKcal;
    }

    /**
     * Left to the subclass; getRunState only reads mRunState.
     */
    public abstract void setRunState(@Nullable RunState runState);

    @Nullable
    public RunState getRunState() {
        return mRunState;
    }

    @NonNull
    public static FragmentRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_ride with the default component; with attachToRoot false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRideBinding>inflateInternal(inflater, R.layout.fragment_ride, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRideBinding>inflateInternal(inflater, R.layout.fragment_ride, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRideBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_ride and casts the result to this class.
        return (FragmentRideBinding) bind(component, view, R.layout.fragment_ride);
    }
}
