/*
 * Binding for layout fragment_home. It exposes the toolbar, avatar, device and weather views, the
 * nickname text, the refresh layout and the home RecyclerView, and holds a HomeViewModel as the
 * model variable. Its inflate and bind overloads all resolve to the library's inflateInternal or
 * bind with the fragment_home id, the shorter ones using DataBindingUtil's default component.
 * FragmentHomeBindingImpl locates the views and implements setModel.
 */
package com.obteto.interactivity.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteto.basicres.view.CircleImageView;
import com.obteto.interactivity.home.HomeViewModel;
import com.obteto.interactivity.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final CircleImageView avatarIv;

  public final ImageView deviceIv;

  public final RecyclerView homeRv;

  /**
   * The only view written from the model; it shows model.mNickName.
   */
  public final TextView nickTv;

  /**
   * The layout's root view, held in slot 0 of the bindings array.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout toolbar;

  public final ImageView weatherIv;

  public final LinearLayout weatherLl;

  public final TextView weatherTv;

  @Bindable
  protected HomeViewModel mModel;

  /**
   * Views arrive in parameter order, not layout order; FragmentHomeBindingImpl takes each from its
   * own slot.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarIv, ImageView deviceIv, RecyclerView homeRv, TextView nickTv,
      SmartRefreshLayout refreshLayout, RelativeLayout toolbar, ImageView weatherIv,
      LinearLayout weatherLl, TextView weatherTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.deviceIv = deviceIv;
    this.homeRv = homeRv;
    this.nickTv = nickTv;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.weatherIv = weatherIv;
    this.weatherLl = weatherLl;
    this.weatherTv = weatherTv;
  }

  public abstract void setModel(HomeViewModel model);

  public HomeViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, the root only provides layout parameters, as in LayoutInflater.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_home.
   */
  public static FragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(View view, Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
