/*
 * Holds two flags, Wi-Fi connected and mobile data connected, both false until set.
 * NetWorkStateReceiver fills one on each connectivity broadcast and posts it on the default
 * EventBus.
 */
package pmpd.lenovo.utils.download;

/**
 *  网络监听状态的类
 */

public class NetWorkEvent {

    private boolean wifiNetWorkConnceted;
    private boolean dataNetWorkConnceted;

    public boolean isWifiNetWorkConnceted() {
        return wifiNetWorkConnceted;
    }

    public void setWifiNetWorkConnceted(boolean wifiNetWorkConnceted) {
        this.wifiNetWorkConnceted = wifiNetWorkConnceted;
    }

    public boolean isDataNetWorkConnceted() {
        return dataNetWorkConnceted;
    }

    public void setDataNetWorkConnceted(boolean dataNetWorkConnceted) {
        this.dataNetWorkConnceted = dataNetWorkConnceted;
    }
}
