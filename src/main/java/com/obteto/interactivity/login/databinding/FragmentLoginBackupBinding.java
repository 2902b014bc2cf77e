/*
 * Gives typed access to the twenty views of the fragment_login_backup layout, each fixed once in
 * the constructor. Unlike the find-account bindings, it declares no bindable variable, so it
 * carries no model and no behaviour of its own. Callers read the public fields to attach listeners
 * or change the views. The four inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id. The two bind overloads wrap a tree that has already been inflated. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.ShadowTextView;
import com.obteto.interactivity.login.R;

public abstract class FragmentLoginBackupBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdt;

  @NonNull
  public final ImageView facebookIv;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final ShadowTextView loginTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout otherLl;

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final LinearLayout otherTvLl;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView qqIv;

  @NonNull
  public final LinearLayout registerLl;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView sloganTv;

  @NonNull
  public final ImageView twitterIv;

  @NonNull
  public final ImageView visiblePasswordIv;

  @NonNull
  public final ImageView wechatIv;

  @NonNull
  public final ImageView weiboIv;

  /**
   * Each argument is stored as given, so the field-to-view mapping depends only on the order in
   * which a subclass passes the views. _localFieldCount is forwarded unchanged to the base class,
   * which uses it to track observable objects.
   */
  protected FragmentLoginBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdt, ImageView facebookIv, TextView forgetTv, ShadowTextView loginTv,
      ImageView logoIv, LinearLayout otherLl, TextView otherTv, LinearLayout otherTvLl,
      EditText passwordEdt, TextView passwordTv, TextView phoneTv, ImageView qqIv,
      LinearLayout registerLl, TextView registerTv, RelativeLayout rootLayout, TextView sloganTv,
      ImageView twitterIv, ImageView visiblePasswordIv, ImageView wechatIv, ImageView weiboIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdt = accountEdt;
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
    this.qqIv = qqIv;
    this.registerLl = registerLl;
    this.registerTv = registerTv;
    this.rootLayout = rootLayout;
    this.sloganTv = sloganTv;
    this.twitterIv = twitterIv;
    this.visiblePasswordIv = visiblePasswordIv;
    this.wechatIv = wechatIv;
    this.weiboIv = weiboIv;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true the new tree is added to root, and a null
   * root leaves it detached.
   */
  @NonNull
  public static FragmentLoginBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It lets a caller pass its own binding component instead of the default one,
   * and every other inflate form funnels into one of these two.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBackupBinding>inflateInternal(inflater, R.layout.fragment_login_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * into a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBackupBinding>inflateInternal(inflater, R.layout.fragment_login_backup, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_login_backup without inflating it again.
   */
  public static FragmentLoginBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning a binding created for the fragment_login_backup
   * layout id.
   */
  @Deprecated
  public static FragmentLoginBackupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBackupBinding)bind(component, view, R.layout.fragment_login_backup);
  }
}
