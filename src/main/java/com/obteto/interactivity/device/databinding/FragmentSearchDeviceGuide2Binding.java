/*
 * Provides the typed handle for fragment_search_device_guide_2: three TextView fields, a bindable
 * SearchDeviceGuideViewModel2, and factory methods. The subclass finds the views, hands them to
 * the constructor, and supplies setModel. The short inflate and bind overloads pass
 * DataBindingUtil's default component on to their deprecated counterparts. Those counterparts call
 * the library with this layout's resource id.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_search_device_guide_2.
 */
public abstract class FragmentSearchDeviceGuide2Binding extends android.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor from views the subclass looked up by id.
     */
    public final android.widget.TextView guideTv;
    public final android.widget.TextView nextTv;
    public final android.widget.TextView notConnectTv;
    @Bindable
    protected com.obteto.interactivity.device.search.SearchDeviceGuideViewModel2 mModel;

    protected FragmentSearchDeviceGuide2Binding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView guideTv
        , android.widget.TextView nextTv
        , android.widget.TextView notConnectTv) {
        super(bindingComponent, root_, localFieldCount);
        this.guideTv = guideTv;
        this.nextTv = nextTv;
        this.notConnectTv = notConnectTv;
    }

    public abstract void setModel(com.obteto.interactivity.device.search.SearchDeviceGuideViewModel2 model);

    /**
     * Returns null until setModel has stored a model.
     */
    public com.obteto.interactivity.device.search.SearchDeviceGuideViewModel2 getModel() {
        return mModel;
    }

    /**
     * Three-argument form, using the default component. The parent and attach flag behave as in
     * LayoutInflater.
     */
    public static FragmentSearchDeviceGuide2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDeviceGuide2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentSearchDeviceGuide2Binding>inflateInternal(inflater, R.layout.fragment_search_device_guide_2, root, attachToRoot, bindingComponent);
    }

    public static FragmentSearchDeviceGuide2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDeviceGuide2Binding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the caller must attach the returned root itself.
        return android.databinding.ViewDataBinding.<FragmentSearchDeviceGuide2Binding>inflateInternal(inflater, R.layout.fragment_search_device_guide_2, null, false, bindingComponent);
    }

    public static FragmentSearchDeviceGuide2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDeviceGuide2Binding bind(android.view.View view, Object bindingComponent) {
        // The result is cast to this type, which holds only for views from
        // fragment_search_device_guide_2.
        return (FragmentSearchDeviceGuide2Binding) bind(bindingComponent, view, R.layout.fragment_search_device_guide_2);
    }
}
