/*
 * Declares the typed binding for the pmpd_encapsulated_bargrapview layout. It exposes a
 * PmpdBargrapView, four text views and a plain View, and it embeds three included layouts that
 * have their own bindings (analysis, conclusion and notes). CommonModel is the bindable variable,
 * and its concrete subclass implements setModel. The static factories mirror one another: some
 * inflate the layout, with or without a parent, and others bind a view that already exists.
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
import android.widget.TextView;

import com.obteto.basicres.R;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.data.CommonModel;

public abstract class PmpdEncapsulatedBargrapviewBinding extends ViewDataBinding {
  /**
   * analysis, conclusion and encapsulated are the bindings of included layouts rather than plain
   * views; the constructor ties each of them to this binding.
   */
  @NonNull
  public final PmpdEncapsulatedBarAnalysisBinding analysis;

  @NonNull
  public final PmpdEncapsulatedBarConclusionBinding conclusion;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewBinding encapsulated;

  @NonNull
  public final TextView nologin;

  @NonNull
  public final PmpdBargrapView pmpdbargrapview;

  @NonNull
  public final TextView result1;

  @NonNull
  public final TextView result11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view3;

  /**
   * Last CommonModel handed to setModel; getModel returns it, and it stays null before the first
   * call.
   */
  @Bindable
  protected CommonModel mModel;

  protected PmpdEncapsulatedBargrapviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PmpdEncapsulatedBarAnalysisBinding analysis,
      PmpdEncapsulatedBarConclusionBinding conclusion,
      PmpdEncapsulatedBarNotesviewBinding encapsulated, TextView nologin,
      PmpdBargrapView pmpdbargrapview, TextView result1, TextView result11, TextView textView9,
      View view3) {
    // Only the outer layout's observables count toward _localFieldCount; the included bindings
    // keep their own.
    super(_bindingComponent, _root, _localFieldCount);
    this.analysis = analysis;
    // setContainedBinding makes this binding the containing one for each included binding, so
    // their rebinds run as part of this binding's pass. It is called right after each field is
    // assigned.
    setContainedBinding(this.analysis);
    this.conclusion = conclusion;
    setContainedBinding(this.conclusion);
    this.encapsulated = encapsulated;
    setContainedBinding(this.encapsulated);
    this.nologin = nologin;
    this.pmpdbargrapview = pmpdbargrapview;
    this.result1 = result1;
    this.result11 = result11;
    this.textView9 = textView9;
    this.view3 = view3;
  }

  public abstract void setModel(@Nullable CommonModel Model);

  @Nullable
  public CommonModel getModel() {
    return mModel;
  }

  /**
   * Delegates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PmpdEncapsulatedBargrapviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBargrapviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is sound because inflateInternal receives this layout's resource id.
    return (PmpdEncapsulatedBargrapviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pmpd_encapsulated_bargrapview, root, attachToRoot, component);
  }

  @NonNull
  public static PmpdEncapsulatedBargrapviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBargrapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return (PmpdEncapsulatedBargrapviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pmpd_encapsulated_bargrapview, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast relies on the view coming from
   * pmpd_encapsulated_bargrapview.
   */
  public static PmpdEncapsulatedBargrapviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PmpdEncapsulatedBargrapviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PmpdEncapsulatedBargrapviewBinding)bind(component, view, R.layout.pmpd_encapsulated_bargrapview);
  }
}
