/*
 * Backs the device page through observable fields bound to its layout. refresh reads the
 * connection state, time-sync flag and name from the device service and derives which entries to
 * show. When the band is connected, refresh also starts async reads of battery, disconnect alert
 * and raise-to-light; their replies land on the main thread and update the fields. refresh runs on
 * each onVisible and again whenever the auth-state stream emits. The disconnect-alert and
 * raise-to-light setters send one command each and, on failure, set their flag to the opposite of
 * the requested value.
 */
package com.obteto.interactivity.device.index;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.core.util.SpUtils;

import org.json.JSONObject;

import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Device page: connection, name, battery and picture of the band, its three switches (time sync,
 * disconnect alert, raise to light) and which entries the band's function list offers.
 */
public class DeviceViewModel extends BaseViewModel {
    /** Shake-to-refuse as last read; the band's switch command sets both switches at once. */
    private boolean mRefuseCall;
    /**
     * Set from isConnected in refresh before applyFunctions runs, because applyFunctions reads it.
     */
    public ObservableBoolean mDeviceConnect = new ObservableBoolean();
    public ObservableField<String> mDeviceName = new ObservableField<>("");
    /**
     * "--" is shown while disconnected and until a battery reply arrives.
     */
    public ObservableField<String> mElectricity = new ObservableField<>("--");
    public ObservableField<String> mWatchPicture = new ObservableField<>();
    /**
     * Set to true in refresh when the band has a pointer and the first-into check passes; refresh
     * never sets it back to false.
     */
    public ObservableBoolean mIntoPointerCorrection = new ObservableBoolean();
    public ObservableBoolean mTimeSynchronize = new ObservableBoolean();
    public ObservableBoolean mDisConnectStatus = new ObservableBoolean();
    public ObservableBoolean mLightScreenSwitch = new ObservableBoolean();
    public ObservableBoolean mWatchTipKnow = new ObservableBoolean();
    /** Entries shown: camera, UV, watch mode, raise to light, NFC, elevation, blood-pressure calibration, system setting, pointer time. */
    public ObservableBoolean mShowCamera = new ObservableBoolean();
    public ObservableBoolean mShowUV = new ObservableBoolean();
    public ObservableBoolean mShowWatchMode = new ObservableBoolean();
    public ObservableBoolean mShowLightScreen = new ObservableBoolean();
    public ObservableBoolean mShowNfc = new ObservableBoolean();
    public ObservableBoolean mShowElevation = new ObservableBoolean();
    public ObservableBoolean mShowBloodPressureCalibration = new ObservableBoolean();
    public ObservableBoolean mShowSystemSetting = new ObservableBoolean();
    public ObservableBoolean mShowPointer = new ObservableBoolean();
    /**
     * Non-null after the first onVisible, so the auth listener is subscribed once per view model.
     */
    private Disposable mAuthDisposable;

    public DeviceViewModel(Context context) {
        super(context);
        // Same key that onWatchTipKnow writes; the default is false until the user acknowledges
        // the tip.
        mWatchTipKnow.set(SpUtils.getBoolean(mContext, "device_watch_tip_know", false));
    }

