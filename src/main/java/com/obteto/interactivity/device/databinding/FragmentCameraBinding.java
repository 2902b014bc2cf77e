/*
 * Declares the typed view fields of the camera layout and the static ways to get a binding for it.
 * Each inflate overload without a component falls through to the one that takes a component,
 * passing the default from DataBindingUtil, and that one inflates R.layout.fragment_camera through
 * inflateInternal. bind does the same for a view that is already inflated. The concrete subclass
 * finds the views and hands them to the protected constructor, which stores them in the final
 * fields.
 */
package com.obteto.interactivity.device.databinding;

import android.databinding.Bindable;

import com.obteto.interactivity.device.R;

/**
 * Binding of fragment_camera.
 */
public abstract class FragmentCameraBinding extends android.databinding.ViewDataBinding {
    public final android.widget.FrameLayout cameraPreviewLayout;
    public final com.obteto.basicres.view.PMPDBar toolbar;
    public final android.widget.ImageView takePhotoIv;
    public final android.widget.ImageView photoIv;
    public final android.widget.TextView cameraTipTv;

    /**
     * localFieldCount is the number of observable slots the subclass tracks; it goes straight to
     * ViewDataBinding together with the root.
     */
    protected FragmentCameraBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.FrameLayout cameraPreviewLayout
        , com.obteto.basicres.view.PMPDBar toolbar
        , android.widget.ImageView takePhotoIv
        , android.widget.ImageView photoIv
        , android.widget.TextView cameraTipTv) {
        super(bindingComponent, root_, localFieldCount);
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.toolbar = toolbar;
        this.takePhotoIv = takePhotoIv;
        this.photoIv = photoIv;
        this.cameraTipTv = cameraTipTv;
    }

    public static FragmentCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned root
     * to a container itself.
     */
    public static FragmentCameraBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, bindingComponent);
    }

    public static FragmentCameraBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraBinding bind(android.view.View view, Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from fragment_camera, using
        // the layout id to choose the binding class.
        return (FragmentCameraBinding) bind(bindingComponent, view, R.layout.fragment_camera);
    }
}
