/*
 * Holds typed references to the two views of the fragment_createnewplanlist layout, an EditText
 * and a PMPDBar title, together with the bound AddNewPlanViewModel. The static inflate and bind
 * methods build an instance either from a LayoutInflater or from a view that already exists. Each
 * overload without a component argument passes DataBindingUtil's default component to the matching
 * overload that takes one. Subclasses decide what setModel does.
 */
package com.obteto.interactivity.plan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obteto.basicres.view.PMPDBar;
import com.obteto.interactivity.plan.R;
import com.obteto.interactivity.plan.model.AddNewPlanViewModel;

public abstract class FragmentCreatenewplanlistBinding extends ViewDataBinding {
  @NonNull
  public final EditText addNewPlanEt;

  @NonNull
  public final PMPDBar addNewTitle;

  /**
   * Current view model; getModel returns it as is, and it is null until a subclass sets it.
   */
  @Bindable
  protected AddNewPlanViewModel mModel;

  /**
   * Both view references are set once here and never change afterwards.
   */
  protected FragmentCreatenewplanlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addNewPlanEt, PMPDBar addNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPlanEt = addNewPlanEt;
    this.addNewTitle = addNewTitle;
  }

  public abstract void setModel(@Nullable AddNewPlanViewModel model);

  @Nullable
  public AddNewPlanViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCreatenewplanlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatenewplanlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_createnewplanlist into root; with attachToRoot false, root only
    // supplies the layout parameters.
    return ViewDataBinding.<FragmentCreatenewplanlistBinding>inflateInternal(inflater, R.layout.fragment_createnewplanlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatenewplanlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatenewplanlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentCreatenewplanlistBinding>inflateInternal(inflater, R.layout.fragment_createnewplanlist, null, false, component);
  }

  public static FragmentCreatenewplanlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatenewplanlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from a layout bound to another binding type.
    return (FragmentCreatenewplanlistBinding)bind(component, view, R.layout.fragment_createnewplanlist);
  }
}
