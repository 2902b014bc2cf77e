/*
 * startLoginActivity launches LoginActivity with an intent that carries no extras, so
 * getIntent().getExtras() there is null and LoginFragment is built from null. getVersion returns
 * VERSION_NAME, which is inherited through the service interface rather than declared here.
 */
package com.obteto.interactivity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obteto.business.component.LoginInteractivityComponentService;

/**
 * Opens the login screen. The install hooks do nothing.
 */
public class LoginInteractivityComponent implements LoginInteractivityComponentService {

    @Override
    public void startLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    @Override
    public void onInstall(Context context) {
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
    }
}
