/*
 * Opens SleepActivity from a caller's activity, optionally passing an int extra under "Mark". A
 * null activity is ignored, the install and uninstall hooks do nothing, and the version is fixed.
 */
package com.obteto.interactivity.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.base.component.BaseSleepInteractivityComponent;

/**
 * 睡眠交互组件，负责打开 SleepActivity
 */

public class SleepInteractivityComponent extends BaseSleepInteractivityComponent {

    @Override
    public void startSleepActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, SleepActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void startSleepActivity(Activity activity, int Mark) {
        if (activity != null) {
            Intent intent = new Intent(activity, SleepActivity.class);
            // The receiving activity reads this value under the key "Mark", so that key must stay
            // the same on both sides.
            intent.putExtra("Mark", Mark);
            activity.startActivity(intent);
        }
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
