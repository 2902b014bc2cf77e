/*
 * Gives typed access to the day sleep-time layout through public references to its nine views, a
 * bindable DayChildDataModel variable, and static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in ViewDataBinding with R.layout.day_sleeptime_view.
 * Overloads without a component argument supply DataBindingUtil's default component.
 * DaySleeptimeViewBindingImpl implements setData and the pass that copies model values into these
 * views.
 */
package com.obteto.interactivity.sleep.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.sleep.SleepLayoutView;

public abstract class DaySleeptimeViewBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView sleepDayHour;
    @NonNull
    public final TextView sleepDayMin;
    @NonNull
    public final TextView sleepGoalcompletion;
    @NonNull
    public final ImageView sleepHonor;
    @NonNull
    public final ImageView sleepNodataImg;
    @NonNull
    public final TextView sleepNodataTv;
    @NonNull
    public final SleepLayoutView sleepPmpdlinegraphview;
    @NonNull
    public final TextView sleepmaster;
    @Bindable
    protected DayChildDataModel mData;

    /**
     * Receives views the subclass has already located by index. _localFieldCount sets how many
     * observer slots the base class keeps; DaySleeptimeViewBindingImpl passes 7.
     */
    protected DaySleeptimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView sleepDayHour, TextView sleepDayMin, TextView sleepGoalcompletion, ImageView sleepHonor, ImageView sleepNodataImg, TextView sleepNodataTv, SleepLayoutView sleepPmpdlinegraphview, TextView sleepmaster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.sleepDayHour = sleepDayHour;
        this.sleepDayMin = sleepDayMin;
        this.sleepGoalcompletion = sleepGoalcompletion;
        this.sleepHonor = sleepHonor;
        this.sleepNodataImg = sleepNodataImg;
        this.sleepNodataTv = sleepNodataTv;
        this.sleepPmpdlinegraphview = sleepPmpdlinegraphview;
        this.sleepmaster = sleepmaster;
    }

    /**
     * Implemented by the subclass, which also starts listening to the model for change callbacks
     * and schedules a rebind.
     */
    public abstract void setData(@Nullable DayChildDataModel data);

    @Nullable
    public DayChildDataModel getData() {
        return mData;
    }

    /**
     * Inflates under an optional parent. With attachToRoot false, the parent only supplies layout
     * parameters and the caller adds the root view itself.
     */
    @NonNull
    public static DaySleeptimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaySleeptimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.day_sleeptime_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is not yet in any view
     * hierarchy.
     */
    @NonNull
    public static DaySleeptimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaySleeptimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.day_sleeptime_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from day_sleeptime_view, using the default binding component.
     */
    public static DaySleeptimeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the base class binds the view as this layout. The result is cast to
     * this type.
     */
    @Deprecated
    public static DaySleeptimeViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DaySleeptimeViewBinding)bind(component, view, R.layout.day_sleeptime_view);
    }
}
