/*
 * Abstract Android data-binding class for the fragment_advertising layout. It exposes the
 * advertising image and the skip container as final view fields and holds the AdViewModel
 * variable, which subclasses set. inflate and bind both go through the default binding component:
 * the first inflates the layout, and the second wraps a view already inflated from it.
 */
package com.obteto.interactivity.ad.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obteto.interactivity.ad.AdViewModel;
import com.obteto.interactivity.ad.R;

public abstract class FragmentAdvertisingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advertisingIv;

  @NonNull
  public final LinearLayout skipLl;

  @Bindable
  protected AdViewModel mModel;

  protected FragmentAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advertisingIv, LinearLayout skipLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingIv = advertisingIv;
    this.skipLl = skipLl;
  }

  public abstract void setModel(@Nullable AdViewModel model);

  @Nullable
  public AdViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAdvertisingBinding>inflateInternal(inflater, R.layout.fragment_advertising, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdvertisingBinding bind(@NonNull View view) {
    return (FragmentAdvertisingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_advertising);
  }
}
