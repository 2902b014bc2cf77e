/*
 * Declares the typed views of the prepare layout, a toolbar, a tab strip and a pager, and the
 * static ways to get an instance: inflate a new view tree or bind an existing one. The overloads
 * without a component pass DataBindingUtil's default component to those taking one, which do the
 * work through the ViewDataBinding base class.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.runner.R;

/**
 * Binding for fragment_prepare.
 */
public abstract class FragmentPrepareBinding extends ViewDataBinding {

    @NonNull
    public final PMPDBar toolbar;
    @NonNull
    public final TabLayout sportType;
    @NonNull
    public final ViewPager sportVp;

    /**
     * The subclass hands in the views it found; _localFieldCount is how many observable fields it
     * watches.
     */
    protected FragmentPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PMPDBar toolbar
        , TabLayout sportType
        , ViewPager sportVp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.sportType = sportType;
        this.sportVp = sportVp;
    }

    @NonNull
    public static FragmentPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrepareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_prepare and returns the binding for it, typed as this class.
        return ViewDataBinding.<FragmentPrepareBinding>inflateInternal(inflater, R.layout.fragment_prepare, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPrepareBinding>inflateInternal(inflater, R.layout.fragment_prepare, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPrepareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from fragment_prepare; the result is cast to this
        // class.
        return (FragmentPrepareBinding) bind(component, view, R.layout.fragment_prepare);
    }
}
