/*
 * Looks up this app's own PackageInfo through the PackageManager and reads its version name or
 * code from it. When the lookup fails, the getters fall back to "" or 0.
 */
package com.obteto.basicres.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed app's version name and code. */
public class PackageUtil {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Both getters test for this null to pick their fallback.
            return null;
        }
    }

    public static String getVerName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVerCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }
}
