/*
 * Backs the watch details screen. Each time the page becomes visible it reloads the name, the
 * stored firmware version and the connection state from the device service. Only while a band is
 * connected does it also ask the band for battery and current firmware, and it updates the
 * observable fields on the main thread. Renaming writes the name to the band first and stores it
 * locally only after the band accepts it. Disconnecting calls the service and clears the connected
 * flag straight away.
 */
package com.obteto.interactivity.device.watch;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.interactivity.device.R;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * My watch: name (renamed on the band), firmware version, battery; disconnecting forgets the band.
 */
public class MyWatchViewModel extends BaseViewModel {
    /**
     * Battery pictures indexed by batteryLevel, one slot for every 20 percent of charge.
     */
    private static final int[] POWER_RES = {R.mipmap.icon_device_battery_first, R.mipmap.icon_device_battery_two,
            R.mipmap.icon_device_battery_five_copy_2, R.mipmap.icon_device_battery_four, R.mipmap.icon_device_battery_five};
    public ObservableField<String> mWatchName = new ObservableField<>("");
    public ObservableField<String> mObservableVersion = new ObservableField<>("");
    /**
     * Stays at this placeholder until a battery reply arrives, and while no band is connected.
     */
    public ObservableField<String> mBattery = new ObservableField<>("--");
    public ObservableInt mBatteryImgRes = new ObservableInt(R.mipmap.icon_device_battery_first);
    public ObservableInt mBatteryColorRes = new ObservableInt(R.color.color_main_gradient);
    public ObservableBoolean mWatchNeedUpgrade = new ObservableBoolean();
    public ObservableBoolean mDeviceConnect = new ObservableBoolean();

    public MyWatchViewModel(Context context) {
        super(context);
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DeviceBusinessComponentService device = device();
        mWatchName.set(device.getDeviceName());
        mObservableVersion.set(device.getSPFirmwareVersion());
        mDeviceConnect.set(device.isConnected());
        // Without a connection the battery and live firmware requests are skipped, so those fields
        // keep their earlier values.
        if (!device.isConnected()) {
            return;
        }
        getDisposable().add(device.reqElectricity().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The reply must be JSON with an integer "value". If parsing throws here, RxJava
                // passes the exception to the error consumer below, which ignores it.
                int value = new JSONObject(s).getInt("value");
                mBattery.set(value + "%");
                mBatteryImgRes.set(POWER_RES[batteryLevel(value)]);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }));
        // The version read from the band replaces the stored one set a moment earlier. If the
        // request fails, the stored version stays on screen.
        getDisposable().add(device.getFirmwareVersion().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String version) {
                mObservableVersion.set(version);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }));
    }

    /**
     * 0-19 % shows the first picture, 80-100 % the fifth.
     */
    static int batteryLevel(int percent) {
        // Integer division by 20 picks the slot and the clamps keep it inside the array: 45 gives
        // 2, 100 gives 5, clamped to 4, and a negative value gives 0.
        return Math.max(0, Math.min(POWER_RES.length - 1, percent / 20));
    }

    public void setBleName(final String name) {
        showProgressDialog(R.string.loading);
        getDisposable().add(device().setBleName(name).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // The progress dialog is dismissed on both paths, so a failed rename does not
                // leave it on screen.
                dismissProgressDialog();
                // The local name changes only after the band confirms, so a failure leaves both
                // the stored name and the field unchanged.
                device().putDeviceName(name);
                mWatchName.set(name);
                showMsg(R.string.device_set_success);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                dismissProgressDialog();
                showError(throwable);
            }
        }));
    }

    public void disconnectDevice() {
        // The flag is cleared at once, without waiting for any reply from the service.
        device().disconnectDevice();
        mDeviceConnect.set(false);
    }
}
