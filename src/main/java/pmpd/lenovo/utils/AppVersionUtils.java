package pmpd.lenovo.utils;

import android.content.Context;

import pmpd.lenovo.version.AppVersionManager;

public class AppVersionUtils {

    /** The installed app's version code (AppVersionManager's), 0 when unknown. */
    public static int getVersionCode(Context context) {
        return AppVersionManager.getVersionCode();
    }
}
