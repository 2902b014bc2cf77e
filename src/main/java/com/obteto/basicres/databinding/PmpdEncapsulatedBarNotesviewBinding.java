/*
 * Holds the binding for the notes bar layout. It keeps eight repeated item bindings, one
 * single-item binding, three row containers and a CommonModel that a concrete subclass renders.
 * The constructor stores each view and links every included binding to this one as a contained
 * child. The static inflate and bind methods build an instance from the layout resource, and the
 * short overloads fill in the default binding component.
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

import com.obteto.basicres.R;
import com.obteto.basicres.view.data.CommonModel;

/**
 * Subclasses must implement setModel, which stores the model and schedules the visibility update;
 * getModel only reads the field back.
 */
public abstract class PmpdEncapsulatedBarNotesviewBinding extends ViewDataBinding {
  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no1;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no2;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no3;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no4;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no5;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no6;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no7;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem2Binding no8;

  @NonNull
  public final PmpdEncapsulatedBarNotesviewItem1Binding oneItem;

  /**
   * These row containers have their visibility set from the model's note count. Unlike the item
   * bindings, they are plain views with no binding of their own.
   */
  @NonNull
  public final LinearLayout secondThreeItem;

  @NonNull
  public final LinearLayout threeItem;

  @NonNull
  public final LinearLayout twoItem;

  /**
   * Written by the subclass's setModel and read by getModel and the binding pass. It may be null,
   * and the pass then treats the count as zero.
   */
  @Bindable
  protected CommonModel mModel;

  protected PmpdEncapsulatedBarNotesviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PmpdEncapsulatedBarNotesviewItem2Binding no1,
      PmpdEncapsulatedBarNotesviewItem2Binding no2, PmpdEncapsulatedBarNotesviewItem2Binding no3,
      PmpdEncapsulatedBarNotesviewItem2Binding no4, PmpdEncapsulatedBarNotesviewItem2Binding no5,
      PmpdEncapsulatedBarNotesviewItem2Binding no6, PmpdEncapsulatedBarNotesviewItem2Binding no7,
      PmpdEncapsulatedBarNotesviewItem2Binding no8, PmpdEncapsulatedBarNotesviewItem1Binding oneItem,
      LinearLayout secondThreeItem, LinearLayout threeItem, LinearLayout twoItem) {
    // The local field count passed up sizes the table of observable registrations that the base
    // class keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.no1 = no1;
    // Marking each included binding as contained links it to this parent, so its rebinding is
    // folded into this binding's pass instead of being scheduled on its own.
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
    this.oneItem = oneItem;
    setContainedBinding(this.oneItem);
    // The LinearLayout rows are plain views and need no contained-binding link.
    this.secondThreeItem = secondThreeItem;
    this.threeItem = threeItem;
    this.twoItem = twoItem;
  }

  public abstract void setModel(@Nullable CommonModel model);

  @Nullable
  public CommonModel getModel() {
    return mModel;
  }

  @NonNull
  public static PmpdEncapsulatedBarNotesviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom component get the same result as
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarNotesviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the notes bar layout resource under the given parent and returns the binding for
    // the new view tree. With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<PmpdEncapsulatedBarNotesviewBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_notesview, root, attachToRoot, component);
  }

  @NonNull
  public static PmpdEncapsulatedBarNotesviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarNotesviewBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<PmpdEncapsulatedBarNotesviewBinding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_notesview, null, false, component);
  }

  public static PmpdEncapsulatedBarNotesviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PmpdEncapsulatedBarNotesviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the view coming from this same
    // layout resource.
    return (PmpdEncapsulatedBarNotesviewBinding)bind(component, view, R.layout.pmpd_encapsulated_bar_notesview);
  }
}
