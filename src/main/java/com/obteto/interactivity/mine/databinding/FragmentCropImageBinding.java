/*
 * Exposes typed handles to the three views of fragment_crop_image: an ImageView, a save text view
 * and a PMPDBar. The static factories either inflate the layout or bind to an existing root. Those
 * without a component look up DataBindingUtil's default component and forward to the @Deprecated
 * overloads that take one. These pass R.layout.fragment_crop_image to ViewDataBinding to create
 * the concrete binding.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_crop_image. */
public abstract class FragmentCropImageBinding extends ViewDataBinding {
    public final android.widget.ImageView cropIv;
    public final android.widget.TextView saveTv;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    /**
     * The views must come in the order cropIv, saveTv, toolbar, already cast by the caller.
     */
    protected FragmentCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cropIv
        , android.widget.TextView saveTv
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropIv = cropIv;
        this.saveTv = saveTv;
        this.toolbar = toolbar;
    }

    public static FragmentCropImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCropImageBinding)android.databinding.ViewDataBinding.<FragmentCropImageBinding>inflateInternal(inflater, R.layout.fragment_crop_image, root, attachToRoot, component);
    }
    public static FragmentCropImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropImageBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached with no parent, so the caller adds the root to a container itself.
        return (FragmentCropImageBinding)android.databinding.ViewDataBinding.<FragmentCropImageBinding>inflateInternal(inflater, R.layout.fragment_crop_image, null, false, component);
    }
    public static FragmentCropImageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCropImageBinding bind(View view, Object component) {
        // The cast holds only when view was inflated from fragment_crop_image.
        return (FragmentCropImageBinding)bind(component, view, R.layout.fragment_crop_image);
    }
}
