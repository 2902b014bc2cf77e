/*
 * Declares typed references to the views of the fragment_weather layout, together with the static
 * entry points that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind resolves an existing view through
 * the binding base class. The concrete object returned is the subclass, which fills these fields
 * from an array of mapped views. The views cover the toolbar, the refresh layout, the weather type
 * icon and description, the sunrise, sunset and location rows, the suggestion text and the
 * forecast layout.
 */
package com.obteto.interactivity.weather.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.weather.view.WeatherLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout locationLy;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView suggestionTv;

  @NonNull
  public final LinearLayout sunriseLy;

  @NonNull
  public final TextView sunriseTv;

  @NonNull
  public final LinearLayout sunsetLy;

  @NonNull
  public final TextView sunsetTv;

  @NonNull
  public final PMPDBar toolbar;

  @NonNull
  public final TextView weatherDesTv;

  @NonNull
  public final WeatherLinearLayout weatherLayout;

  @NonNull
  public final ImageView weatherTypeIv;

  /**
   * Parameters follow the fields' alphabetical order, and a subclass must pass views in exactly
   * this order; several share a type, so swapping two TextViews would still compile but bind the
   * wrong view. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, LinearLayout locationLy, TextView locationTv,
      SmartRefreshLayout smartRefreshLayout, TextView suggestionTv, LinearLayout sunriseLy,
      TextView sunriseTv, LinearLayout sunsetLy, TextView sunsetTv, PMPDBar toolbar,
      TextView weatherDesTv, WeatherLinearLayout weatherLayout, ImageView weatherTypeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.locationLy = locationLy;
    this.locationTv = locationTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.suggestionTv = suggestionTv;
    this.sunriseLy = sunriseLy;
    this.sunriseTv = sunriseTv;
    this.sunsetLy = sunsetLy;
    this.sunsetTv = sunsetTv;
    this.toolbar = toolbar;
    this.weatherDesTv = weatherDesTv;
    this.weatherLayout = weatherLayout;
    this.weatherTypeIv = weatherTypeIv;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is false the caller must add the returned
    // root view to a parent itself.
    return (FragmentWeatherBinding)ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, com.obteto.interactivity.weather.R.layout.fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeatherBinding)ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, com.obteto.interactivity.weather.R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_weather layout; the result is cast to this type.
    return (FragmentWeatherBinding)bind(component, view, com.obteto.interactivity.weather.R.layout.fragment_weather);
  }
}
