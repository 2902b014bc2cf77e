/*
 * Requests, in one system dialog, only the permissions from the given list that the activity
 * lacks. Before Android M it does nothing, because permissions there are granted at install.
 */
package com.smart.smartble;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions of a list that are not granted yet.
 */
public class PermissionsUtils {

    public static void requestPermissions(String[] permissions, int requestCode, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, nothing is requested and the activity's
        // onRequestPermissionsResult is not called for this requestCode.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }
}
