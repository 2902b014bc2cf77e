/*
 * Declares the binding for the pointer correction layout. It holds final references to the next
 * button, the tip text, the clock view, the three time input fields with their frames and the
 * toolbar, plus the bound PointerCorrectionViewModel. Every static inflate and bind method ends in
 * a ViewDataBinding call with R.layout.fragment_pointer_correction, and the overloads without a
 * component pass DataBindingUtil's default component. A subclass implements setModel, which stores
 * into mModel, and getModel reads that field back.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.BackspacePressEditText;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.time.PointerCorrectionViewModel;
import com.obteto.interactivity.device.view.smartClock.SmartClockView;

/**
 * The views are fixed at construction; only the model can change afterwards.
 */
public abstract class FragmentPointerCorrectionBinding extends ViewDataBinding {
    @NonNull
    public final ShadowTextView nextBtn;
    @NonNull
    public final TextView schoolTimeTipTv;
    @NonNull
    public final SmartClockView smartClock;
    @NonNull
    public final BackspacePressEditText timeInputHourEdit;
    @NonNull
    public final FrameLayout timeInputHourLayout;
    @NonNull
    public final LinearLayout timeInputLayout;
    @NonNull
    public final BackspacePressEditText timeInputMinEdit;
    @NonNull
    public final FrameLayout timeInputMinLayout;
    @NonNull
    public final BackspacePressEditText timeInputSecEdit;
    @NonNull
    public final FrameLayout timeInputSecLayout;
    @NonNull
    public final PMPDBar toolBar;
    @Bindable
    protected PointerCorrectionViewModel mModel;

    /**
     * _localFieldCount goes straight to the base class and sets how many observable slots the
     * binding can register; the view arguments are stored as given.
     */
    protected FragmentPointerCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShadowTextView nextBtn, TextView schoolTimeTipTv, SmartClockView smartClock,
        BackspacePressEditText timeInputHourEdit, FrameLayout timeInputHourLayout,
        LinearLayout timeInputLayout, BackspacePressEditText timeInputMinEdit,
        FrameLayout timeInputMinLayout, BackspacePressEditText timeInputSecEdit,
        FrameLayout timeInputSecLayout, PMPDBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextBtn = nextBtn;
        this.schoolTimeTipTv = schoolTimeTipTv;
        this.smartClock = smartClock;
        this.timeInputHourEdit = timeInputHourEdit;
        this.timeInputHourLayout = timeInputHourLayout;
        this.timeInputLayout = timeInputLayout;
        this.timeInputMinEdit = timeInputMinEdit;
        this.timeInputMinLayout = timeInputMinLayout;
        this.timeInputSecEdit = timeInputSecEdit;
        this.timeInputSecLayout = timeInputSecLayout;
        this.toolBar = toolBar;
    }

    public abstract void setModel(@Nullable PointerCorrectionViewModel Model);

    @Nullable
    public PointerCorrectionViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentPointerCorrectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers do not need one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPointerCorrectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast holds because this layout id yields this binding type; with attachToRoot false,
        // root only supplies layout parameters and the view is not added to it.
        return (FragmentPointerCorrectionBinding)ViewDataBinding.<FragmentPointerCorrectionBinding>inflateInternal(inflater, R.layout.fragment_pointer_correction, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPointerCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPointerCorrectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (FragmentPointerCorrectionBinding)ViewDataBinding.<FragmentPointerCorrectionBinding>inflateInternal(inflater, R.layout.fragment_pointer_correction, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPointerCorrectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPointerCorrectionBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentPointerCorrectionBinding)bind(bindingComponent, view, R.layout.fragment_pointer_correction);
    }
}
