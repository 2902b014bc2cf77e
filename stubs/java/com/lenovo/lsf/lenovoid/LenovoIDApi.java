// Stand-in for the Lenovo ID SDK's LenovoIDApi (com.lenovo.lsf.lenovoid): plain. The Lenovo account service is not
// here, so init only keeps the app id, every sign-in reports to its listener that it was cancelled, and no user,
// token or account is made up.
package com.lenovo.lsf.lenovoid;

import android.content.Context;
import android.os.Bundle;

public class LenovoIDApi {
    static final String CANCELLED = "cancelled: Lenovo ID is not available";
    static String realmId;
    static OnLogoutFinishListener logoutListener;

    public static void init(Context context, String rid, Object callback) {
        realmId = rid;
    }

    public static void getStData(Context context, String rid, OnAuthenListener listener, boolean showLogin, Bundle extras) {
        listener.onFinished(false, CANCELLED);
    }

    /** The current token: none, as nobody is signed in. */
    public static String getStData(Context context, String rid) {
        return null;
    }

    public static void getStDataInfoEx(Context context, String rid, OnSTInfoListener listener) {
        listener.onFinished(new STInfo(null, 0, CANCELLED));
    }

    public static AccountInfo getUserId(Context context, String st, String rid) {
        return new AccountInfo(null, CANCELLED);
    }

    public static String getUserName(Context context) {
        return null;
    }

    public static void setLogoutFinishListener(OnLogoutFinishListener listener) {
        logoutListener = listener;
    }

    /** Nobody is signed in, so there is nothing to sign out. */
    public static boolean setLogout(Context context) {
        return false;
    }
}
