/*
 * Exposes the views of the fragment_base_sport layout as final fields: a constraint-layout root,
 * an image, pause and start buttons and a long-press finish control. It also holds a bindable
 * RunState. The static factories either inflate that layout or attach to a view that is already
 * inflated. Factories without a component argument pass DataBindingUtil.getDefaultComponent() to
 * an overload that takes one, and that overload hands the layout id to ViewDataBinding and casts
 * the result. Subclasses supply setRunState, which writes mRunState; getRunState only reads it
 * back.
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
import android.widget.Button;
import android.widget.ImageView;

import com.obteto.basicres.view.LongPressWrapper;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.base.RunState;

public abstract class FragmentBaseSportBinding extends android.databinding.ViewDataBinding {

    /**
     * Written only by a subclass's setRunState, so it stays null until the first call, and
     * getRunState returns null until then.
     */
    @Bindable
    protected RunState mRunState;
    @NonNull
    public final android.support.constraint.ConstraintLayout baseSportLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button pauseSport;
    @NonNull
    public final LongPressWrapper sportFinish;
    @NonNull
    public final Button startSport;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
     * view references are assigned once here and never change afterwards.
     */
    protected FragmentBaseSportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout baseSportLayout
        , ImageView imageView
        , Button pauseSport
        , LongPressWrapper sportFinish
        , Button startSport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseSportLayout = baseSportLayout;
        this.imageView = imageView;
        this.pauseSport = pauseSport;
        this.sportFinish = sportFinish;
        this.startSport = startSport;
    }
    /**
     * The implementation in this document registers the new RunState for change callbacks, stores
     * it in mRunState, marks it dirty and requests a rebind, so the view changes appear on the
     * next binding pass rather than at once.
     */
    public abstract void setRunState(@Nullable RunState runState);
    @Nullable
    public RunState getRunState() {
        return mRunState;
    }
    /**
     * Inflates with a null parent and no attach, through the two-argument overload below.
     */
    @NonNull
    public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true and root is non-null, the inflated layout is added to root as well
     * as bound.
     */
    @NonNull
    public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBaseSportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_sport, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated without being attached and
        // without layout params from any parent.
        return (FragmentBaseSportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_sport, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentBaseSportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that already exists, matching it against the fragment_base_sport layout
        // id; the cast assumes the returned binding belongs to this layout.
        return (FragmentBaseSportBinding)bind(bindingComponent, view, R.layout.fragment_base_sport);
    }
}
