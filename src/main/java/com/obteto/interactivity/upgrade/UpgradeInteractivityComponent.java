/*
 * Handles upgrade requests by starting services. App update checks go to CheckUpgradeService.
 * Watch update checks go to CheckWatchUpgradeService with a "BackStage" extra, started as a
 * foreground service on Android 8.0 and above. It also reads a stored version code, returns a
 * fixed version name, and leaves the install and uninstall hooks empty.
 */
package com.obteto.interactivity.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.business.base.component.BaseUpgradeInteractivityComponent;
import com.obteto.interactivity.upgrade.service.CheckUpgradeService;
import com.obteto.interactivity.upgrade.service.CheckWatchUpgradeService;

/**
 * FileDescription:升级模块
 */
public class UpgradeInteractivityComponent extends BaseUpgradeInteractivityComponent {

    private static final String VERSION_NAME = "1.0.0";

    @Override
    public void startDownLoadZip(String url) {
    }

    @Override
    public void checkUpgrade(Context context) {
        // The one-argument form passes false for backStage.
        checkUpgrade(context, false);
    }

    @Override
    public void checkUpgrade(Context context, boolean backStage) {
        // CheckUpgradeService.newInstance builds the intent and carries the backStage flag into
        // it.
        context.startService(CheckUpgradeService.newInstance(context, backStage));
    }

    @Override
    public void checkWatchUpgrade(Context context, boolean backStage) {
        Intent intent = CheckWatchUpgradeService.newInstance(context);
        intent.putExtra("BackStage", backStage);
        // From API 26, a service started with startForegroundService must call startForeground
        // soon after it starts, or the platform stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {       //Android 8.0及以上需要前台服务
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
    }

    @Override
    public int getNewVersionCode(Context context) {
        // Reads "key_version" with default 0 and casts the result to int, so the stored value must
        // be an integer.
        return (int) SharedPreferencesUtils.getParam(context, "key_version", 0);
    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public void onInstall(Context context) {

    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public String getVersion() {
        // The constant "1.0.0" is returned no matter what version code is stored.
        return VERSION_NAME;
    }
}
