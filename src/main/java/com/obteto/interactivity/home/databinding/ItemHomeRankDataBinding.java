/*
 * Holds the icon ImageView and the title and number TextViews of the item_home_rank_data layout.
 * Factories either inflate that layout or bind a view inflated from it before. Each plain overload
 * obtains DataBindingUtil's default component and forwards to its deprecated Object-typed twin.
 * Those twins call ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.item_home_rank_data. All three view fields are final and are assigned only in the
 * protected constructor.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.interactivity.home.R;

public abstract class ItemHomeRankDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final TextView titleTv;

    /**
     * The parameters follow field name order (iconIv, numTv, titleTv), which differs from the slot
     * order in ItemHomeRankDataBindingImpl, so subclasses must reorder their views. numTv and
     * titleTv share a type, so a mix-up still compiles.
     */
    protected ItemHomeRankDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconIv, TextView numTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.numTv = numTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemHomeRankDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root shapes the layout params without the view being added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomeRankDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRankDataBinding>inflateInternal(inflater, R.layout.item_home_rank_data, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeRankDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed on, so LayoutInflater ignores the layout_ size attributes of the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomeRankDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRankDataBinding>inflateInternal(inflater, R.layout.item_home_rank_data, null, false, component);
    }

    public static ItemHomeRankDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #bind(View)} instead.
    */
    @Deprecated
    public static ItemHomeRankDataBinding bind(@NonNull View view, @Nullable Object component) {
        // This works only on a view from item_home_rank_data, since the result is cast to this
        // type.
        return (ItemHomeRankDataBinding)bind(component, view, R.layout.item_home_rank_data);
    }
}
