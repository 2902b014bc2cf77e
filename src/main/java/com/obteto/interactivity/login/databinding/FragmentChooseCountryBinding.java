/*
 * Declares the binding for the fragment_choose_country layout. Its search field, list, side bar
 * and toolbar are public final fields, and a ChooseCountryViewModel is held as the layout's single
 * bindable variable. getModel reads the stored model, while setModel is left to the concrete
 * subclass, which also watches the model for changes. The static inflate and bind overloads pass
 * the layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component
 * is given, and return the subclass cast to this type.
 */
package com.obteto.interactivity.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentChooseCountryBinding extends ViewDataBinding {

    public final android.widget.EditText countryEtSearch;
    public final android.widget.ListView countryLvList;
    public final com.obteto.interactivity.login.view.SideBar countrySidebar;
    public final com.obteto.basicres.view.PMPDBar countryToolbar;
    @Bindable
    protected com.obteto.interactivity.login.fragment.ChooseCountryViewModel mModel;

    protected FragmentChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText countryEtSearch, android.widget.ListView countryLvList, com.obteto.interactivity.login.view.SideBar countrySidebar, com.obteto.basicres.view.PMPDBar countryToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryEtSearch = countryEtSearch;
        this.countryLvList = countryLvList;
        this.countrySidebar = countrySidebar;
        this.countryToolbar = countryToolbar;
    }

    /**
     * Returns what setModel last stored, or null before the first call.
     */
    public com.obteto.interactivity.login.fragment.ChooseCountryViewModel getModel() {
        return mModel;
    }

    /**
     * The implementation in FragmentChooseCountryBindingImpl stores the model, registers it for
     * change notifications and schedules a rebind.
     */
    public abstract void setModel(com.obteto.interactivity.login.fragment.ChooseCountryViewModel Model);

    public static com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the new view is added to root or only sized by it.
        return ViewDataBinding.inflateInternal(inflater, com.obteto.interactivity.login.R.layout.fragment_choose_country, root, attachToRoot, bindingComponent);
    }

    public static com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the caller attaches getRoot() itself.
        return ViewDataBinding.inflateInternal(inflater, com.obteto.interactivity.login.R.layout.fragment_choose_country, null, false, bindingComponent);
    }

    public static com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding bind(View view, Object bindingComponent) {
        // For a view already inflated from fragment_choose_country, which the library finds by the
        // layout id.
        return (com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding) bind(bindingComponent, view, com.obteto.interactivity.login.R.layout.fragment_choose_country);
    }

}
