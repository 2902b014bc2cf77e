package pmpd.lenovo.utils.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态监听。
 */

public class NetWorkStateReceiver extends BroadcastReceiver {

    private static final String TAG = NetWorkStateReceiver.class.getSimpleName();
    /**
     * 收到网络状态时就会被调用
     *
     * @param context 上下文
     * @param intent 意向
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NetWorkEvent networkstate = new NetWorkEvent();
        Log.d(TAG, "网络状态发生变化");
        //检测API是不是小于21
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

        /*获得ConnectivityManager对象*/
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

        /*获取ConnectivityManager对象对应的NetworkInfo对象*/
        /*获取WIFI连接的信息*/
            NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        /*获取移动数据连接的信息*/
            NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // null on a device without mobile data (a Wi-Fi-only tablet): it counts as not connected
            boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();

            // Assumes the device reports Wi-Fi: getNetworkInfo returns null for a network type the
            // device does not support. These four branches just copy each isConnected() value into
            // its own field.
            if (wifiNetworkInfo.isConnected() && dataConnected) {
                networkstate.setWifiNetWorkConnceted(true);
                networkstate.setDataNetWorkConnceted(true);
            } else if (wifiNetworkInfo.isConnected() && !dataConnected) {
                networkstate.setWifiNetWorkConnceted(true);
                networkstate.setDataNetWorkConnceted(false);
            } else if (!wifiNetworkInfo.isConnected() && dataConnected) {
                networkstate.setWifiNetWorkConnceted(false);
                networkstate.setDataNetWorkConnceted(true);
            } else {
                networkstate.setWifiNetWorkConnceted(false);
                networkstate.setDataNetWorkConnceted(false);
            }

        } else {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);


            NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Log.d(TAG, wifiNetworkInfo.getTypeName() + " ----  " + wifiNetworkInfo.isConnected());

            networkstate.setWifiNetWorkConnceted(wifiNetworkInfo.isConnected());
        /*获取移动数据连接的信息*/
            NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // null on a device without mobile data (a Wi-Fi-only tablet): the flag stays false
            if (dataNetworkInfo != null) {
                networkstate.setDataNetWorkConnceted(dataNetworkInfo.isConnected());

                Log.d(TAG, dataNetworkInfo.getTypeName() + " ----  " + dataNetworkInfo.isConnected());
            }

        }

        // Sent to the default EventBus from the thread onReceive runs on, which is the main thread
        // for a normally registered receiver.
        EventBus.getDefault().post(networkstate);

    }

}
