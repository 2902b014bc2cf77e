/*
 * Gives typed access to the toolbar and the RelativeLayout container of the fragment_sleep_base
 * layout, and holds a SleepBaseFragmentViewModel variable. Static inflate and bind factories
 * create the binding or attach it to a view already inflated from that layout. The overloads
 * without a component pass DataBindingUtil's default component to the ones that take it. A
 * concrete subclass supplies both views through the constructor and implements setModel, which
 * fills the field that getModel reads.
 */
package com.obteto.interactivity.sleep.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.viewModel.SleepBaseFragmentViewModel;

public abstract class FragmentSleepBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final PMPDBar sleepToolbar;

  /**
   * This is null until the subclass's setModel stores a model.
   */
  @Bindable
  protected SleepBaseFragmentViewModel mModel;

  protected FragmentSleepBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frameLayout, PMPDBar sleepToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.sleepToolbar = sleepToolbar;
  }

  public abstract void setModel(@Nullable SleepBaseFragmentViewModel model);

  @Nullable
  public SleepBaseFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSleepBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the behavior matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSleepBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sleep_base under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSleepBaseBinding>inflateInternal(inflater, R.layout.fragment_sleep_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSleepBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<FragmentSleepBaseBinding>inflateInternal(inflater, R.layout.fragment_sleep_base, null, false, component);
  }

  public static FragmentSleepBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static FragmentSleepBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against the fragment_sleep_base layout id and
    // casts the result to this type.
    return (FragmentSleepBaseBinding)bind(component, view, R.layout.fragment_sleep_base);
  }
}
