/*
 * Exposes the views of the bind-email layout as final fields and holds the BindEmailViewModel they
 * display. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind
 * with this layout id; the overloads without a component pass the default one. A concrete subclass
 * supplies setModel and the binding logic.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.bind.BindEmailViewModel;

public abstract class FragmentBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ShadowTextView nextTv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PMPDBar toolbar;

  /**
   * This model is read by getModel and set only by the subclass's setModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected BindEmailViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks.
   */
  protected FragmentBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEdt, TextView emailTv, ShadowTextView nextTv, TextView promptTv,
      RelativeLayout rootLayout, PMPDBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdt = emailEdt;
    this.emailTv = emailTv;
    this.nextTv = nextTv;
    this.promptTv = promptTv;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable BindEmailViewModel model);

  @Nullable
  public BindEmailViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates the layout using the default component, attaching it to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindEmailBinding>inflateInternal(inflater, R.layout.fragment_bind_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindEmailBinding>inflateInternal(inflater, R.layout.fragment_bind_email, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of
   * fragment_bind_email.
   */
  public static FragmentBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindEmailBinding)bind(component, view, R.layout.fragment_bind_email);
  }
}
