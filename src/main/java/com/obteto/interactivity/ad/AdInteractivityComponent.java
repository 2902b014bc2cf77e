/*
 * Entry point the business layer uses to open the advertisement screen. startAdActivity launches
 * AdActivity from the given activity. The install and uninstall hooks do nothing, and the reported
 * version is the fixed string "1.0.0".
 */
package com.obteto.interactivity.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.base.component.BaseAdInteractivityComponent;

public class AdInteractivityComponent extends BaseAdInteractivityComponent {
    @Override
    public void startAdActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class));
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
