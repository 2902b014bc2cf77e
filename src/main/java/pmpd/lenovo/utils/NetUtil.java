/*
 * Reports whether the device has a connected network and, if so, whether it is Wi-Fi or another
 * type; both public methods read the active network from ConnectivityManager through
 * activeNetwork.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** NETWORK_WIFI, NETWORK_MOBILE or NETWORK_NONE. */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, Ethernet included, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null, meaning no network, when the service is missing or no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
