/*
 * Holds typed references to the five views of the fragment_setting_height layout and offers static
 * calls that inflate that layout or attach to a view already inflated from it. Each call without a
 * component argument forwards to its deprecated twin with the library's default component. Those
 * twins do the work through the library's inflateInternal or bind calls and cast the result to
 * this type. The fields are final and are set once by the protected constructor, which a subclass
 * calls with views it has located.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting_height. */
public abstract class FragmentSettingHeightBinding extends ViewDataBinding {
    public final android.widget.TextView cancelTv;
    public final android.widget.TextView commitTv;
    public final android.widget.TextView heightNumTv;
    public final com.obteto.basicres.view.RulerView heightView;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    /**
     * Views arrive in field-name order (cancelTv, commitTv, heightNumTv, heightView, toolbar). A
     * caller must match this order exactly, since three share the type TextView and a swap would
     * still compile.
     */
    protected FragmentSettingHeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelTv
        , android.widget.TextView commitTv
        , android.widget.TextView heightNumTv
        , com.obteto.basicres.view.RulerView heightView
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTv = cancelTv;
        this.commitTv = commitTv;
        this.heightNumTv = heightNumTv;
        this.heightView = heightView;
        this.toolbar = toolbar;
    }

    public static FragmentSettingHeightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so the deprecated overload does the inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingHeightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSettingHeightBinding)android.databinding.ViewDataBinding.<FragmentSettingHeightBinding>inflateInternal(inflater, R.layout.fragment_setting_height, root, attachToRoot, component);
    }
    public static FragmentSettingHeightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingHeightBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere and the
        // caller adds it if needed.
        return (FragmentSettingHeightBinding)android.databinding.ViewDataBinding.<FragmentSettingHeightBinding>inflateInternal(inflater, R.layout.fragment_setting_height, null, false, component);
    }
    public static FragmentSettingHeightBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingHeightBinding bind(View view, Object component) {
        return (FragmentSettingHeightBinding)bind(component, view, R.layout.fragment_setting_height);
    }
}