    private DeviceBusinessComponentService device() {
        return BusinessHelper.getInstance().getDeviceBusinessComponentService();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mAuthDisposable == null) {
            mAuthDisposable = device().addDeviceAuthStateListener().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean authorized) {
                            refresh();
                        }
                    }, new Consumer<Throwable>() {
                        // Errors on the auth stream are swallowed. In RxJava an error ends the
                        // stream, so no further auth-triggered refreshes follow.
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
            getDisposable().add(mAuthDisposable);
        }
        // Runs on every onVisible, not only the first one.
        refresh();
    }

    /**
     * Reads the band's state once it is connected; shows it as disconnected otherwise.
     */
    public void refresh() {
        DeviceBusinessComponentService device = device();
        boolean connected = device.isConnected();
        mDeviceConnect.set(connected);
        // The time-sync setting is read even when disconnected, so the switch shows the stored
        // choice.
        mTimeSynchronize.set(device.getTimeSynchronize());
        mDeviceName.set(connected ? device.getDeviceName() : "");
        // Must follow mDeviceConnect.set, because applyFunctions takes the connection state from
        // that field.
        applyFunctions(device);
        // When disconnected, only the battery text is reset. The picture, disconnect-alert and
        // raise-to-light fields keep their previous values.
        if (!connected) {
            mElectricity.set("--");
            notifyChange();
            return;
        }
        mWatchPicture.set(device.watchPicture());
        getDisposable().add(device.reqElectricity().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A reply such as {"value":85} shows "85%". If the reply has no int value, an
                // exception is thrown, which RxJava routes to the ignoring error handler.
                mElectricity.set(new JSONObject(s).getInt("value") + "%");
                notifyChange();
            }
        }, ignore()));
        getDisposable().add(device.getDisConnectStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean status) {
                mDisConnectStatus.set(status);
                notifyChange();
            }
        }, ignore()));
        // Raise-to-light state is read only when the band supports it; otherwise mRefuseCall stays
        // at its last value, false at first.
        if (device.raiseLight()) {
            getDisposable().add(device.getLightScreenStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    JSONObject o = new JSONObject(s);
                    mLightScreenSwitch.set(o.optBoolean("lightScreen"));
                    // Kept so that setLightScreenSwitch can resend the refuse-call switch
                    // unchanged.
                    mRefuseCall = o.optBoolean("refuseCall");
                    notifyChange();
                }
            }, ignore()));
        }
        if (device.havePointer() && device.getFirstIntoFunction(device.getDeviceMac())) {
            mIntoPointerCorrection.set(true);
        }
        notifyChange();
    }

    private void applyFunctions(DeviceBusinessComponentService device) {
        boolean connected = mDeviceConnect.get();
        // The camera entry needs only a connection, with no capability check; each other entry
        // also needs its feature flag.
        mShowCamera.set(connected);
        mShowUV.set(connected && device.uvMeasure());
        mShowWatchMode.set(connected && device.haveWatchMode());
        mShowLightScreen.set(connected && device.raiseLight());
        mShowNfc.set(connected && device.nfcCard());
        mShowElevation.set(connected && device.haveAltitudeCalibration());
        mShowBloodPressureCalibration.set(connected && device.haveBloodPressureCalibration());
        mShowSystemSetting.set(connected && device.haveSystemSetting());
        mShowPointer.set(connected && device.havePointer());
    }

    /**
     * Returns a new consumer on each call. It swallows errors, so a failed read leaves its field
     * at the last value.
     */
    private static Consumer<Throwable> ignore() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        };
    }

    public boolean isBleEnable() {
        return device().isBleEnable();
    }

    public boolean setBleEnable(boolean enable) {
        return device().setBleEnable(enable);
    }

    public void setMcuTime() {
        // The reply is ignored, and nothing is switched to the main thread because no field is
        // touched.
        getDisposable().add(device().setMcuTime(0, new Date()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
            }
        }, ignore()));
    }

    public void setTimeSynchronize(boolean timeSynchronize) {
        device().setTimeSynchronize(timeSynchronize);
        // Pushes the phone's current time only when turning sync on while connected; turning it
        // off only stores the setting.
        if (timeSynchronize && mDeviceConnect.get()) {
            getDisposable().add(device().setWatchTime(new Date()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) {
                }
            }, ignore()));
        }
        notifyChange();
    }

    public void setDisConnectStatus(final boolean status) {
        // On success the flag is not written here; listeners are only notified.
        getDisposable().add(device().setDisConnectRemind(status).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                notifyChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the flag is set to the opposite of what was requested.
                mDisConnectStatus.set(!status);
                notifyChange();
            }
        }));
    }

    public void setLightScreenSwitch(final boolean status) {
        // One command carries both switches: raise-to-light from the argument and refuse-call from
        // mRefuseCall. For example, status true with mRefuseCall false sends (1, 0).
        getDisposable().add(device().setFunctionSwitch(status ? 1 : 0, mRefuseCall ? 1 : 0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                notifyChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mLightScreenSwitch.set(!status);
                notifyChange();
            }
        }));
    }

    public void onWatchTipKnow() {
        mWatchTipKnow.set(true);
        // Persisted, so later view models start with the tip marked as known.
        SpUtils.putBoolean(mContext, "device_watch_tip_know", true);
        notifyChange();
    }
}
