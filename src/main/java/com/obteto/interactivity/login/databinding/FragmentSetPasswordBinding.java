/*
 * Declares the binding for the set-password fragment layout and keeps typed references to its ten
 * child views. The inflate overloads hand R.layout.fragment_set_password to
 * ViewDataBinding.inflateInternal, either with a parent and attach flag or with a null root that
 * is not attached. The bind overloads wrap a view that has already been inflated. Every overload
 * without a component argument delegates with DataBindingUtil.getDefaultComponent(). The view
 * fields are final and set only in the constructor, so a subclass must supply every view when it
 * is created.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ShadowTextView completeTv;

  @NonNull
  public final View partingView;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final CheckBox userAgreeRb;

  @NonNull
  public final LinearLayout userAgreementLl;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final ImageView visiblePasswordIv;

  /**
   * Stores each view reference exactly as the subclass passes it; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowTextView completeTv, View partingView, EditText passwordEdt, TextView passwordTv,
      TextView promptTv, PMPDBar toolbar, CheckBox userAgreeRb, LinearLayout userAgreementLl,
      TextView userAgreementTv, ImageView visiblePasswordIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeTv = completeTv;
    this.partingView = partingView;
    this.passwordEdt = passwordEdt;
    this.passwordTv = passwordTv;
    this.promptTv = promptTv;
    this.toolbar = toolbar;
    this.userAgreeRb = userAgreeRb;
    this.userAgreementLl = userAgreementLl;
    this.userAgreementTv = userAgreementTv;
    this.visiblePasswordIv = visiblePasswordIv;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that never supply a component get the global default from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout params, and the returned
    // view has no parent.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument path but with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached view with no parent layout params; the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component and does not inflate it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_set_password, the layout id passed
    // here.
    return (FragmentSetPasswordBinding) bind(component, view, R.layout.fragment_set_password);
  }
}
