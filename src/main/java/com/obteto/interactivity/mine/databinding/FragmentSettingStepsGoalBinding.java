/*
 * Exposes the seek bar and two text views of fragment_setting_steps_goal as final fields and
 * provides static helpers to inflate that layout or bind an inflated view. Calls without a
 * component obtain the library's default one and forward to the deprecated overloads. Those
 * overloads do the inflating or binding and cast the returned binding to this type. A subclass
 * supplies the views once, through the protected constructor.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting_steps_goal. */
public abstract class FragmentSettingStepsGoalBinding extends ViewDataBinding {
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView stepDescriptionTv;
    public final android.widget.TextView stepNumTv;

    /**
     * The order is seekBar, stepDescriptionTv, stepNumTv. The two TextViews can be swapped without
     * a compile error, so a caller must keep this order.
     */
    protected FragmentSettingStepsGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekBar
        , android.widget.TextView stepDescriptionTv
        , android.widget.TextView stepNumTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.stepDescriptionTv = stepDescriptionTv;
        this.stepNumTv = stepNumTv;
    }

    public static FragmentSettingStepsGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingStepsGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentSettingStepsGoalBinding)android.databinding.ViewDataBinding.<FragmentSettingStepsGoalBinding>inflateInternal(inflater, R.layout.fragment_setting_steps_goal, root, attachToRoot, component);
    }
    public static FragmentSettingStepsGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingStepsGoalBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and never attaches, so the caller attaches the root view
        // itself if needed.
        return (FragmentSettingStepsGoalBinding)android.databinding.ViewDataBinding.<FragmentSettingStepsGoalBinding>inflateInternal(inflater, R.layout.fragment_setting_steps_goal, null, false, component);
    }
    public static FragmentSettingStepsGoalBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingStepsGoalBinding bind(View view, Object component) {
        // The layout ID tells the library which binding to build for the view.
        return (FragmentSettingStepsGoalBinding)bind(component, view, R.layout.fragment_setting_steps_goal);
    }
}
