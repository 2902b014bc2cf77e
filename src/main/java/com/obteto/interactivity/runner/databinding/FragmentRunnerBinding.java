/*
 * Declares the typed view handles and the RunState variable for the runner screen, plus static
 * entry points that inflate its layout or bind an existing view to it. The subclass fills all six
 * handles through the protected constructor and implements setRunState, while getRunState reads
 * the shared mRunState field. The deprecated overloads take a binding component and pass
 * R.layout.fragment_runner to the data-binding library. The other overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to them.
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
 * Binding for fragment_runner.
 */
public abstract class FragmentRunnerBinding extends ViewDataBinding {

    @Bindable
    protected RunState mRunState;
    @NonNull
    public final FragmentBaseSportBinding baseSportLayout;
    @NonNull
    public final PMPDBar toolbar;
    @NonNull
    public final TextView runCount;
    @NonNull
    public final TextView runTime;
    @NonNull
    public final TextView runMinkm;
    @NonNull
    public final TextView runKcal;

    protected FragmentRunnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentBaseSportBinding baseSportLayout
        , PMPDBar toolbar
        , TextView runCount
        , TextView runTime
        , TextView runMinkm
        , TextView runKcal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseSportLayout = baseSportLayout;
        // Links the included binding to this one as its container, so it is treated as part of
        // this binding.
        setContainedBinding(this.baseSportLayout);
        this.toolbar = toolbar;
        this.runCount = runCount;
        this.runTime = runTime;
        this.runMinkm = runMinkm;
        this.runKcal = runKcal;
    }

    public abstract void setRunState(@Nullable RunState runState);

    @Nullable
    public RunState getRunState() {
        return mRunState;
    }

    @NonNull
    public static FragmentRunnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRunnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRunnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRunnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentRunnerBinding>inflateInternal(inflater, R.layout.fragment_runner, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRunnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is neither attached nor given layout parameters
        // from one.
        return ViewDataBinding.<FragmentRunnerBinding>inflateInternal(inflater, R.layout.fragment_runner, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRunnerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_runner, whose layout id is passed
        // so the library returns the matching binding.
        return (FragmentRunnerBinding) bind(component, view, R.layout.fragment_runner);
    }
}
