/*
 * Declares the binding type for the pmpd_encapsulated_progressview layout: an AutoFitGridLayout
 * plus six included item bindings, and a bindable ProgressViewObservableBean model whose setter a
 * subclass supplies. The static inflate and bind factories all route through ViewDataBinding with
 * this layout's resource id. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.obteto.basicres.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.basicres.R;
import com.obteto.basicres.model.ProgressViewObservableBean;
import com.obteto.basicres.view.AutoFitGridLayout;

/**
 * Callers use this type and do not name the concrete subclass; which subclass is created is
 * decided inside ViewDataBinding from R.layout.pmpd_encapsulated_progressview.
 */
public abstract class PmpdEncapsulatedProgressviewBinding extends ViewDataBinding {

    @NonNull
    public final AutoFitGridLayout auto;

    @NonNull
    public final PmpdEncapsulatedProgressviewItemBinding i1;

    @NonNull
    public final PmpdEncapsulatedProgressviewItemBinding i2;

    @NonNull
    public final PmpdEncapsulatedProgressviewItemBinding i3;

    @NonNull
    public final PmpdEncapsulatedProgressviewItemBinding i4;

    @NonNull
    public final PmpdEncapsulatedProgressviewItemBinding i5;

    @NonNull
    public final PmpdEncapsulatedProgressviewItemBinding i6;

    @Bindable
    protected ProgressViewObservableBean mModel;

    /**
     * Each of the six item bindings is passed to setContainedBinding right after it is assigned,
     * which makes this binding their parent. The order of assignment and registration follows i1
     * to i6.
     */
    protected PmpdEncapsulatedProgressviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoFitGridLayout auto, PmpdEncapsulatedProgressviewItemBinding i1, PmpdEncapsulatedProgressviewItemBinding i2, PmpdEncapsulatedProgressviewItemBinding i3, PmpdEncapsulatedProgressviewItemBinding i4, PmpdEncapsulatedProgressviewItemBinding i5, PmpdEncapsulatedProgressviewItemBinding i6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auto = auto;
        this.i1 = i1;
        setContainedBinding(this.i1);
        this.i2 = i2;
        setContainedBinding(this.i2);
        this.i3 = i3;
        setContainedBinding(this.i3);
        this.i4 = i4;
        setContainedBinding(this.i4);
        this.i5 = i5;
        setContainedBinding(this.i5);
        this.i6 = i6;
        setContainedBinding(this.i6);
    }

    /**
     * The subclass stores the model and schedules a rebind; getModel returns the stored field
     * mModel, which is null until this setter is called.
     */
    public abstract void setModel(@Nullable ProgressViewObservableBean Model);

    @Nullable
    public ProgressViewObservableBean getModel() {
        return mModel;
    }

    /**
     * Behaves like LayoutInflater.inflate: when attachToRoot is true, the new view hierarchy is
     * added to root.
     */
    @NonNull
    public static PmpdEncapsulatedProgressviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PmpdEncapsulatedProgressviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PmpdEncapsulatedProgressviewBinding) ViewDataBinding.<PmpdEncapsulatedProgressviewBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_progressview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching it; the caller must add the returned root view
     * to a container.
     */
    @NonNull
    public static PmpdEncapsulatedProgressviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PmpdEncapsulatedProgressviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PmpdEncapsulatedProgressviewBinding) ViewDataBinding.<PmpdEncapsulatedProgressviewBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_progressview, null, false, component);
    }

    /**
     * The view must already be the root of a pmpd_encapsulated_progressview layout, because the
     * binding is looked up for that layout id.
     */
    public static PmpdEncapsulatedProgressviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmpdEncapsulatedProgressviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (PmpdEncapsulatedProgressviewBinding) bind(component, view, R.layout.pmpd_encapsulated_progressview);
    }
}
