/*
 * Gives the item_sport_history layout a typed binding that has no view fields and no variables.
 * Each public static method either inflates the layout or binds a view that is already inflated.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, which take the component as an Object.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obteto.interactivity.runner.R;

/**
 * Binding for item_sport_history.
 */
public abstract class ItemSportHistoryBinding extends ViewDataBinding {


    /**
     * _localFieldCount is the number of observable slots the base class sets up; the subclass in
     * this package passes 0.
     */
    protected ItemSportHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSportHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id, so the library chooses the binding class mapped to
        // item_sport_history. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<ItemSportHistoryBinding>inflateInternal(inflater, R.layout.item_sport_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSportHistoryBinding>inflateInternal(inflater, R.layout.item_sport_history, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemSportHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_sport_history, because the layout id tells
        // the library which binding to build for it.
        return (ItemSportHistoryBinding) bind(component, view, R.layout.item_sport_history);
    }
}
