/*
 * Declares an Interactivity-layer step contract that opens the step screen and supplies rank
 * Fragments.
 */
package com.obteto.business.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.step.StepInteractivityComponent")
@Layer("Interactivity")
public interface StepInteractivityComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    void startStepActivity(Activity activity, int requestType);

    Fragment getRankFragment(int requestType);

    /**
     * Overloaded with a one-int form; passing one int picks that form and passing two picks this
     * one.
     */
    Fragment getRankFragmentWithStep(int requestType, int stepNumber);

    Fragment getRankFragmentWithStep(int requestType);

}
