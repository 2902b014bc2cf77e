/*
 * Gives typed access to the seven views of the fragment_reset_password layout, and unlike a layout
 * with a variable it holds no model and has no setter. Each static inflate or bind entry point
 * either fills in the default binding component or goes straight to the ViewDataBinding helpers
 * with this layout's id. Those helpers build the concrete subclass that supplies the views.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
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
  public final ImageView visiblePasswordIv;

  /**
   * The subclass passes in the views it has already found in the inflated tree, and each is stored
   * once in a final field.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowTextView completeTv, View partingView, EditText passwordEdt, TextView passwordTv,
      TextView promptTv, PMPDBar toolbar, ImageView visiblePasswordIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeTv = completeTv;
    this.partingView = partingView;
    this.passwordEdt = passwordEdt;
    this.passwordTv = passwordTv;
    this.promptTv = promptTv;
    this.toolbar = toolbar;
    this.visiblePasswordIv = visiblePasswordIv;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent supplies layout params, and attachToRoot
    // decides whether the new tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back unattached and without parent layout params.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view is the root of a tree inflated from
    // fragment_reset_password.
    return (FragmentResetPasswordBinding) bind(component, view, R.layout.fragment_reset_password);
  }
}
