/*
 * Gives typed access to the three views of fragment_setting_sleep_goal, a seek bar and two text
 * views. It also provides static methods that inflate the layout or wrap a view already inflated
 * from it. The overloads without a component argument fill in the library's default component and
 * delegate to the deprecated ones, which call the library and cast its result to this type.
 */
package com.obteto.interactivity.mine.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.interactivity.mine.R;

/** Typed references to the views of fragment_setting_sleep_goal. */
public abstract class FragmentSettingSleepGoalBinding extends ViewDataBinding {
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView sleepDescriptionTv;
    public final android.widget.TextView sleepNumTv;

    /**
     * sleepDescriptionTv and sleepNumTv share a type, so swapping them would still compile; the
     * order here is the contract a subclass must follow.
     */
    protected FragmentSettingSleepGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekBar
        , android.widget.TextView sleepDescriptionTv
        , android.widget.TextView sleepNumTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.sleepDescriptionTv = sleepDescriptionTv;
        this.sleepNumTv = sleepNumTv;
    }

    public static FragmentSettingSleepGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingSleepGoalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return (FragmentSettingSleepGoalBinding)android.databinding.ViewDataBinding.<FragmentSettingSleepGoalBinding>inflateInternal(inflater, R.layout.fragment_setting_sleep_goal, root, attachToRoot, component);
    }
    public static FragmentSettingSleepGoalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingSleepGoalBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSettingSleepGoalBinding)android.databinding.ViewDataBinding.<FragmentSettingSleepGoalBinding>inflateInternal(inflater, R.layout.fragment_setting_sleep_goal, null, false, component);
    }
    public static FragmentSettingSleepGoalBinding bind(View view) {
        // Uses the default component; the view must come from this layout for the cast to hold.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingSleepGoalBinding bind(View view, Object component) {
        return (FragmentSettingSleepGoalBinding)bind(component, view, R.layout.fragment_setting_sleep_goal);
    }
}
