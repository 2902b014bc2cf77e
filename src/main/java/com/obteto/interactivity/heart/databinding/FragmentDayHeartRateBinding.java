/*
 * Holds typed references to the views of the fragment_day_heart_rate layout and to the
 * DayViewModel bound to it. The constructor receives every view once and keeps each one in a final
 * field. The static inflate and bind methods build an instance from that layout id, either by
 * inflating the layout or by wrapping a view that is already inflated. All of them end in the
 * ViewDataBinding helpers, using the default binding component unless the caller passes one.
 */
package com.obteto.interactivity.heart.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.heart.R;

/**
 * Binding for the fragment_day_heart_rate layout.
 */
public abstract class FragmentDayHeartRateBinding extends ViewDataBinding {
  /**
   * Each public view field is set once in the constructor and never reassigned, so callers reach
   * the views directly without a lookup.
   */
  public final android.widget.ImageView imageView3;

  public final android.widget.ImageView iv;

  public final android.widget.TextView noLoginTipTv;

  public final com.obteto.basicres.view.PmpdCalendarView pmpdCalenderView;

  public final com.obteto.basicres.view.PmpdEncapsulatedLinegrapView pmpdEncapsulatedLinegrapview;

  public final android.widget.ScrollView scrollview;

  public final android.widget.TextView textView10;

  public final android.widget.TextView textView11;

  public final android.widget.TextView textView12;

  public final android.widget.TextView textView13;

  public final android.widget.TextView textView14;

  public final android.widget.TextView textView15;

  public final android.widget.TextView textView16;

  public final android.widget.TextView textView17;

  public final android.widget.TextView textView18;

  public final android.widget.TextView textView19;

  public final android.widget.TextView textView20;

  public final android.widget.TextView textView21;

  public final android.widget.TextView textView22;

  public final android.widget.TextView tv;

  public final android.widget.TextView tv2;

  public final android.view.View view10;

  public final android.view.View view4;

  public final android.view.View view5;

  public final android.view.View view6;

  public final android.view.View view7;

  public final android.view.View view8;

  /**
   * Marked bindable so layout expressions read the model through the binding; it stays null until
   * setModel is called.
   */
  @Bindable
  protected com.obteto.interactivity.heart.viewmodel.DayViewModel mModel;

  /**
   * Views are assigned by position, so the argument order must match the order of the fields.
   */
  protected FragmentDayHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView3,
      android.widget.ImageView iv,
      android.widget.TextView noLoginTipTv,
      com.obteto.basicres.view.PmpdCalendarView pmpdCalenderView,
      com.obteto.basicres.view.PmpdEncapsulatedLinegrapView pmpdEncapsulatedLinegrapview,
      android.widget.ScrollView scrollview,
      android.widget.TextView textView10,
      android.widget.TextView textView11,
      android.widget.TextView textView12,
      android.widget.TextView textView13,
      android.widget.TextView textView14,
      android.widget.TextView textView15,
      android.widget.TextView textView16,
      android.widget.TextView textView17,
      android.widget.TextView textView18,
      android.widget.TextView textView19,
      android.widget.TextView textView20,
      android.widget.TextView textView21,
      android.widget.TextView textView22,
      android.widget.TextView tv,
      android.widget.TextView tv2,
      android.view.View view10,
      android.view.View view4,
      android.view.View view5,
      android.view.View view6,
      android.view.View view7,
      android.view.View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.iv = iv;
    this.noLoginTipTv = noLoginTipTv;
    this.pmpdCalenderView = pmpdCalenderView;
    this.pmpdEncapsulatedLinegrapview = pmpdEncapsulatedLinegrapview;
    this.scrollview = scrollview;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.tv = tv;
    this.tv2 = tv2;
    this.view10 = view10;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Abstract here: storing the model and refreshing the views that use it are left to the concrete
   * binding class.
   */
  public abstract void setModel(com.obteto.interactivity.heart.viewmodel.DayViewModel Model);

  public com.obteto.interactivity.heart.viewmodel.DayViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when it is false root only
   * supplies layout parameters, as with LayoutInflater.
   */
  public static FragmentDayHeartRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayHeartRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here with the fixed layout id, so the result always holds this
    // layout's views.
    return ViewDataBinding.<FragmentDayHeartRateBinding>inflateInternal(inflater, R.layout.fragment_day_heart_rate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets layout parameters only
   * when it is later added to a container.
   */
  public static FragmentDayHeartRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayHeartRateBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentDayHeartRateBinding>inflateInternal(inflater, R.layout.fragment_day_heart_rate, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_day_heart_rate, using the default component.
   */
  public static FragmentDayHeartRateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayHeartRateBinding bind(View view, Object component) {
    // The cast relies on the base bind returning a binding built for this layout id.
    return (FragmentDayHeartRateBinding) bind(component, view, R.layout.fragment_day_heart_rate);
  }
}
