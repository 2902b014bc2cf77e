/*
 * Exposes the four views of the sport-history layout as final handles and offers static ways to
 * inflate that layout or bind an existing view to it. The constructor only stores the views the
 * subclass hands in, and no variable is declared. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which reach the library
 * with R.layout.fragment_sport_history.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_sport_history.
 */
public abstract class FragmentSportHistoryBinding extends ViewDataBinding {

    @NonNull
    public final PMPDBar toolbar;
    @NonNull
    public final LinearLayout topContain;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RecyclerView runDetailList;

    protected FragmentSportHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PMPDBar toolbar
        , LinearLayout topContain
        , SmartRefreshLayout smartRefreshLayout
        , RecyclerView runDetailList
    ) {
        // The subclass passes 0 as the local field count, since nothing observable is bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.topContain = topContain;
        this.smartRefreshLayout = smartRefreshLayout;
        this.runDetailList = runDetailList;
    }

    @NonNull
    public static FragmentSportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is passed on as is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSportHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view stays
        // detached.
        return ViewDataBinding.<FragmentSportHistoryBinding>inflateInternal(inflater, R.layout.fragment_sport_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentSportHistoryBinding>inflateInternal(inflater, R.layout.fragment_sport_history, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSportHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_sport_history for the cast to this type to hold.
        return (FragmentSportHistoryBinding) bind(component, view, R.layout.fragment_sport_history);
    }
}
