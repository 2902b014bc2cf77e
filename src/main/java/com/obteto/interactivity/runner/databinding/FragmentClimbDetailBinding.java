/*
 * Holds typed references to the views of the fragment_climb_detail layout and offers static
 * factories to inflate that layout or attach to one already inflated. Unlike the two bindings
 * above, it declares no bindable variable, getter or abstract setter, so it carries no observable
 * state. Callers fill the views directly through the public final fields. The constructor forwards
 * the binding component, the root and the local-field count to ViewDataBinding, then copies each
 * view argument into its field once. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those pass the layout
 * id to ViewDataBinding and cast the result.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.GrabFocusView;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.R;

public abstract class FragmentClimbDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so the reference stays fixed for the
     * binding's life. No expression writes to these views, so any text or image has to be set by
     * the caller.
     */
    @NonNull
    public final TextView altitudeAverage;
    /**
     * Image views such as this one, endImg and the three noMinKm fields are typed ImageView, so
     * image setters can be called on them without a cast.
     */
    @NonNull
    public final ImageView altitudeIcon;
    @NonNull
    public final TextView altitudeMax;
    @NonNull
    public final TextView altitudeMin;
    @NonNull
    public final TextView climbAltitude;
    @NonNull
    public final TextView climbCount;
    @NonNull
    public final TextView climbKcal;
    @NonNull
    public final TextView climbSpeed;
    @NonNull
    public final TextView climbStepCount;
    @NonNull
    public final TextView climbStride;
    @NonNull
    public final TextView climbTime;
    @NonNull
    public final TextView climbTimeCount;
    /**
     * The container fields are typed ConstraintLayout, so setVisibility on one applies to the
     * whole container and all of its children.
     */
    @NonNull
    public final ConstraintLayout container1;
    @NonNull
    public final ConstraintLayout container2;
    @NonNull
    public final ConstraintLayout container3;
    @NonNull
    public final ConstraintLayout container4;
    @NonNull
    public final ConstraintLayout container7;
    @NonNull
    public final ConstraintLayout container77;
    @NonNull
    public final ImageView endImg;
    /**
     * Typed as the custom GrabFocusView; only the View methods it inherits can be relied on from
     * what is shown here.
     */
    @NonNull
    public final GrabFocusView grabFocus;
    /**
     * A constraint-layout Guideline, whose position can be changed at run time through its own
     * setters, such as setGuidelinePercent.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView heartRateAverage;
    @NonNull
    public final TextView heartRateQuickest;
    @NonNull
    public final TextView heartRateSlowest;
    @NonNull
    public final TextView maxSpeedAverage;
    @NonNull
    public final TextView mimSpeedAverage;
    @NonNull
    public final ImageView noMinKm;
    @NonNull
    public final ImageView noMinKm2;
    @NonNull
    public final ImageView noMinKm22;
    @NonNull
    public final TextView speedAverage;
    @NonNull
    public final TextView strideFrequencyAverage;
    @NonNull
    public final TextView strideFrequencyMax;
    @NonNull
    public final TextView strideFrequencyMin;
    /**
     * textView16 and textView19 are declared as plain View, not TextView, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final View textView19;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView333;
    @NonNull
    public final TextView textView333333;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView44;
    @NonNull
    public final TextView textView444;
    @NonNull
    public final TextView textView4444;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView66;
    @NonNull
    public final TextView textView666;
    @NonNull
    public final TextView textView6666;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView77;
    @NonNull
    public final TextView textView777;
    @NonNull
    public final TextView textView7777;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView88;
    @NonNull
    public final TextView textView888;
    @NonNull
    public final TextView textView88888;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView tip2;
    /**
     * The same PMPDBar type as the toolbar in the fragment_climb binding.
     */
    @NonNull
    public final PMPDBar toolbar;
    /**
     * Filled from the constructor parameter viewBox; this is the only field whose parameter name
     * differs from the field name.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view22;
    /**
     * The parameter order must match the positional arguments that a concrete subclass passes.
     * Many parameters share the TextView type, so swapping two of them would still compile but
     * would wire the fields to the wrong views.
     */
    protected FragmentClimbDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView altitudeAverage
        , ImageView altitudeIcon
        , TextView altitudeMax
        , TextView altitudeMin
        , TextView climbAltitude
        , TextView climbCount
        , TextView climbKcal
        , TextView climbSpeed
        , TextView climbStepCount
        , TextView climbStride
        , TextView climbTime
        , TextView climbTimeCount
        , ConstraintLayout container1
        , ConstraintLayout container2
        , ConstraintLayout container3
        , ConstraintLayout container4
        , ConstraintLayout container7
        , ConstraintLayout container77
        , ImageView endImg
        , GrabFocusView grabFocus
        , Guideline guideline
        , TextView heartRateAverage
        , TextView heartRateQuickest
        , TextView heartRateSlowest
        , TextView maxSpeedAverage
        , TextView mimSpeedAverage
        , ImageView noMinKm
        , ImageView noMinKm2
        , ImageView noMinKm22
        , TextView speedAverage
        , TextView strideFrequencyAverage
        , TextView strideFrequencyMax
        , TextView strideFrequencyMin
        , View textView16
        , TextView textView17
        , TextView textView18
        , View textView19
        , TextView textView2
        , TextView textView20
        , TextView textView21
        , TextView textView24
        , TextView textView29
        , TextView textView3
        , TextView textView30
        , TextView textView33
        , TextView textView333
        , TextView textView333333
        , TextView textView4
        , TextView textView44
        , TextView textView444
        , TextView textView4444
        , TextView textView6
        , TextView textView66
        , TextView textView666
        , TextView textView6666
        , TextView textView7
        , TextView textView77
        , TextView textView777
        , TextView textView7777
        , TextView textView8
        , TextView textView88
        , TextView textView888
        , TextView textView88888
        , TextView tip
        , TextView tip2
        , PMPDBar toolbar
        , View viewBox
        , View view2
        , View view22
    ) {
        // Java requires the super call first; the view fields are assigned only after the base
        // binding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.altitudeAverage = altitudeAverage;
        this.altitudeIcon = altitudeIcon;
        this.altitudeMax = altitudeMax;
        this.altitudeMin = altitudeMin;
        this.climbAltitude = climbAltitude;
        this.climbCount = climbCount;
        this.climbKcal = climbKcal;
        this.climbSpeed = climbSpeed;
        this.climbStepCount = climbStepCount;
        this.climbStride = climbStride;
        this.climbTime = climbTime;
        this.climbTimeCount = climbTimeCount;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container7 = container7;
        this.container77 = container77;
        this.endImg = endImg;
        this.grabFocus = grabFocus;
        this.guideline = guideline;
        this.heartRateAverage = heartRateAverage;
        this.heartRateQuickest = heartRateQuickest;
        this.heartRateSlowest = heartRateSlowest;
        this.maxSpeedAverage = maxSpeedAverage;
        this.mimSpeedAverage = mimSpeedAverage;
        this.noMinKm = noMinKm;
        this.noMinKm2 = noMinKm2;
        this.noMinKm22 = noMinKm22;
        this.speedAverage = speedAverage;
        this.strideFrequencyAverage = strideFrequencyAverage;
        this.strideFrequencyMax = strideFrequencyMax;
        this.strideFrequencyMin = strideFrequencyMin;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView2 = textView2;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView24 = textView24;
        this.textView29 = textView29;
        this.textView3 = textView3;
        this.textView30 = textView30;
        this.textView33 = textView33;
        this.textView333 = textView333;
        this.textView333333 = textView333333;
        this.textView4 = textView4;
        this.textView44 = textView44;
        this.textView444 = textView444;
        this.textView4444 = textView4444;
        this.textView6 = textView6;
        this.textView66 = textView66;
        this.textView666 = textView666;
        this.textView6666 = textView6666;
        this.textView7 = textView7;
        this.textView77 = textView77;
        this.textView777 = textView777;
        this.textView7777 = textView7777;
        this.textView8 = textView8;
        this.textView88 = textView88;
        this.textView888 = textView888;
        this.textView88888 = textView88888;
        this.tip = tip;
        this.tip2 = tip2;
        this.toolbar = toolbar;
        // viewBox is stored in the field named view, so code that reads the field uses view.
        this.view = viewBox;
        this.view2 = view2;
        this.view22 = view22;
    }
    /**
     * Inflates with a null parent and no attach, through the two-argument overload below.
     */
    @NonNull
    public static FragmentClimbDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an inflated view with the default component.
     */
    @NonNull
    public static FragmentClimbDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true and root is non-null, the layout is added to root as well as
     * bound.
     */
    @NonNull
    public static FragmentClimbDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClimbDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding inflates the fragment_climb_detail layout and builds the binding; this
        // method only casts the result.
        return (FragmentClimbDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_climb_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentClimbDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated without being attached.
        return (FragmentClimbDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_climb_detail, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentClimbDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Matches an existing view against the fragment_climb_detail layout id; the cast assumes
        // the returned binding belongs to that layout.
        return (FragmentClimbDetailBinding)bind(bindingComponent, view, R.layout.fragment_climb_detail);
    }
}
