/*
 * Gives typed references to the four views of fragment_feedback: content and contact edit fields,
 * a commit text view and a PMPDBar. Static inflate and bind methods resolve
 * R.layout.fragment_feedback through ViewDataBinding, which builds the concrete binding and fills
 * these final fields by the protected constructor. Methods without a component use
 * DataBindingUtil's default one and delegate to the @Deprecated overloads that take it explicitly.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_feedback. */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    public final android.widget.TextView commitTv;
    public final android.widget.EditText contactEdt;
    public final android.widget.EditText contentEdt;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    /**
     * Each view parameter is stored once; the fields are final, so the handles never change for
     * the life of this binding.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commitTv
        , android.widget.EditText contactEdt
        , android.widget.EditText contentEdt
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitTv = commitTv;
        this.contactEdt = contactEdt;
        this.contentEdt = contentEdt;
        this.toolbar = toolbar;
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated root is added to root; otherwise root only supplies
        // layout parameters.
        return (FragmentFeedbackBinding)android.databinding.ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentFeedbackBinding)android.databinding.ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }
    public static FragmentFeedbackBinding bind(View view) {
        // Binds to an already inflated view instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding bind(View view, Object component) {
        return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
    }
}
