/*
 * Gives typed access to the toolbar, the greenModeIv TextView and the three ItemLayout rows of the
 * fragment_my_watch layout, and holds the MyWatchViewModel bound to it. inflate creates a new tree
 * from that layout and bind wraps an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. Locating the views and pushing
 * model values into them is left to a subclass, through the constructor and setModel.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.watch.MyWatchViewModel;

public abstract class FragmentMyWatchBinding extends ViewDataBinding {
  @NonNull
  public final com.obteto.basicres.view.ItemLayout disconnectLayout;

  @NonNull
  public final com.obteto.basicres.view.ItemLayout firmwareVersionLayout;

  @NonNull
  public final TextView greenModeIv;

  @NonNull
  public final com.obteto.basicres.view.PMPDBar toolBar;

  @NonNull
  public final com.obteto.basicres.view.ItemLayout watchNameItemLayout;

  @Bindable
  protected MyWatchViewModel mModel;

  /**
   * The five views are located by the subclass from the inflated tree. _localFieldCount tells the
   * base class how many observables can be registered for change callbacks.
   */
  protected FragmentMyWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obteto.basicres.view.ItemLayout disconnectLayout,
      com.obteto.basicres.view.ItemLayout firmwareVersionLayout, TextView greenModeIv,
      com.obteto.basicres.view.PMPDBar toolBar,
      com.obteto.basicres.view.ItemLayout watchNameItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disconnectLayout = disconnectLayout;
    this.firmwareVersionLayout = firmwareVersionLayout;
    this.greenModeIv = greenModeIv;
    this.toolBar = toolBar;
    this.watchNameItemLayout = watchNameItemLayout;
  }

  public abstract void setModel(@Nullable MyWatchViewModel model);

  @Nullable
  public MyWatchViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the caller adds
   * the view itself.
   */
  @NonNull
  public static FragmentMyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWatchBinding>inflateInternal(inflater, R.layout.fragment_my_watch, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentMyWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMyWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWatchBinding>inflateInternal(inflater, R.layout.fragment_my_watch, null, false, component);
  }

  /**
   * Use this on a view that already carries this layout to get its binding without inflating
   * again.
   */
  @NonNull
  public static FragmentMyWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentMyWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns ViewDataBinding, so the result is cast here.
    return (FragmentMyWatchBinding)bind(component, view, R.layout.fragment_my_watch);
  }
}
