/*
 * Defines the typed handle for the fragment_find_account_email layout: six view references fixed
 * in the constructor, a bindable FindByEmailViewModel slot, and static factories. The four inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id. The two bind overloads
 * wrap a view tree that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setModel is abstract, so
 * FragmentFindAccountEmailBindingImpl decides how a new model leads to a rebind.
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
import com.obteto.interactivity.login.find.email.FindByEmailViewModel;

public abstract class FragmentFindAccountEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ShadowTextView nextTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final TextView usePhoneTv;

  /**
   * Read by getModel and by the subclass when it rebinds. In the shown code only the subclass's
   * setModel assigns it, so it stays null until a model is supplied.
   */
  @Bindable
  protected FindByEmailViewModel mModel;

  /**
   * The views come from the inflated layout and are stored as given. _localFieldCount tells the
   * base class how many observable objects to track; the subclass passes 1, for the model.
   */
  protected FragmentFindAccountEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText emailEdt, TextView emailTv, ShadowTextView nextTv,
      RelativeLayout rootLayout, PMPDBar toolbar, TextView usePhoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdt = emailEdt;
    this.emailTv = emailTv;
    this.nextTv = nextTv;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.usePhoneTv = usePhoneTv;
  }

  public abstract void setModel(@Nullable FindByEmailViewModel model);

  @Nullable
  public FindByEmailViewModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true the new tree is added to root, and root
   * may be null when nothing is to be attached.
   */
  @NonNull
  public static FragmentFindAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindAccountEmailBinding>inflateInternal(inflater, R.layout.fragment_find_account_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentFindAccountEmailBinding>inflateInternal(inflater, R.layout.fragment_find_account_email, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_find_account_email. The cast relies on the base
   * bind producing a binding for that layout id.
   */
  public static FragmentFindAccountEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindAccountEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindAccountEmailBinding)bind(component, view, R.layout.fragment_find_account_email);
  }
}
