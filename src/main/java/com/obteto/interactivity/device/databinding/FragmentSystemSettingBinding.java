/*
 * Abstract base binding for the system-settings fragment layout. It holds final references to
 * eight option ImageViews and the toolbar, plus the bindable view model. The static inflate and
 * bind factories build an instance from R.layout.fragment_system_setting. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one. setModel is abstract; the concrete subclass stores the model in mModel and schedules
 * the views to refresh.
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
import com.obteto.interactivity.device.systemsetting.SystemSettingViewModel;

public abstract class FragmentSystemSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView celsiusIv;
    @NonNull
    public final ImageView chineseIv;
    @NonNull
    public final ImageView englishIv;
    @NonNull
    public final ImageView fahrenheitIv;
    @NonNull
    public final ImageView imperialIv;
    @NonNull
    public final ImageView metricIv;
    @NonNull
    public final ImageView time12UnitIv;
    @NonNull
    public final ImageView time24UnitIv;
    @NonNull
    public final PMPDBar toolbar;
    /**
     * Written only through the subclass's setModel and read by getModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected SystemSettingViewModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners on. The
     * view arguments must come in exactly this order, because the subclass passes positional casts
     * from its bindings array.
     */
    protected FragmentSystemSettingBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ImageView celsiusIv, ImageView chineseIv, ImageView englishIv,
                                           ImageView fahrenheitIv, ImageView imperialIv, ImageView metricIv, ImageView time12UnitIv,
                                           ImageView time24UnitIv, PMPDBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.celsiusIv = celsiusIv;
        this.chineseIv = chineseIv;
        this.englishIv = englishIv;
        this.fahrenheitIv = fahrenheitIv;
        this.imperialIv = imperialIv;
        this.metricIv = metricIv;
        this.time12UnitIv = time12UnitIv;
        this.time24UnitIv = time24UnitIv;
        this.toolbar = toolbar;
    }

    @Nullable
    public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil; it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentSystemSettingBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from fragment_system_setting, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation registers for changes on the model, stores it and requests a rebind.
     */
    public abstract void setModel(@Nullable com.obteto.interactivity.device.systemsetting.SystemSettingViewModel Model);

    @Nullable
    public com.obteto.interactivity.device.systemsetting.SystemSettingViewModel getModel() {
        return mModel;
    }

    @Nullable
    @Deprecated
    public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fragment_system_setting layout and returns the binding for
        // it; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, root, attachToRoot, bindingComponent);
    }

    @Nullable
    @Deprecated
    public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated view unattached for the caller
        // to place.
        return ViewDataBinding.<FragmentSystemSettingBinding>inflateInternal(inflater, R.layout.fragment_system_setting, null, false, bindingComponent);
    }

    @Nullable
    @Deprecated
    public static FragmentSystemSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_system_setting.
        return (FragmentSystemSettingBinding) bind(bindingComponent, view, R.layout.fragment_system_setting);
    }
}
