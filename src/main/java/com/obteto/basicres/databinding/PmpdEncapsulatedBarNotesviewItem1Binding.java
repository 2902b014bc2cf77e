/*
 * Holds the binding for the single notes item layout: a plain view and five text views, bound to a
 * NotesDetailBean. Unlike the bar binding it includes no nested layouts, so the constructor only
 * stores the views. The static inflate and bind methods build an instance from the item1 layout,
 * and the short overloads supply the default binding component.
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
import com.obteto.basicres.view.data.NotesDetailBean;

public abstract class PmpdEncapsulatedBarNotesviewItem1Binding extends ViewDataBinding {
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourUnit;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView name;

  /**
   * Stored by the subclass's setModel and returned by getModel; it may be null.
   */
  @Bindable
  protected NotesDetailBean mModel;

  protected PmpdEncapsulatedBarNotesviewItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View colorView, TextView hour, TextView hourUnit, TextView min,
      TextView minUnit, TextView name) {
    // The local field count sizes the base class's observable registration table for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.min = min;
    this.minUnit = minUnit;
    this.name = name;
  }

  public abstract void setModel(@Nullable NotesDetailBean model);

  @Nullable
  public NotesDetailBean getModel() {
    return mModel;
  }

  @NonNull
  public static PmpdEncapsulatedBarNotesviewItem1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarNotesviewItem1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item1 layout under the given parent. Where the bar layout includes this layout,
    // the bar binding obtains it through its include table rather than through this method.
    return ViewDataBinding.<PmpdEncapsulatedBarNotesviewItem1Binding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_notesview_item1, root, attachToRoot, component);
  }

  @NonNull
  public static PmpdEncapsulatedBarNotesviewItem1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarNotesviewItem1Binding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root stays detached.
    return ViewDataBinding.<PmpdEncapsulatedBarNotesviewItem1Binding>inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_notesview_item1, null, false, component);
  }

  public static PmpdEncapsulatedBarNotesviewItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PmpdEncapsulatedBarNotesviewItem1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the item1 layout.
    return (PmpdEncapsulatedBarNotesviewItem1Binding)bind(component, view, R.layout.pmpd_encapsulated_bar_notesview_item1);
  }
}
