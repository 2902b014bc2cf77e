/*
 * Typed binding for sport_type_main_run, holding sportCount, sportUnit and beginSport as final
 * public fields assigned once in the constructor. The short inflate and bind methods add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which give
 * R.layout.sport_type_main_run to the library.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.obteto.interactivity.runner.R;

/**
 * Binding for sport_type_main_run.
 */
public abstract class SportTypeMainRunBinding extends ViewDataBinding {

    @NonNull
    public final TextView sportCount;
    @NonNull
    public final TextView sportUnit;
    @NonNull
    public final Button beginSport;

    /**
     * The three views must come in this order, as the subclass passes its mapped slots 1, 2 and 3.
     */
    protected SportTypeMainRunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sportCount
        , TextView sportUnit
        , Button beginSport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sportCount = sportCount;
        this.sportUnit = sportUnit;
        this.beginSport = beginSport;
    }

    @NonNull
    public static SportTypeMainRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SportTypeMainRunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SportTypeMainRunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SportTypeMainRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library picks the binding class from the layout id. With attachToRoot false, root
        // only provides layout parameters.
        return ViewDataBinding.<SportTypeMainRunBinding>inflateInternal(inflater, R.layout.sport_type_main_run, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SportTypeMainRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SportTypeMainRunBinding>inflateInternal(inflater, R.layout.sport_type_main_run, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SportTypeMainRunBinding bind(@NonNull View view, @Nullable Object component) {
        // Accepts only a view inflated from sport_type_main_run, since the library looks up the
        // binding by this layout id.
        return (SportTypeMainRunBinding) bind(component, view, R.layout.sport_type_main_run);
    }
}
