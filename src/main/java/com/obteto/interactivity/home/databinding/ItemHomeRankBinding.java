/*
 * Gives typed access to the item_home_rank layout, whose only exposed view is the RecyclerView
 * rankRv. Static factories either inflate that layout or bind a view already inflated from it. The
 * non-deprecated inflate and bind overloads resolve DataBindingUtil's default component and
 * delegate to the deprecated Object-typed ones. Those call ViewDataBinding.inflateInternal or the
 * inherited bind with R.layout.item_home_rank. rankRv is final and is set once by the protected
 * constructor.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.home.R;

public abstract class ItemHomeRankBinding extends ViewDataBinding {
    /**
     * Nothing here sets an adapter or layout manager on this view; any such setup is left to code
     * holding the binding.
     */
    @NonNull
    public final RecyclerView rankRv;

    protected ItemHomeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rankRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankRv = rankRv;
    }

    @NonNull
    public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params, and the view is added to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRankBinding>inflateInternal(inflater, R.layout.item_home_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, LayoutInflater does not apply the layout_ size attributes of the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
    */
    @Deprecated
    @NonNull
    public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRankBinding>inflateInternal(inflater, R.layout.item_home_rank, null, false, component);
    }

    public static ItemHomeRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object.
    * @Deprecated Use {@link #bind(View)} instead.
    */
    @Deprecated
    public static ItemHomeRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must come from item_home_rank, because the result is cast to this type.
        return (ItemHomeRankBinding)bind(component, view, R.layout.item_home_rank);
    }
}
