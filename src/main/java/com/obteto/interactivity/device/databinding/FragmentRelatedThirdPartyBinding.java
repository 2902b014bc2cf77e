/*
 * Declares the binding for the related third-party layout, holding final references to three image
 * views and the toolbar plus a bindable RelatedThirdPartyViewModel. Every static inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.fragment_related_third_party, and the
 * overloads without a component use DataBindingUtil's default component. A subclass implements
 * setModel, and getModel returns the stored model.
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
import com.obteto.interactivity.device.related.RelatedThirdPartyViewModel;

public abstract class FragmentRelatedThirdPartyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appleImgIv;
    @NonNull
    public final ImageView qqIv;
    @NonNull
    public final PMPDBar toolBar;
    @NonNull
    public final ImageView wechatIv;
    /**
     * Null until a subclass's setModel stores a model; getModel returns it as is.
     */
    @Bindable
    protected RelatedThirdPartyViewModel mModel;

    /**
     * The observable slot count goes to the base class, and the views are stored exactly as
     * passed.
     */
    protected FragmentRelatedThirdPartyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView appleImgIv, ImageView qqIv, PMPDBar toolBar,
        ImageView wechatIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appleImgIv = appleImgIv;
        this.qqIv = qqIv;
        this.toolBar = toolBar;
        this.wechatIv = wechatIv;
    }

    public abstract void setModel(@Nullable RelatedThirdPartyViewModel Model);

    @Nullable
    public RelatedThirdPartyViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentRelatedThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRelatedThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast depends on this layout id producing this binding type; with attachToRoot false,
        // the parent only supplies layout parameters.
        return (FragmentRelatedThirdPartyBinding)ViewDataBinding.<FragmentRelatedThirdPartyBinding>inflateInternal(inflater, R.layout.fragment_related_third_party, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRelatedThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRelatedThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is not attached anywhere.
        return (FragmentRelatedThirdPartyBinding)ViewDataBinding.<FragmentRelatedThirdPartyBinding>inflateInternal(inflater, R.layout.fragment_related_third_party, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRelatedThirdPartyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRelatedThirdPartyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentRelatedThirdPartyBinding)bind(bindingComponent, view, R.layout.fragment_related_third_party);
    }
}
