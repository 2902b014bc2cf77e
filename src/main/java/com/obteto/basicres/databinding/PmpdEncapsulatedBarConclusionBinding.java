/*
 * Declares the typed handle for the pmpd_encapsulated_bar_conclusion layout, which holds nine
 * included item layouts and a CommonModel variable. Each included layout is exposed as its own
 * PmpdEncapsulatedBarConclusionItem2Binding. The constructor registers every included binding as a
 * child, so running this binding's pending work also runs theirs. setModel is left to the
 * generated subclass, and the static inflate and bind overloads fill in the default component and
 * hand creation to ViewDataBinding.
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

import com.obteto.basicres.R;
import com.obteto.basicres.view.data.CommonModel;

public abstract class PmpdEncapsulatedBarConclusionBinding extends ViewDataBinding {
  /**
   * The fields no1 to no9 share one binding type, are final, and are each set once in the
   * constructor.
   */
  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no1;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no2;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no3;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no4;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no5;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no6;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no7;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no8;

  @NonNull
  public final PmpdEncapsulatedBarConclusionItem2Binding no9;

  /**
   * Held here and read through getModel; what reaches the included items is decided by the
   * subclass's setModel.
   */
  @Bindable
  protected CommonModel mModel;

  protected PmpdEncapsulatedBarConclusionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PmpdEncapsulatedBarConclusionItem2Binding no1,
      PmpdEncapsulatedBarConclusionItem2Binding no2,
      PmpdEncapsulatedBarConclusionItem2Binding no3,
      PmpdEncapsulatedBarConclusionItem2Binding no4,
      PmpdEncapsulatedBarConclusionItem2Binding no5,
      PmpdEncapsulatedBarConclusionItem2Binding no6,
      PmpdEncapsulatedBarConclusionItem2Binding no7,
      PmpdEncapsulatedBarConclusionItem2Binding no8,
      PmpdEncapsulatedBarConclusionItem2Binding no9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no1 = no1;
    // Makes this binding the child's container, so the child's rebind requests go through this
    // binding and the child's bindings run inside this one's pending-bindings pass.
    setContainedBinding(this.no1);
    this.no2 = no2;
    setContainedBinding(this.no2);
    this.no3 = no3;
    setContainedBinding(this.no3);
    this.no4 = no4;
    setContainedBinding(this.no4);
    this.no5 = no5;
    setContainedBinding(this.no5);
    this.no6 = no6;
    setContainedBinding(this.no6);
    this.no7 = no7;
    setContainedBinding(this.no7);
    this.no8 = no8;
    setContainedBinding(this.no8);
    this.no9 = no9;
    setContainedBinding(this.no9);
  }

  /**
   * Implementations store the model in mModel, which is the value getModel returns.
   */
  public abstract void setModel(@Nullable CommonModel model);

  @Nullable
  public CommonModel getModel() {
    return mModel;
  }

  @NonNull
  public static PmpdEncapsulatedBarConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the generated subclass registered for this layout id.
    return ViewDataBinding.<PmpdEncapsulatedBarConclusionBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_conclusion, root, attachToRoot, component);
  }

  @NonNull
  public static PmpdEncapsulatedBarConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<PmpdEncapsulatedBarConclusionBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_conclusion, null, false, component);
  }

  public static PmpdEncapsulatedBarConclusionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PmpdEncapsulatedBarConclusionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (PmpdEncapsulatedBarConclusionBinding)bind(component, view, R.layout.pmpd_encapsulated_bar_conclusion);
  }
}
