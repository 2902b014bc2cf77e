/*
 * Declares the typed view handles and the LoginViewModel slot for the fragment_login layout, and
 * leaves setModel and the binding logic to a subclass. Every static inflate and bind overload ends
 * in the library's inflateInternal or bind with R.layout.fragment_login. When no component is
 * given, the default binding component is used. The protected constructor takes every view in a
 * fixed positional order that subclasses must follow.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.index.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * View handles are final and assigned once in the constructor, so they stay fixed for the life
   * of the binding.
   */
  public final EditText accountEdt;

  public final TextView dontLoginTv;

  public final ImageView facebookIv;

  public final TextView forgetTv;

  public final ShadowTextView loginTv;

  public final ImageView logoIv;

  public final LinearLayout otherLl;

  public final TextView otherTv;

  public final LinearLayout otherTvLl;

  public final EditText passwordEdt;

  public final TextView passwordTv;

  public final TextView phoneTv;

  public final ImageView qqIv;

  public final TextView registerTv;

  public final ConstraintLayout rootLayout;

  public final TextView sloganTv;

  public final ImageView twitterIv;

  public final ImageView visiblePasswordIv;

  public final ImageView wechatIv;

  public final ImageView weiboIv;

  /**
   * Bindable so a subclass can announce BR.model when it changes; getModel reads it back, and a
   * subclass's setModel assigns it.
   */
  @Bindable
  protected LoginViewModel mModel;

  /**
   * Arguments are positional, and seven are ImageView and seven are TextView, so passing two of
   * the same type in swapped order would still compile but bind the wrong views.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdt, TextView dontLoginTv, ImageView facebookIv, TextView forgetTv,
      ShadowTextView loginTv, ImageView logoIv, LinearLayout otherLl, TextView otherTv,
      LinearLayout otherTvLl, EditText passwordEdt, TextView passwordTv, TextView phoneTv,
      ImageView qqTv, TextView registerTv, ConstraintLayout rootLayout, TextView sloganTv,
      ImageView twitterTv, ImageView visiblePasswordIv, ImageView wechatTv, ImageView weiboTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdt = accountEdt;
    this.dontLoginTv = dontLoginTv;
    this.facebookIv = facebookIv;
    this.forgetTv = forgetTv;
    this.loginTv = loginTv;
    this.logoIv = logoIv;
    this.otherLl = otherLl;
    this.otherTv = otherTv;
    this.otherTvLl = otherTvLl;
    this.passwordEdt = passwordEdt;
    this.passwordTv = passwordTv;
    this.phoneTv = phoneTv;
    // The qqTv, twitterTv, wechatTv and weiboTv parameters fill the qqIv, twitterIv, wechatIv and
    // weiboIv fields.
    this.qqIv = qqTv;
    this.registerTv = registerTv;
    this.rootLayout = rootLayout;
    this.sloganTv = sloganTv;
    this.twitterIv = twitterTv;
    this.visiblePasswordIv = visiblePasswordIv;
    this.wechatIv = wechatTv;
    this.weiboIv = weiboTv;
  }

  public abstract void setModel(LoginViewModel model);

  public LoginViewModel getModel() {
    return mModel;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding is built
    // for R.layout.fragment_login.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(View view, Object component) {
    // Binds an already inflated view; the cast holds only when that view came from the
    // fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
