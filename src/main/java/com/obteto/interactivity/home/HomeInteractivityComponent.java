/*
 * Serves the home component to other modules: startHomeActivity opens HomeActivity from the
 * caller's activity, getVersion reports VERSION_NAME, and the install and uninstall callbacks do
 * nothing.
 */
package com.obteto.interactivity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.component.HomeInteractivityComponentService;

/**
 * Home interactivity component: opens HomeActivity.
 */
public class HomeInteractivityComponent implements HomeInteractivityComponentService {

    @Override
    public void startHomeActivity(Activity activity) {
        // A null caller is ignored quietly rather than throwing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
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
        return VERSION_NAME;
    }
}
