/*
 * Declares the typed binding for the pmpd_encapsulated_progressview_item layout. It holds the
 * progress bar and the two text views of that layout and keeps the bound ProgressViewDataBean. The
 * inflate and bind factories both resolve the concrete binding through DataBindingUtil's default
 * component, and setModel is left to the subclass.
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
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.model.ProgressViewDataBean;
import com.obteto.basicres.view.PmpdProgressbar;

public abstract class PmpdEncapsulatedProgressviewItemBinding extends ViewDataBinding {
    @NonNull
    public final PmpdProgressbar pv;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * Read back by getModel. The implementing setModel writes it before it schedules a rebind, so
     * a model set here by other means would show only on the next full binding.
     */
    @Bindable
    protected ProgressViewDataBean mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the implementation
     * passes 0 because it observes none.
     */
    protected PmpdEncapsulatedProgressviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PmpdProgressbar pv, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pv = pv;
        this.title = title;
        this.value = value;
    }

    public abstract void setModel(@Nullable ProgressViewDataBean model);

    @Nullable
    public ProgressViewDataBean getModel() {
        return mModel;
    }

    @NonNull
    public static PmpdEncapsulatedProgressviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding registered for it. The cast
        // relies on that binding extending this class.
        return (PmpdEncapsulatedProgressviewItemBinding) ViewDataBinding.<PmpdEncapsulatedProgressviewItemBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_progressview_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PmpdEncapsulatedProgressviewItemBinding bind(@NonNull View view) {
        return (PmpdEncapsulatedProgressviewItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pmpd_encapsulated_progressview_item);
    }
}
