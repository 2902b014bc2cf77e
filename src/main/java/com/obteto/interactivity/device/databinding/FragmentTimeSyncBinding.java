/*
 * Abstract base binding for the time-sync fragment layout. It holds final references to the
 * green-mode ImageView and the toolbar, plus the bindable TimeSyncViewModel. The static inflate
 * and bind factories build an instance from R.layout.fragment_time_sync. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one. setModel is left to the concrete subclass.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.time.auto.TimeSyncViewModel;

public abstract class FragmentTimeSyncBinding extends ViewDataBinding {
    @NonNull
    public final ImageView greenModeIv;
    @NonNull
    public final PMPDBar toolBar;
    /**
     * Written only through the subclass's setModel and read by getModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected TimeSyncViewModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the view arguments
     * arrive positionally from its bindings array.
     */
    protected FragmentTimeSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView greenModeIv, PMPDBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greenModeIv = greenModeIv;
        this.toolBar = toolBar;
    }

    @Nullable
    public static FragmentTimeSyncBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                                  boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil; it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentTimeSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentTimeSyncBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_time_sync, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation decides how the model is stored and how its changes reach the views.
     */
    public abstract void setModel(@Nullable TimeSyncViewModel model);

    @Nullable
    public TimeSyncViewModel getModel() {
        // Returns whatever setModel last stored, or null if it was never called.
        return mModel;
    }

    @Deprecated
    @Nullable
    public static FragmentTimeSyncBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_time_sync and returns its binding; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<FragmentTimeSyncBinding>inflateInternal(inflater, R.layout.fragment_time_sync, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @Nullable
    public static FragmentTimeSyncBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated view for the caller to place.
        return ViewDataBinding.<FragmentTimeSyncBinding>inflateInternal(inflater, R.layout.fragment_time_sync, null, false, bindingComponent);
    }

    @Deprecated
    @Nullable
    public static FragmentTimeSyncBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_time_sync.
        return (FragmentTimeSyncBinding) bind(bindingComponent, view, R.layout.fragment_time_sync);
    }
}
