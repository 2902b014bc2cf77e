/*
 * Declares an Interactivity-layer upgrade contract for app and watch upgrade checks, a
 * version-code query and a zip download.
 */
package com.obteto.business.component;

import android.content.Context;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

@Component("com.obteto.interactivity.upgrade.UpgradeInteractivityComponent")
@Layer("Interactivity")
public interface UpgradeInteractivityComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    void checkUpgrade(Context context);

    /**
     * Overload that adds a background flag to the one-argument checkUpgrade.
     */
    void checkUpgrade(Context context,boolean isBackground);

    void checkWatchUpgrade(Context context,boolean isMain);

    int getNewVersionCode(Context context);

    /**
     * Takes only a URL, unlike the device service's startDownLoadZip, which also takes a callback.
     */
    void startDownLoadZip(String url);
}
