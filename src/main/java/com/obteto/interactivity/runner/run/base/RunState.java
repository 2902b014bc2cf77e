/*
 * Observable holder of one int session state. setRunState stores the value and notifies bindings
 * watching BR.runState, which read it back through the @Bindable getter.
 */
package com.obteto.interactivity.runner.run.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.obteto.interactivity.runner.BR;

/**
 * The state of a sport session shown by fragment_base_sport: 1 running, 2 paused.
 */
public class RunState extends BaseObservable {
    private int runState;

    public RunState(int runState) {
        this.runState = runState;
    }

    @Bindable
    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
        // Fires even when the new value equals the old one.
        notifyPropertyChanged(BR.runState);
    }
}
