/*
 * Exposes typed handles to the views of fragment_my_info: the toolbar, the avatar image and seven
 * ItemLayout rows for avatar, nickname, gender, birthday, job, height and weight. It carries no
 * data variables, so code that uses it fills and listens to these views itself. Instances come
 * from the static inflate and bind methods. These end in inflateInternal or bind for
 * R.layout.fragment_my_info, using DataBindingUtil's default component when none is passed.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_my_info. */
public abstract class FragmentMyInfoBinding extends ViewDataBinding {
    public final com.obteto.basicres.view.ItemLayout accountAvatarLayout;
    public final com.obteto.basicres.view.ItemLayout accountBirthdayLayout;
    public final com.obteto.basicres.view.ItemLayout accountGenderLayout;
    public final com.obteto.basicres.view.ItemLayout accountHeightLayout;
    public final com.obteto.basicres.view.ItemLayout accountJobLayout;
    public final com.obteto.basicres.view.ItemLayout accountNickLayout;
    public final com.obteto.basicres.view.ItemLayout accountWeightLayout;
    public final android.widget.ImageView iconIv;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    protected FragmentMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obteto.basicres.view.ItemLayout accountAvatarLayout
        , com.obteto.basicres.view.ItemLayout accountBirthdayLayout
        , com.obteto.basicres.view.ItemLayout accountGenderLayout
        , com.obteto.basicres.view.ItemLayout accountHeightLayout
        , com.obteto.basicres.view.ItemLayout accountJobLayout
        , com.obteto.basicres.view.ItemLayout accountNickLayout
        , com.obteto.basicres.view.ItemLayout accountWeightLayout
        , android.widget.ImageView iconIv
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        // The implementation passes 0 here, as it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountAvatarLayout = accountAvatarLayout;
        this.accountBirthdayLayout = accountBirthdayLayout;
        this.accountGenderLayout = accountGenderLayout;
        this.accountHeightLayout = accountHeightLayout;
        this.accountJobLayout = accountJobLayout;
        this.accountNickLayout = accountNickLayout;
        this.accountWeightLayout = accountWeightLayout;
        this.iconIv = iconIv;
        this.toolbar = toolbar;
    }

    /**
     * Parent-aware inflate: root supplies layout params, and attachToRoot decides whether the new
     * tree is added to it.
     */
    public static FragmentMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMyInfoBinding)android.databinding.ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, root, attachToRoot, component);
    }
    public static FragmentMyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyInfoBinding inflate(LayoutInflater inflater, Object component) {
        // No parent, so the tree is returned detached.
        return (FragmentMyInfoBinding)android.databinding.ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, null, false, component);
    }
    public static FragmentMyInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyInfoBinding bind(View view, Object component) {
        // Looks up or creates the binding for a view already inflated from fragment_my_info.
        return (FragmentMyInfoBinding)bind(component, view, R.layout.fragment_my_info);
    }
}
