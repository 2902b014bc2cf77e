/*
 * Drives the device search page. scanDevice collects scan results into mModels for ten seconds and
 * flags the end in mScanOver; connectDevice connects to the band at a list position and flags
 * mConnectSuccess. The list is never cleared here, so a second scan adds only MACs that are not
 * already listed. Results and errors are handled on the main thread, and each subscription goes
 * into the base model's disposable container.
 */
package com.obteto.interactivity.device.search;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.R;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Scans for bands (ten seconds, each MAC once) and connects to the chosen one.
 */
public class SearchDeviceModel extends BaseViewModel {
    /**
     * take ends the scan stream after this many seconds, and its completion then sets mScanOver.
     */
    static final int SCAN_SECONDS = 10;
    public ObservableArrayList<DeviceModel> mModels = new ObservableArrayList<>();
    public ObservableBoolean mScanOver = new ObservableBoolean();
    public ObservableBoolean mConnectSuccess = new ObservableBoolean();

    public SearchDeviceModel(Context context) {
        super(context);
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    public void disconnectDevice() {
        // A disconnect is sent only to a connected band, so calling this with nothing connected
        // does nothing.
        if (device().isConnected()) {
            device().disconnectDevice();
        }
    }

    public void scanDevice() {
        // Cleared first so the page shows a scan in progress until completion or an error sets it
        // again.
        mScanOver.set(false);
        getDisposable().add(device().startSearchDevice()
                .take(SCAN_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // mac is required, because getString throws without it, while name and
                        // rssi fall back to an empty string and 0.
                        JSONObject o = new JSONObject(s);
                        String mac = o.getString("mac");
                        // Linear check by MAC: a band reported many times during the scan is
                        // listed once, with the name and rssi of its first report.
                        for (DeviceModel m : mModels) {
                            if (m.getMac().equals(mac)) {
                                return;
                            }
                        }
                        mModels.add(new DeviceModel(o.optString("name"), mac, o.optInt("rssi")));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mScanOver.set(true);
                        showError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        mScanOver.set(true);
                    }
                }));
    }

    public void connectDevice(int position) {
        // Positions outside 0 to size-1 return before any dialog is shown.
        if (position < 0 || position >= mModels.size()) {
            return;
        }
        // Captured before connecting, so the name stored on success belongs to the tapped band
        // even if the list changes meanwhile.
        final DeviceModel model = mModels.get(position);
        showProgressDialog(mContext.getString(R.string.device_connecting));
        getDisposable().add(device().connectDevice(model.getMac())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        dismissProgressDialog();
                        // The name is stored before mConnectSuccess is set, so observers of the
                        // flag can already read it.
                        device().putDeviceName(model.getName());
                        mConnectSuccess.set(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissProgressDialog();
                        showError(mContext.getString(R.string.device_connect_fail));
                    }
                }));
    }
}
