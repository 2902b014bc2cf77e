/*
 * Declares the typed view holder for the item_home_sports_data layout. Seven final fields give
 * direct access to its text views and divider, and the protected constructor fills them once from
 * a generated subclass. The static inflate methods build a new view hierarchy from the layout,
 * while the bind methods wrap a hierarchy that already exists. Both routes end in ViewDataBinding,
 * which picks the concrete binding for R.layout.item_home_sports_data. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take it explicitly.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obteto.interactivity.home.R;

public abstract class ItemHomeSportsDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final View partingView;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView timeTv;

  /**
   * Only the generated implementation calls this, passing the views it located by id;
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ItemHomeSportsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTv, TextView numTv, View partingView, TextView startTv,
      TextView textView2, TextView textView3, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTv = descriptionTv;
    this.numTv = numTv;
    this.partingView = partingView;
    this.startTv = startTv;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ItemHomeSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemHomeSportsDataBinding>inflateInternal(inflater, R.layout.item_home_sports_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSportsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSportsDataBinding>inflateInternal(inflater, R.layout.item_home_sports_data, null, false, component);
  }

  public static ItemHomeSportsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSportsDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSportsDataBinding)bind(component, view, R.layout.item_home_sports_data);
  }
}
