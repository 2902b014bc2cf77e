/*
 * Declares the typed view references for the email-binding layout and the static ways to obtain
 * one: inflate a fresh copy of fragment_bind_email_layout, or bind a view already inflated from
 * it. A subclass resolves each view and passes it to the constructor, which stores it in a public
 * final field. The overloads without a component use DataBindingUtil's default and delegate to the
 * deprecated ones that take it explicitly.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

public abstract class FragmentBindEmailLayoutBinding extends ViewDataBinding {
    public final com.obteto.basicres.view.ShadowTextView bindCode;
    public final com.obteto.basicres.view.ShadowTextView bindEmail;
    public final android.widget.LinearLayout checkcodeLl;
    public final android.widget.EditText emailEdt;
    public final android.widget.RelativeLayout rootLayout;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.EditText verifyCode;

    /**
     * Fields are filled only from the arguments, so any mismatch between a subclass's slot order
     * and this parameter order puts the wrong view in a field or fails at the subclass's cast.
     */
    protected FragmentBindEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obteto.basicres.view.ShadowTextView bindCode
        , com.obteto.basicres.view.ShadowTextView bindEmail
        , android.widget.LinearLayout checkcodeLl
        , android.widget.EditText emailEdt
        , android.widget.RelativeLayout rootLayout
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.EditText verifyCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCode = bindCode;
        this.bindEmail = bindEmail;
        this.checkcodeLl = checkcodeLl;
        this.emailEdt = emailEdt;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.verifyCode = verifyCode;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    public static FragmentBindEmailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindEmailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentBindEmailLayoutBinding)android.databinding.ViewDataBinding.<FragmentBindEmailLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_email_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root view has no layout parameters from a
     * container.
     */
    public static FragmentBindEmailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindEmailLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentBindEmailLayoutBinding)android.databinding.ViewDataBinding.<FragmentBindEmailLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_email_layout, null, false, component);
    }
    /**
     * The view is expected to be the root of a fragment_bind_email_layout inflation, since the
     * layout id is what selects the binding class.
     */
    public static FragmentBindEmailLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindEmailLayoutBinding bind(View view, Object component) {
        return (FragmentBindEmailLayoutBinding)bind(component, view, R.layout.fragment_bind_email_layout);
    }
}
