/*
 * Reads the installed package's version name and version code from the PackageManager, using the
 * application context that SmartApplication supplies. Each getter catches any exception, prints
 * its stack trace and returns its own default value instead.
 */
package pmpd.lenovo.version;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import pmpd.lenovo.base.SmartApplication;

/**
 * @文件描述：app版本管理类
 */

public class AppVersionManager {
    /**
     * 获取版本名称
     *
     * @return 返回版本名称
     */
    public static String getVersion() {
        // This default is returned when the package lookup throws.
        String version = " . ";
        try {
            PackageManager pm = SmartApplication.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(SmartApplication.getContext().getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取版本号
     *
     * @return 返回版本号
     */
    public static int getVersionCode() {
        // The version code is 0 when the package lookup throws.
        int version = 0;
        try {
            PackageManager pm = SmartApplication.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(SmartApplication.getContext().getPackageName(), 0);
            version = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
