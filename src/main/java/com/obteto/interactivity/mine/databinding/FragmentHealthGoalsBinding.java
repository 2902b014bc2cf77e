/*
 * Holds typed handles to the three views of fragment_health_goals: a TabLayout, a PMPDBar and a
 * ViewPager. Static factories inflate that layout or bind an existing root by handing
 * R.layout.fragment_health_goals to ViewDataBinding. ViewDataBinding creates the concrete binding
 * and fills these fields through the protected constructor. The variants without a component first
 * fetch DataBindingUtil's default one.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_health_goals. */
public abstract class FragmentHealthGoalsBinding extends ViewDataBinding {
    /**
     * These are the support-library TabLayout and ViewPager, so the layout must use these same
     * classes or the casts in the subclass fail.
     */
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * Views come in alphabetical order: tabLayout, toolbar, viewpager.
     */
    protected FragmentHealthGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.TabLayout tabLayout
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.support.v4.view.ViewPager viewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    public static FragmentHealthGoalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHealthGoalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null; attachToRoot then has no effect.
        return (FragmentHealthGoalsBinding)android.databinding.ViewDataBinding.<FragmentHealthGoalsBinding>inflateInternal(inflater, R.layout.fragment_health_goals, root, attachToRoot, component);
    }
    public static FragmentHealthGoalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHealthGoalsBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null, so no layout parameters are generated for the inflated root.
        return (FragmentHealthGoalsBinding)android.databinding.ViewDataBinding.<FragmentHealthGoalsBinding>inflateInternal(inflater, R.layout.fragment_health_goals, null, false, component);
    }
    public static FragmentHealthGoalsBinding bind(View view) {
        // Returns a binding over an existing view tree; the view must come from
        // fragment_health_goals.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHealthGoalsBinding bind(View view, Object component) {
        return (FragmentHealthGoalsBinding)bind(component, view, R.layout.fragment_health_goals);
    }
}
