/*
 * Gives typed access to the five views of fragment_setting_avatar: the toolbar, the avatar preview
 * and the gallery, take and save texts. Construction only copies the views handed over by the
 * subclass into final fields. inflate and bind are the public ways in, and each resolves to
 * R.layout.fragment_setting_avatar with DataBindingUtil's default component unless one is
 * supplied.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting_avatar. */
public abstract class FragmentSettingAvatarBinding extends ViewDataBinding {
    /**
     * These fields are final and set once in the constructor, so they keep pointing at the same
     * views for the life of the binding.
     */
    public final android.widget.ImageView avatarIv;
    public final android.widget.TextView galleryTv;
    public final android.widget.TextView saveTv;
    public final android.widget.TextView takeTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    protected FragmentSettingAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarIv
        , android.widget.TextView galleryTv
        , android.widget.TextView saveTv
        , android.widget.TextView takeTv
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.galleryTv = galleryTv;
        this.saveTv = saveTv;
        this.takeTv = takeTv;
        this.toolbar = toolbar;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    public static FragmentSettingAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingAvatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSettingAvatarBinding)android.databinding.ViewDataBinding.<FragmentSettingAvatarBinding>inflateInternal(inflater, R.layout.fragment_setting_avatar, root, attachToRoot, component);
    }
    public static FragmentSettingAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingAvatarBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSettingAvatarBinding)android.databinding.ViewDataBinding.<FragmentSettingAvatarBinding>inflateInternal(inflater, R.layout.fragment_setting_avatar, null, false, component);
    }
    /**
     * For a view already inflated from fragment_setting_avatar, matched by that layout id.
     */
    public static FragmentSettingAvatarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingAvatarBinding bind(View view, Object component) {
        return (FragmentSettingAvatarBinding)bind(component, view, R.layout.fragment_setting_avatar);
    }
}
