// Stand-in for the Pgyer SDK's PgyUpdateManager (com.pgyersdk.update): plain. The Pgyer update service is not here,
// so a check always reports that no update is found.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    private static UpdateManagerListener current;

    public static void register(Activity activity, String fileProviderAuthority, UpdateManagerListener listener) {
        current = listener;
        listener.onNoUpdateAvailable();
    }

    public static void unregister() {
        current = null;
    }
}
