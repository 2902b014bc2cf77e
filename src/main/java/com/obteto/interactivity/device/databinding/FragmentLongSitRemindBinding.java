/*
 * Exposes four views of fragment_long_sit_remind as public final fields: a PMPDBar toolbar, the
 * longSitSwitchIv ImageView, the longSitSettingRcv RecyclerView and the disturbTipTv TextView. The
 * static inflate overloads inflate R.layout.fragment_long_sit_remind through inflateInternal, and
 * the bind overloads wrap a view already built from that layout. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to its deprecated sibling, so
 * every path uses the same layout id. A concrete subclass finds the views and passes them to the
 * protected constructor.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_long_sit_remind.
 */
public abstract class FragmentLongSitRemindBinding extends android.databinding.ViewDataBinding {
    public final com.obteto.basicres.view.PMPDBar toolbar;
    /**
     * Only the ImageView reference is kept. Any on or off state shown in it is set by other code.
     */
    public final android.widget.ImageView longSitSwitchIv;
    public final android.support.v7.widget.RecyclerView longSitSettingRcv;
    public final android.widget.TextView disturbTipTv;

    /**
     * The four views come in mapped order: toolbar, switch image, settings list, tip text. Their
     * types all differ, so a wrong order would fail when the subclass casts its binding slots.
     * localFieldCount is the number of observed fields, passed as 0 by the subclass.
     */
    protected FragmentLongSitRemindBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.ImageView longSitSwitchIv
        , android.support.v7.widget.RecyclerView longSitSettingRcv
        , android.widget.TextView disturbTipTv) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.longSitSwitchIv = longSitSwitchIv;
        this.longSitSettingRcv = longSitSettingRcv;
        this.disturbTipTv = disturbTipTv;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters, and the view is added by the
     * caller.
     */
    public static FragmentLongSitRemindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLongSitRemindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Parented inflation always ends here with R.layout.fragment_long_sit_remind.
        return android.databinding.ViewDataBinding.<FragmentLongSitRemindBinding>inflateInternal(inflater, R.layout.fragment_long_sit_remind, root, attachToRoot, bindingComponent);
    }

    public static FragmentLongSitRemindBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLongSitRemindBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflating with no parent and no attach leaves the root without parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentLongSitRemindBinding>inflateInternal(inflater, R.layout.fragment_long_sit_remind, null, false, bindingComponent);
    }

    public static FragmentLongSitRemindBinding bind(android.view.View view) {
        // Uses the default component to bind a view already inflated from this layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLongSitRemindBinding bind(android.view.View view, Object bindingComponent) {
        // The cast holds only if the base bind built the binding for this layout id.
        return (FragmentLongSitRemindBinding) bind(bindingComponent, view, R.layout.fragment_long_sit_remind);
    }
}
