/*
 * Declares typed, final handles to the two views of fragment_job, the RecyclerView and the
 * toolbar, plus the static entry points that produce a binding. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those inflate
 * R.layout.fragment_job through inflateInternal. bind does the same for a view that was already
 * inflated.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_job. */
public abstract class FragmentJobBinding extends ViewDataBinding {
    public final android.support.v7.widget.RecyclerView jobRv;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    protected FragmentJobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView jobRv
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        // The local field count goes to ViewDataBinding unchanged; it sizes the slots for observed
        // fields, and the implementation passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.jobRv = jobRv;
        this.toolbar = toolbar;
    }

    public static FragmentJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentJobBinding)android.databinding.ViewDataBinding.<FragmentJobBinding>inflateInternal(inflater, R.layout.fragment_job, root, attachToRoot, component);
    }
    public static FragmentJobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJobBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and no
        // parent's layout params are applied to it.
        return (FragmentJobBinding)android.databinding.ViewDataBinding.<FragmentJobBinding>inflateInternal(inflater, R.layout.fragment_job, null, false, component);
    }
    public static FragmentJobBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentJobBinding bind(View view, Object component) {
        return (FragmentJobBinding)bind(component, view, R.layout.fragment_job);
    }
}
