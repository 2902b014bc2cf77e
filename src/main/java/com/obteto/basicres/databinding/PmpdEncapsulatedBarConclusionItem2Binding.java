/*
 * Declares the binding for one item layout: three TextViews, a ResultDeatilBean model, and static
 * factories that either inflate the layout or bind an already inflated view. The concrete subclass
 * implements setModel and fills the views. The factories without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.obteto.basicres.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.view.data.ResultDeatilBean;

public abstract class PmpdEncapsulatedBarConclusionItem2Binding extends ViewDataBinding {
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;

    @Bindable
    protected ResultDeatilBean mModel;

    protected PmpdEncapsulatedBarConclusionItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView6, TextView textView7, TextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
    public abstract void setModel(ResultDeatilBean Model);

    public ResultDeatilBean getModel() {
        return mModel;
    }

    public static PmpdEncapsulatedBarConclusionItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's rule: when true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PmpdEncapsulatedBarConclusionItem2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PmpdEncapsulatedBarConclusionItem2Binding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_conclusion_item2, root, attachToRoot, component);
    }
    public static PmpdEncapsulatedBarConclusionItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PmpdEncapsulatedBarConclusionItem2Binding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the root view to a
        // container itself.
        return ViewDataBinding.<PmpdEncapsulatedBarConclusionItem2Binding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_conclusion_item2, null, false, component);
    }
    public static PmpdEncapsulatedBarConclusionItem2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PmpdEncapsulatedBarConclusionItem2Binding bind(View view, Object component) {
        // Binds a view already inflated from the item layout, casting the base class's result to
        // this type.
        return (PmpdEncapsulatedBarConclusionItem2Binding)bind(component, view, R.layout.pmpd_encapsulated_bar_conclusion_item2);
    }
}
