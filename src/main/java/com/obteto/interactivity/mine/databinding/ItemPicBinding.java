/*
 * Wraps the item_pic layout, exposing its one ImageView as a final field, with static calls that
 * inflate the layout or bind a view already inflated from it. Overloads without a component use
 * the library's default and forward to deprecated ones, which call the library and cast the
 * result.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of item_pic. */
public abstract class ItemPicBinding extends ViewDataBinding {
    public final android.widget.ImageView picIv;

    /**
     * A subclass passes the located ImageView once; the field never changes afterward.
     */
    protected ItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView picIv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picIv = picIv;
    }

    public static ItemPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Pass a parent with attachToRoot false to get matching layout parameters without adding
        // the view to it.
        return (ItemPicBinding)android.databinding.ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, root, attachToRoot, component);
    }
    public static ItemPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPicBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemPicBinding)android.databinding.ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, null, false, component);
    }
    public static ItemPicBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPicBinding bind(View view, Object component) {
        // The layout ID lets the library build this binding for the given view.
        return (ItemPicBinding)bind(component, view, R.layout.item_pic);
    }
}
