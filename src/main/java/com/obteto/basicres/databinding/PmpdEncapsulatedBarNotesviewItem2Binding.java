/*
 * Declares the typed binding for the pmpd_encapsulated_bar_notesview_item2 layout. It exposes
 * public handles to a colour view and five text views, plus a bindable NotesDetailBean. Static
 * factories either inflate the layout or attach to an already inflated view, and the concrete
 * subclass fills the fields from the view hierarchy and implements setModel to redraw them.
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

public abstract class PmpdEncapsulatedBarNotesviewItem2Binding extends ViewDataBinding {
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
  public final TextView title;

  /**
   * Last model handed to setModel; getModel returns it, and it stays null until one is set.
   */
  @Bindable
  protected NotesDetailBean mModel;

  /**
   * _localFieldCount is the number of observables the subclass may listen to. The views are stored
   * exactly as passed, so a subclass must supply them in this parameter order.
   */
  protected PmpdEncapsulatedBarNotesviewItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View colorView, TextView hour, TextView hourUnit, TextView min,
      TextView minUnit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.min = min;
    this.minUnit = minUnit;
    this.title = title;
  }

  public abstract void setModel(@Nullable NotesDetailBean Model);

  @Nullable
  public NotesDetailBean getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new row is added to root
   * or only takes its layout parameters from it.
   */
  @NonNull
  public static PmpdEncapsulatedBarNotesviewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarNotesviewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this layout's resource id.
    return (PmpdEncapsulatedBarNotesviewItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_notesview_item2, root, attachToRoot, component);
  }

  @NonNull
  public static PmpdEncapsulatedBarNotesviewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmpdEncapsulatedBarNotesviewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PmpdEncapsulatedBarNotesviewItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.pmpd_encapsulated_bar_notesview_item2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast depends on the view coming from
   * pmpd_encapsulated_bar_notesview_item2.
   */
  public static PmpdEncapsulatedBarNotesviewItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PmpdEncapsulatedBarNotesviewItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (PmpdEncapsulatedBarNotesviewItem2Binding)bind(component, view, R.layout.pmpd_encapsulated_bar_notesview_item2);
  }
}
