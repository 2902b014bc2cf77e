/*
 * Declares typed handles for the six views of the fragment_register_email layout plus a bindable
 * EmailRegisterViewModel slot, and leaves setModel to a subclass. Every static inflate and bind
 * overload ends in the library's inflateInternal or bind for R.layout.fragment_register_email.
 * When no component is passed, the default component is used.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.register.email.EmailRegisterViewModel;

public abstract class FragmentRegisterEmailBinding extends ViewDataBinding {
  public final EditText emailEdt;

  public final TextView emailTv;

  public final TextView loginTv;

  public final ShadowTextView nextTv;

  public final RelativeLayout rootLayout;

  public final PMPDBar toolbar;

  /**
   * Returned by getModel and assigned by a subclass's setModel.
   */
  @Bindable
  protected EmailRegisterViewModel mModel;

  /**
   * Views arrive positionally; emailTv and loginTv are both TextView, so passing them in swapped
   * order would still compile but bind the wrong views.
   */
  protected FragmentRegisterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEdt, TextView emailTv, TextView loginTv, ShadowTextView nextTv,
      RelativeLayout rootLayout, PMPDBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdt = emailEdt;
    this.emailTv = emailTv;
    this.loginTv = loginTv;
    this.nextTv = nextTv;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public abstract void setModel(EmailRegisterViewModel model);

  public EmailRegisterViewModel getModel() {
    return mModel;
  }

  public static FragmentRegisterEmailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterEmailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding is built
    // for R.layout.fragment_register_email.
    return ViewDataBinding.<FragmentRegisterEmailBinding>inflateInternal(inflater, R.layout.fragment_register_email, root, attachToRoot, component);
  }

  public static FragmentRegisterEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterEmailBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentRegisterEmailBinding>inflateInternal(inflater, R.layout.fragment_register_email, null, false, component);
  }

  public static FragmentRegisterEmailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterEmailBinding bind(View view, Object component) {
    // The cast holds only when view was inflated from the fragment_register_email layout.
    return (FragmentRegisterEmailBinding)bind(component, view, R.layout.fragment_register_email);
  }
}
