/*
 * Declares the typed handle for the pmpd_encapsulated_bar_analysis layout, exposing the analysis
 * and result text views, a LinearLayout and a CommonModel variable. setModel is left to the
 * generated subclass, which stores the model in mModel and schedules the rebind that copies its
 * text into the views. getModel only reads that field. The static inflate and bind overloads fill
 * in the default component and hand creation to ViewDataBinding.
 */
package com.obteto.basicres.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.view.data.CommonModel;

public abstract class PmpdEncapsulatedBarAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView analysis;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView result;

  @Bindable
  protected CommonModel mModel;

  protected PmpdEncapsulatedBarAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView analysis, LinearLayout ll, TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysis = analysis;
    this.ll = ll;
    this.result = result;
  }

  /**
   * Implementations must also mark the model dirty and request a rebind, because setting the field
   * alone would not refresh the views.
   */
  public abstract void setModel(@Nullable CommonModel model);

  @Nullable
  public CommonModel getModel() {
    return mModel;
  }

  @NonNull
  public static PmpdEncapsulatedBarAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding class registered for this layout id, so the result is
    // the generated subclass.
    return ViewDataBinding.<PmpdEncapsulatedBarAnalysisBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static PmpdEncapsulatedBarAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PmpdEncapsulatedBarAnalysisBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_analysis, null, false, component);
  }

  public static PmpdEncapsulatedBarAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PmpdEncapsulatedBarAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating one; the layout id tells the
    // mapper which binding class to build.
    return (PmpdEncapsulatedBarAnalysisBinding)bind(component, view, R.layout.pmpd_encapsulated_bar_analysis);
  }
}
