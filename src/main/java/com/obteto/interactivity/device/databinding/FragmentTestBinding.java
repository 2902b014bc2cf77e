/*
 * Abstract base binding for the test fragment layout. It holds final references to three request
 * buttons and the toolbar. The static inflate and bind factories build an instance from
 * R.layout.fragment_test. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one. It declares no model or other
 * bindable variable.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.device.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
    @NonNull
    public final Button reqDataBaseHeartRateBtn;
    @NonNull
    public final Button reqHeartRateBtn;
    @NonNull
    public final Button reqHeartRateDatesBtn;
    @NonNull
    public final PMPDBar toolbar;

    /**
     * The button arguments must match the order the subclass passes from its bindings array.
     */
    protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button reqDataBaseHeartRateBtn, Button reqHeartRateBtn,
                                  Button reqHeartRateDatesBtn, PMPDBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reqDataBaseHeartRateBtn = reqDataBaseHeartRateBtn;
        this.reqHeartRateBtn = reqHeartRateBtn;
        this.reqHeartRateDatesBtn = reqHeartRateDatesBtn;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil; it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_test, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_test and returns its binding; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated view for the caller to place.
        return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_test.
        return (FragmentTestBinding) bind(bindingComponent, view, R.layout.fragment_test);
    }
}
