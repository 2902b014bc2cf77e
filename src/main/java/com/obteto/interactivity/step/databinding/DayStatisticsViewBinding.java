/*
 * Binding base for the day_statistics_view layout. It keeps final references to the layout's
 * views, such as the Lottie animation, line graph and step-count text, together with the bound
 * StepChildViewDataModel. Static inflate and bind factories create or attach instances. A concrete
 * subclass supplies setData, which is where the model reaches the views.
 */
package com.obteto.interactivity.step.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepChildViewDataModel;

public abstract class DayStatisticsViewBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView goalCompletion;
    @NonNull
    public final LinearLayout sleepNologin;
    @NonNull
    public final TextView sleepTologin;
    @NonNull
    public final PmpdLinegraphView stepPmpdlinegraphview;
    @NonNull
    public final TextView stepStepnum;
    @NonNull
    public final TextView weekFamous;
    @NonNull
    public final ImageView weekIcon;
    /**
     * Bound model returned by getData; it stays null until a subclass assigns it.
     */
    @Bindable
    protected StepChildViewDataModel mData;

    /**
     * Each view argument is stored as given; the first three arguments are passed to
     * ViewDataBinding.
     */
    protected DayStatisticsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, TextView goalCompletion, LinearLayout sleepNologin,
            TextView sleepTologin, PmpdLinegraphView stepPmpdlinegraphview, TextView stepStepnum,
            TextView weekFamous, ImageView weekIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.goalCompletion = goalCompletion;
        this.sleepNologin = sleepNologin;
        this.sleepTologin = sleepTologin;
        this.stepPmpdlinegraphview = stepPmpdlinegraphview;
        this.stepStepnum = stepStepnum;
        this.weekFamous = weekFamous;
        this.weekIcon = weekIcon;
    }

    /**
     * A null model is allowed.
     */
    public abstract void setData(@Nullable StepChildViewDataModel data);

    @Nullable
    public StepChildViewDataModel getData() {
        return mData;
    }

    /**
     * Uses the default binding component from DataBindingUtil and forwards to the four-argument
     * inflate.
     */
    @NonNull
    public static DayStatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayStatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for day_statistics_view being this type; root and
        // attachToRoot decide where the inflated view goes.
        return (DayStatisticsViewBinding)inflateInternal(inflater, R.layout.day_statistics_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DayStatisticsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DayStatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (DayStatisticsViewBinding)inflateInternal(inflater, R.layout.day_statistics_view, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static DayStatisticsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DayStatisticsViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from day_statistics_view for this cast to hold.
        return (DayStatisticsViewBinding)bind(bindingComponent, view, R.layout.day_statistics_view);
    }
}
