/*
 * Exposes the views of the bind-phone layout, including a country chooser, a phone field and a
 * next button, as final fields, and holds the BindPhoneViewModel they display. Every static
 * inflate and bind method ends in ViewDataBinding's inflateInternal or bind with this layout id;
 * the overloads without a component pass the default one. setModel and the binding logic come from
 * a concrete subclass.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.bind.BindPhoneViewModel;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseCountryTv;

  @NonNull
  public final ShadowTextView nextTv;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final LinearLayout registerActLl;

  @NonNull
  public final PMPDBar toolbar;

  /**
   * This model is read by getModel; it stays null until the subclass's setModel stores one.
   */
  @Bindable
  protected BindPhoneViewModel mModel;

  /**
   * The base class receives the root view and the number of observables the subclass tracks; the
   * view fields are final, so they are fixed for the life of the binding.
   */
  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseCountryTv, ShadowTextView nextTv, EditText phoneEdt, TextView phoneTv,
      TextView promptTv, LinearLayout registerActLl, PMPDBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCountryTv = chooseCountryTv;
    this.nextTv = nextTv;
    this.phoneEdt = phoneEdt;
    this.phoneTv = phoneTv;
    this.promptTv = promptTv;
    this.registerActLl = registerActLl;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable BindPhoneViewModel model);

  @Nullable
  public BindPhoneViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates the layout using the default component, attaching it to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_phone, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view is expected to be the root of
   * fragment_bind_phone.
   */
  public static FragmentBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindPhoneBinding)bind(component, view, R.layout.fragment_bind_phone);
  }
}
