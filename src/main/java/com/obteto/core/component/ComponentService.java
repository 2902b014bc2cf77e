package com.obteto.core.component;

import android.content.Context;

public interface ComponentService {

    String getVersion();

    void onInstall(Context context);

    /**
     * Called once every component is installed.
     */
    void allInstall(Context context);

    void onUninstall(Context context);
}
