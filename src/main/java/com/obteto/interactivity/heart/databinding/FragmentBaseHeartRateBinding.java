/*
 * Declares the typed handle for the fragment_base_heart_rate layout. It exposes the toolbar and
 * the RelativeLayout container as final fields, holds the bindable BaseHeartRateViewModel, and
 * offers static inflate and bind factories. Each factory without a component argument forwards to
 * its twin with DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding with
 * R.layout.fragment_base_heart_rate, so the object returned is a concrete subclass that implements
 * setModel.
 */
package com.obteto.interactivity.heart.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.heart.R;
import com.obteto.interactivity.heart.viewmodel.BaseHeartRateViewModel;

public abstract class FragmentBaseHeartRateBinding extends ViewDataBinding {

    public final RelativeLayout frameLayout;

    public final PMPDBar heartToolbar;

    /**
     * Written only by the subclass's setModel and read back by getModel; it is null until a model
     * is set.
     */
    @Bindable
    protected BaseHeartRateViewModel mModel;

    /**
     * Receives views the subclass has already located in the inflated tree; _localFieldCount is
     * the number of observable slots the subclass registers.
     */
    protected FragmentBaseHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout frameLayout, PMPDBar heartToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.heartToolbar = heartToolbar;
    }

    public abstract void setModel(BaseHeartRateViewModel model);

    public BaseHeartRateViewModel getModel() {
        return mModel;
    }

    /**
     * As with LayoutInflater, when attachToRoot is false the tree is not added to root, and root
     * only supplies layout params.
     */
    public static FragmentBaseHeartRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseHeartRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentBaseHeartRateBinding>inflateInternal(inflater, R.layout.fragment_base_heart_rate, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root view is detached and gets no layout params from a container.
     */
    public static FragmentBaseHeartRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseHeartRateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FragmentBaseHeartRateBinding>inflateInternal(inflater, R.layout.fragment_base_heart_rate, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a fragment_base_heart_rate tree for the cast in the
     * two-argument form to hold.
     */
    public static FragmentBaseHeartRateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseHeartRateBinding bind(View view, Object bindingComponent) {
        return (FragmentBaseHeartRateBinding)bind(bindingComponent, view, R.layout.fragment_base_heart_rate);
    }
}
