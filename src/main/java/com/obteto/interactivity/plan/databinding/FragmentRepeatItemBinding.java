/*
 * Declares the typed view binding for fragment_repeat_item: a public toolbar field, a bindable
 * RepeatViewModel, and static inflate and bind entry points. The entry points without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.fragment_repeat_item to ViewDataBinding's inflateInternal or bind. The object returned
 * is the subclass that the mapper builds for that layout and tag.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.model.RepeatViewModel;

/**
 * Binding for fragment_repeat_item.
 */
public abstract class FragmentRepeatItemBinding extends ViewDataBinding {

    /**
     * The field is kept here so getModel works for every subclass. setModel stays abstract so the
     * subclass can flag its own rebind.
     */
    @Bindable
    protected RepeatViewModel mModel;
    @NonNull
    public final PMPDBar toolbar;

    protected FragmentRepeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PMPDBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable RepeatViewModel model);

    @Nullable
    public RepeatViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With root null it gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static FragmentRepeatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRepeatItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRepeatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRepeatItemBinding>inflateInternal(inflater, R.layout.fragment_repeat_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRepeatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRepeatItemBinding>inflateInternal(inflater, R.layout.fragment_repeat_item, null, false, component);
    }

    /**
     * The view must be a fragment_repeat_item root that still carries its layout tag, or the
     * mapper's tag check throws.
     */
    @NonNull
    @Deprecated
    public static FragmentRepeatItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRepeatItemBinding) bind(component, view, R.layout.fragment_repeat_item);
    }
}
