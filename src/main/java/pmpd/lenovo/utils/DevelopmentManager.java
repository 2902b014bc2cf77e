package pmpd.lenovo.utils;

import android.view.View;

import pmpd.lenovo.manager.SnackBarManager;

public class DevelopmentManager {
    /**
     * Shows message in a snackbar on v for 2000 ms.
     */
    public static void noDevelopment(View v, String message) {
        SnackBarManager.showSnackBar(v, message, 2000);
    }
}
