/*
 * Holds typed handles to the eleven views of fragment_mine, plus the MineViewModel the layout
 * reads. The views run from the toolbar and profile row to the step and sleep goal rows and the
 * setting, about and feedback items. Callers get an instance through inflate or bind, each
 * resolving to the fragment_mine layout with DataBindingUtil's default component unless one is
 * given. The model is written only through setModel, which the subclass defines so it can mark its
 * views dirty and schedule a rebind. getModel just returns the last value written.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_mine. */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final com.obteto.basicres.view.ItemLayout aboutLayout;
    public final com.obteto.basicres.view.ItemLayout feedbackLayout;
    public final android.widget.ImageView iconIv;
    public final android.widget.LinearLayout mineInfoLl;
    public final android.widget.TextView nickTv;
    public final com.obteto.basicres.view.ItemLayout settingLayout;
    public final android.widget.TextView sleepGoalTv;
    public final android.widget.RelativeLayout sleepRl;
    public final android.widget.TextView stepGoalTv;
    public final android.widget.RelativeLayout stepRl;
    public final com.obteto.basicres.view.PMPDBar toolbar;

    /**
     * Protected so the subclass can read it in executeBindings; it stays null until setModel is
     * called.
     */
    protected com.obteto.interactivity.mine.MineViewModel mModel;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obteto.basicres.view.ItemLayout aboutLayout
        , com.obteto.basicres.view.ItemLayout feedbackLayout
        , android.widget.ImageView iconIv
        , android.widget.LinearLayout mineInfoLl
        , android.widget.TextView nickTv
        , com.obteto.basicres.view.ItemLayout settingLayout
        , android.widget.TextView sleepGoalTv
        , android.widget.RelativeLayout sleepRl
        , android.widget.TextView stepGoalTv
        , android.widget.RelativeLayout stepRl
        , com.obteto.basicres.view.PMPDBar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.feedbackLayout = feedbackLayout;
        this.iconIv = iconIv;
        this.mineInfoLl = mineInfoLl;
        this.nickTv = nickTv;
        this.settingLayout = settingLayout;
        this.sleepGoalTv = sleepGoalTv;
        this.sleepRl = sleepRl;
        this.stepGoalTv = stepGoalTv;
        this.stepRl = stepRl;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model in mModel and request a rebind. A null model is accepted,
     * and the goal texts are then formatted from 0.
     */
    public abstract void setModel(com.obteto.interactivity.mine.MineViewModel Model);

    public com.obteto.interactivity.mine.MineViewModel getModel() {
        return mModel;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMineBinding)android.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentMineBinding)android.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    /**
     * For a view already inflated from fragment_mine. The component defaults to DataBindingUtil's
     * default component.
     */
    public static FragmentMineBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding bind(View view, Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
