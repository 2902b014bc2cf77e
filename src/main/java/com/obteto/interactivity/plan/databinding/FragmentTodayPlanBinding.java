/*
 * Declares the typed view binding for fragment_today_plan. It has public fields for the toolbar,
 * the done and overdue count texts, the plan list container, the today plan RecyclerView and the
 * no-plan layout, plus a bindable TodayPlanViewModel. The fields are final and are filled once by
 * the constructor from the views the subclass collects. The static inflate and bind methods
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hand R.layout.fragment_today_plan to ViewDataBinding.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.model.TodayPlanViewModel;

/**
 * Binding for fragment_today_plan.
 */
public abstract class FragmentTodayPlanBinding extends ViewDataBinding {

    /**
     * Read through getModel; only the subclass's setModel writes it and flags the rebind.
     */
    @Bindable
    protected TodayPlanViewModel mModel;
    @NonNull
    public final PMPDBar toolbar;
    @NonNull
    public final TextView planDoneNum;
    @NonNull
    public final TextView planOverdueNum;
    @NonNull
    public final LinearLayout planPlanlistLl;
    @NonNull
    public final RecyclerView planTodayplanRv;
    @NonNull
    public final RelativeLayout planWhennoplanRl;

    /**
     * The subclass passes its views in this parameter order. planDoneNum and planOverdueNum are
     * both TextView, so swapping them would compile and show each count in the other's view.
     */
    protected FragmentTodayPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PMPDBar toolbar
        , TextView planDoneNum
        , TextView planOverdueNum
        , LinearLayout planPlanlistLl
        , RecyclerView planTodayplanRv
        , RelativeLayout planWhennoplanRl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.planDoneNum = planDoneNum;
        this.planOverdueNum = planOverdueNum;
        this.planPlanlistLl = planPlanlistLl;
        this.planTodayplanRv = planTodayplanRv;
        this.planWhennoplanRl = planWhennoplanRl;
    }

    public abstract void setModel(@Nullable TodayPlanViewModel model);

    @Nullable
    public TodayPlanViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentTodayPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentTodayPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTodayPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTodayPlanBinding>inflateInternal(inflater, R.layout.fragment_today_plan, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTodayPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTodayPlanBinding>inflateInternal(inflater, R.layout.fragment_today_plan, null, false, component);
    }

    /**
     * The view must be a fragment_today_plan root that still carries its layout tag, or the
     * mapper's tag check throws.
     */
    @NonNull
    @Deprecated
    public static FragmentTodayPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTodayPlanBinding) bind(component, view, R.layout.fragment_today_plan);
    }
}
