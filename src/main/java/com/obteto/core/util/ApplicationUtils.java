package com.obteto.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Values that identify this app and this phone: the manifest's meta-data and the Android id.
 */
public class ApplicationUtils {

    /**
     * The manifest meta-data value under key, or null when there is none.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData != null ? metaData.get(key) : null;
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The server's name for this product (meta-data PROJECT_ID).
     */
    public static String getProjectId(Context context) {
        return getMetaValue(context, "PROJECT_ID");
    }

    /**
     * The crash-report app id (meta-data BUGLY_APPID), null when the manifest holds none.
     */
    public static String getBuglyId(Context context) {
        return getMetaValue(context, "BUGLY_APPID");
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
