/*
 * Holds the single TextView of tip_history_count, which is also the layout's root. It offers
 * inflate and bind factories that all lead to ViewDataBinding with R.layout.tip_history_count and
 * either a given component or the default one.
 */
package com.obteto.interactivity.runner.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.interactivity.runner.R;

public abstract class TipHistoryCountBinding extends ViewDataBinding {
  /**
   * The only view reference; the implementation fills it from slot 0, the same view as the
   * binding's root.
   */
  @NonNull
  public final TextView historyCount;

  protected TipHistoryCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyCount = historyCount;
  }

  @NonNull
  public static TipHistoryCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the other public overloads follow the same pattern
    // with a null root or an existing view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipHistoryCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipHistoryCountBinding>inflateInternal(inflater, R.layout.tip_history_count, root, attachToRoot, component);
  }

  @NonNull
  public static TipHistoryCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipHistoryCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<TipHistoryCountBinding>inflateInternal(inflater, R.layout.tip_history_count, null, false, component);
  }

  @NonNull
  public static TipHistoryCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipHistoryCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a tip_history_count root; the cast narrows the generic ViewDataBinding that
    // bind returns.
    return (TipHistoryCountBinding)bind(component, view, R.layout.tip_history_count);
  }
}
