/*
 * Gives fragment_register_phone a typed binding. Its view fields are filled once at construction,
 * and its model is set through the abstract setModel. Each inflate overload and bind ends in
 * ViewDataBinding with this layout's id; the overloads without a component use DataBindingUtil's
 * default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.register.phone.PhoneRegisterViewModel;

/**
 * Typed handle on the fragment_register_phone layout: every listed view plus the bound model.
 * The subclass decides which model properties refresh which views.
 */
public abstract class FragmentRegisterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseCountryTv;

  @NonNull
  public final ShadowTextView nextTv;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout registerActLl;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final TextView loginTv;

  /**
   * Read by getModel and written by the subclass's setModel; it is null until a model is set.
   */
  @Bindable
  protected PhoneRegisterViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the binding can watch. The view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected FragmentRegisterPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseCountryTv, ShadowTextView nextTv, EditText phoneEdt,
      TextView phoneTv, LinearLayout registerActLl, RelativeLayout rootLayout, PMPDBar toolbar,
      TextView loginTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCountryTv = chooseCountryTv;
    this.nextTv = nextTv;
    this.phoneEdt = phoneEdt;
    this.phoneTv = phoneTv;
    this.registerActLl = registerActLl;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.loginTv = loginTv;
  }

  /**
   * Null is accepted; in FragmentRegisterPhoneBindingImpl the previous model then stops being
   * observed, and the views fall back to empty text and a disabled button.
   */
  public abstract void setModel(@Nullable PhoneRegisterViewModel model);

  @Nullable
  public PhoneRegisterViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the caller must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_phone, null, false, component);
  }

  public static FragmentRegisterPhoneBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_register_phone.
    return (FragmentRegisterPhoneBinding)bind(component, view, R.layout.fragment_register_phone);
  }
}
