/*
 * Reacts to a broadcast by checking the active network and, only when it is a connected Wi-Fi
 * network, asking the DataManager singleton to upload the stored records.
 */
package com.obteto.business.statistics.broadcastrReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obteto.business.statistics.utils.DataManager;

/**
 * Uploads the stored usage records when the phone gets onto Wi-Fi.
 */
public class WiFiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both give null, which the
        // check below treats as not on Wi-Fi.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            DataManager.getInstance().uploadStatisticsData(context);
        }
    }
}
