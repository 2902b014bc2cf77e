/*
 * Declares typed references to the views of the weather_linear_layout forecast layout: three day
 * columns, each with a day label, a date label, a high and a low icon, plus a WeatherChart. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind resolves
 * an existing view through the binding base class. The object actually returned is the subclass,
 * which maps the layout's views once and hands them to the constructor in field order.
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
import android.widget.TextView;

import com.obteto.basicres.view.WeatherChart;

public abstract class WeatherLinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView oneDayDateTv;

  @NonNull
  public final ImageView oneDayHighIv;

  @NonNull
  public final ImageView oneDayLowIv;

  @NonNull
  public final TextView oneDayTv;

  @NonNull
  public final TextView threeDayDateTv;

  @NonNull
  public final ImageView threeDayHighIv;

  @NonNull
  public final ImageView threeDayLowIv;

  @NonNull
  public final TextView threeDayTv;

  @NonNull
  public final TextView twoDayDateTv;

  @NonNull
  public final ImageView twoDayHighIv;

  @NonNull
  public final ImageView twoDayLowIv;

  @NonNull
  public final TextView twoDayTv;

  @NonNull
  public final WeatherChart weatherChartView;

  /**
   * Parameters follow the fields' alphabetical order, not the one-two-three day order, and a
   * subclass must pass views in exactly this order; several share a type, so a swap would still
   * compile but bind the wrong view. _localFieldCount is the number of observable fields tracked.
   */
  protected WeatherLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oneDayDateTv, ImageView oneDayHighIv, ImageView oneDayLowIv, TextView oneDayTv,
      TextView threeDayDateTv, ImageView threeDayHighIv, ImageView threeDayLowIv,
      TextView threeDayTv, TextView twoDayDateTv, ImageView twoDayHighIv, ImageView twoDayLowIv,
      TextView twoDayTv, WeatherChart weatherChartView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneDayDateTv = oneDayDateTv;
    this.oneDayHighIv = oneDayHighIv;
    this.oneDayLowIv = oneDayLowIv;
    this.oneDayTv = oneDayTv;
    this.threeDayDateTv = threeDayDateTv;
    this.threeDayHighIv = threeDayHighIv;
    this.threeDayLowIv = threeDayLowIv;
    this.threeDayTv = threeDayTv;
    this.twoDayDateTv = twoDayDateTv;
    this.twoDayHighIv = twoDayHighIv;
    this.twoDayLowIv = twoDayLowIv;
    this.twoDayTv = twoDayTv;
    this.weatherChartView = weatherChartView;
  }

  @NonNull
  public static WeatherLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static WeatherLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is false the caller must add the returned
    // views to a parent itself.
    return (WeatherLinearLayoutBinding)ViewDataBinding.<WeatherLinearLayoutBinding>inflateInternal(inflater, com.obteto.interactivity.weather.R.layout.weather_linear_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WeatherLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WeatherLinearLayoutBinding)ViewDataBinding.<WeatherLinearLayoutBinding>inflateInternal(inflater, com.obteto.interactivity.weather.R.layout.weather_linear_layout, null, false, component);
  }

  public static WeatherLinearLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static WeatherLinearLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a weather_linear_layout inflation; the result is cast to this type.
    return (WeatherLinearLayoutBinding)bind(component, view, com.obteto.interactivity.weather.R.layout.weather_linear_layout);
  }
}
