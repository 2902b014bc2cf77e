/*
 * Exposes the views of the fragment_climb layout as final fields. These are a nested
 * FragmentBaseSportBinding for the shared controls, text views, a toolbar bar, a background image
 * and a divider view, along with a bindable RunState. The constructor links the nested binding to
 * this one with setContainedBinding, so the two work as a pair. The static factories follow the
 * same pattern as the base-sport binding: overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to ones that take it, and those hand the fragment_climb
 * layout id to ViewDataBinding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.run.base.RunState;

public abstract class FragmentClimbBinding extends android.databinding.ViewDataBinding {

    /**
     * In this document the RunState drives no view of this layout directly; the subclass passes it
     * on to baseSportLayout during its binding pass.
     */
    @Bindable
    protected RunState mRunState;
    /**
     * A binding, not a View: the included layout's controls are reached through its own fields,
     * such as baseSportLayout.pauseSport.
     */
    @NonNull
    public final FragmentBaseSportBinding baseSportLayout;
    @NonNull
    public final TextView climbAltitude;
    @NonNull
    public final TextView climbHeart;
    @NonNull
    public final TextView climbSpeed;
    @NonNull
    public final TextView climbTime;
    @NonNull
    public final TextView climbTotal;
    @NonNull
    public final TextView climbWeather;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView runImgBg;
    @NonNull
    public final TextView sportUnit;
    @NonNull
    public final PMPDBar toolbar;
    protected FragmentClimbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentBaseSportBinding baseSportLayout
        , TextView climbAltitude
        , TextView climbHeart
        , TextView climbSpeed
        , TextView climbTime
        , TextView climbTotal
        , TextView climbWeather
        , View line
        , ImageView runImgBg
        , TextView sportUnit
        , PMPDBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseSportLayout = baseSportLayout;
        // Has to come after the field is assigned, since it links the nested binding that was just
        // stored so that its rebinds run through this outer binding.
        setContainedBinding(this.baseSportLayout);
        this.climbAltitude = climbAltitude;
        this.climbHeart = climbHeart;
        this.climbSpeed = climbSpeed;
        this.climbTime = climbTime;
        this.climbTotal = climbTotal;
        this.climbWeather = climbWeather;
        this.line = line;
        this.runImgBg = runImgBg;
        this.sportUnit = sportUnit;
        this.toolbar = toolbar;
    }
    /**
     * The implementation stores the value and forwards it to the nested binding on the next pass,
     * so callers set RunState here rather than on baseSportLayout.
     */
    public abstract void setRunState(@Nullable RunState runState);
    @Nullable
    public RunState getRunState() {
        return mRunState;
    }
    @NonNull
    public static FragmentClimbBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClimbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClimbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root as
        // well as bound.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClimbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation and construction of the concrete binding happen in ViewDataBinding; this
        // overload supplies the layout id and casts the result.
        return (FragmentClimbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_climb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentClimbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated detached.
        return (FragmentClimbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_climb, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentClimbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view that is already inflated from fragment_climb; the cast assumes the
        // returned binding belongs to that layout.
        return (FragmentClimbBinding)bind(bindingComponent, view, R.layout.fragment_climb);
    }
}
