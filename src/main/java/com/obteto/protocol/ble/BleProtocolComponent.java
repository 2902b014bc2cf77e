/*
 * Builds on the inherited C001 protocol and turns its request calls into the component service:
 * RxJava streams for scanning, connecting, authorising, reading data packages and updating
 * firmware, plus feature queries. Authorisation reads the band's function list, device info,
 * firmware, SN and name, and writes them to one SharedPreferences file. The has and info queries
 * answer only from that file, so they reflect the last authorised band even while it is
 * disconnected. A state listener registered in onBleInitialization re-authorises a band whose MAC
 * matches the stored bound MAC on each connect, and it clears the authorised flag on disconnect.
 * onInstall must come first, since the preferences and update code need its context.
 * onBleInitialization must run before scan or connect, which otherwise fail with "Bluetooth not
 * ready".
 */
package com.obteto.protocol.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obteto.core.component.model.device.entity.FunctionNumber;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;
import com.obteto.core.component.protocol.ble.BleProtocolProxyService;
import com.obteto.core.component.protocol.ble.DeviceAuthStateChangeListener;
import com.obteto.core.component.protocol.ble.model.UpdateProcessModel;
import com.obteto.core.component.util.ble.BleScanCallBack;
import com.obteto.core.component.util.ble.BleStateChangeListener;
import com.obteto.core.component.util.ble.BleUtilComponentService;
import com.obteto.core.component.util.ble.DataAvailableListener;
import com.obteto.protocol.ble.c001.BleProtocolC001Impl;
import com.obteto.protocol.ble.c007.api.ContentPackageApi;
import com.obteto.protocol.ble.c007.api.DeleteDataByUtcApi;
import com.obteto.protocol.ble.c007.api.DirectoryContentApi;
import com.obteto.protocol.ble.c007.api.DirectoryNumberApi;
import com.obteto.protocol.ble.c007.data.ContentMessage;
import com.obteto.protocol.ble.model.DataMsg;
import com.obteto.protocol.ble.ota.c001.C001FirmwareUpdate;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The band protocol as a component: the link (scan, connect, authorise, drop), what the band told
 * about itself at authorisation (function list, protocol, pointers, firmware, SN), and the data
 * packages of reqPackageData.
 */
public class BleProtocolComponent extends BleProtocolC001Impl implements BleProtocolComponentService {

    /**
     * Every stored band fact lives in this one private preferences file, reached through sp().
     */
    private static final String SP_NAME = "ble_protocol";
    private static final String KEY_FUNCTIONS = "functions";
    private static final String KEY_INFO = "device_info";
    private static final String KEY_SN = "sn";
    private static final String KEY_FIRMWARE = "firmware";
    /**
     * MAC of the last band that finished a full authorisation. It is written only after the SN
     * step, so a band whose authorisation failed part way is not re-authorised on reconnect.
     */
    private static final String KEY_BOUND_MAC = "bound_mac";

    private Context mContext;
    /**
     * Changed only through setAuthorized, which notifies the listeners.
     */
    private boolean mAuthorized;
    /**
     * True only after onBleInitialization obtained a data listener; scan and connect refuse to
     * start without it.
     */
    private boolean mInitialized;
    /**
     * Guards reqPackageData so that only one package read runs at a time.
     */
    private final AtomicBoolean mSyncing = new AtomicBoolean();
    /**
     * Copy-on-write, so a listener may add or remove listeners inside its callback without
     * disturbing the loop in setAuthorized.
     */
    private final List<DeviceAuthStateChangeListener> mAuthListeners = new CopyOnWriteArrayList<>();
    /**
     * Kept so that a later initialisation or an uninstall can cancel it, instead of leaving a
     * second listener attached.
     */
    private DataAvailableListener mDataListener;

    private final BleStateChangeListener mStateListener = new BleStateChangeListener() {
        @Override
        public void onStateChange(int state) {
            if (state == BleUtilComponentService.STATE_CONNECTED) {
                String mac = ble().getDeviceMac();
                // A band bound before is authorised again without asking the wearer.
                if (!TextUtils.isEmpty(mac) && mac.equals(sp().getString(KEY_BOUND_MAC, ""))) {
                    // The result is dropped; a failed silent re-authorisation just leaves the flag
                    // false.
                    authorization(false).subscribe((s, e) -> {
                    });
                }
            } else if (state == BleUtilComponentService.STATE_DISCONNECTED) {
                failAll("Disconnected");
                // Clearing the flag here means a reconnect stays unauthorised until an
                // authorisation succeeds again.
                setAuthorized(false);
            }
        }
    };

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    @Override
    public void onInstall(Context context) {
        // The application context is kept, so holding it does not pin an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
        // Cancels and forgets the data listener and unhooks the state listener, so a later
        // onBleInitialization starts from scratch.
        if (mDataListener != null) {
            mDataListener.onCancel();
            mDataListener = null;
        }
        BleUtilComponentService ble = ble();
        if (ble != null) {
            ble.removeBleStateChangeListener(mStateListener);
        }
        mInitialized = false;
    }

    /**
     * Called by the link component once the BLE service is bound.
     */
    @Override
    public void onBleInitialization() {
        BleUtilComponentService ble = ble();
        // Without a link component nothing is registered, and mInitialized keeps its previous
        // value.
        if (ble == null) {
            return;
        }
        // On a repeated call, the previous data listener is cancelled before a new one is added.
        if (mDataListener != null) {
            mDataListener.onCancel();
        }
        mDataListener = ble.addBleListener(mBleListener);
        ble.addBleStateChangeListener(mStateListener);
        mInitialized = mDataListener != null;
    }

    private SharedPreferences sp() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private void setAuthorized(boolean authorized) {
        // Setting the same value again notifies no one, so listeners hear only real changes.
        if (mAuthorized == authorized) {
            return;
        }
        mAuthorized = authorized;
        for (DeviceAuthStateChangeListener listener : mAuthListeners) {
            listener.onAuthStateChange(authorized);
        }
    }

    @Override
    public BleProtocolProxyService getBleProtocolProxyService() {
        // The component serves as its own proxy.
        return this;
    }

    // ---------------------------------------------------------------- link

    @Override
    public Observable<String> startSearchDevice() {
        // Each item is a JSON string with name (empty when the band reports none), mac and rssi.
        // The stream never completes on its own; it scans until it is disposed.
        return Observable.<String>create(emitter -> {
            BleUtilComponentService ble = ble();
            if (ble == null || !mInitialized) {
                emitter.onError(new Exception("Bluetooth not ready"));
                return;
            }
            final BleScanCallBack callBack = new BleScanCallBack() {
                @Override
                public void onScanResult(String name, String mac, int rssi) {
                    emitter.onNext(json("name", name == null ? "" : name, "mac", mac, "rssi", rssi));
                }
            };
            ble.startSearchDevice(callBack);
            // Disposing ends the scan by posting to mHandler, so the stop runs on that handler's
            // thread whichever thread disposes.
            emitter.setCancellable(() -> mHandler.post(() -> ble.endSearchDevice(callBack)));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<String> reqDeviceMacByName(final String name) {
        // Takes the first scan result whose name equals the argument exactly, and disposing the
        // scan ends it; with no match within 20 seconds it fails with a timeout.
        return startSearchDevice()
                .map(JSONObject::new)
                .filter(o -> TextUtils.equals(name, o.getString("name")))
                .map(o -> o.getString("mac"))
                .firstOrError()
                .timeout(20, TimeUnit.SECONDS);
    }

    /**
     * Succeeds with the MAC once the link is up; the band still has to be authorised.
     */
    @Override
    public Single<String> connectDevice(final String mac) {
        // Fails at once when the link component is missing or not initialised. Otherwise it waits
        // up to 30 seconds for the first connected or disconnected state of this call.
        return Single.<String>create(emitter -> {
            BleUtilComponentService ble = ble();
            if (ble == null || !mInitialized) {
                emitter.onError(new Exception("Bluetooth not ready"));
                return;
            }
            ble.connectDevice(mac, new BleStateChangeListener() {
                @Override
                public void onStateChange(int state) {
                    if (state == BleUtilComponentService.STATE_CONNECTED) {
                        // Only the first terminal event counts; the emitter ignores later state
                        // changes for this call.
                        emitter.onSuccess(mac);
                    } else if (state == BleUtilComponentService.STATE_DISCONNECTED) {
                        // tryOnError is used because a disconnect may arrive after success or a
                        // timeout, when a plain onError would go to the global error handler.
                        emitter.tryOnError(new Exception("Connect failed"));
                    }
                }
            });
        }).subscribeOn(AndroidSchedulers.mainThread()).timeout(30, TimeUnit.SECONDS);
    }

    /**
     * Asks the band to accept this phone (isBinding: the wearer confirms on the band), then reads
     * what the band offers; the band counts as authorised after that.
     */
    @Override
    public Single<String> authorization(boolean isBinding) {
        // Each step starts only after the previous one succeeded. Any failure ends the chain with
        // mAuthorized unchanged, though preferences written by earlier steps stay stored.
        return super.authorization(isBinding)
                .flatMap(s -> get(GROUP_SYSTEM, FUNCTION_LIST))
                .flatMap(functions -> get(GROUP_SYSTEM, DEVICE_INFO).map(info -> {
                    // The function list and device info are stored together; info is kept as text
                    // that info() reads back two characters at a time.
                    sp().edit().putString(KEY_FUNCTIONS, text(functions))
                            .putString(KEY_INFO, com.obteto.protocol.ble.util.ByteHelper.toString(info)).apply();
                    return SUCCESS;
                }))
                .flatMap(s -> getFirmwareVersion())
                .flatMap(firmware -> {
                    sp().edit().putString(KEY_FIRMWARE, firmware).apply();
                    // The firmware version is also handed to the link component before the SN is
                    // requested.
                    ble().putFirmwareNumber(firmware);
                    return reqSNCode();
                })
                .flatMap(sn -> get(GROUP_SYSTEM, BLE_NAME).map(name -> {
                    // SN and bound MAC are written together, and only after every earlier read
                    // succeeded.
                    sp().edit().putString(KEY_SN, sn).putString(KEY_BOUND_MAC, ble().getDeviceMac()).apply();
                    // The band's own name goes to the link component, so getDeviceName returns it
                    // afterwards.
                    ble().putDeviceName(text(name));
                    return SUCCESS;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(s -> setAuthorized(true));
    }

    @Override
    public boolean isAuthorized() {
        // Reflects the last completed authorisation and is cleared on every disconnect.
        return mAuthorized;
    }

    @Override
    public void addDeviceAuthStateChangeListener(DeviceAuthStateChangeListener listener) {
        // Duplicates are allowed; a listener added twice is called twice per change.
        mAuthListeners.add(listener);
    }

    @Override
    public void removeDeviceAuthStateChangeListener(DeviceAuthStateChangeListener listener) {
        mAuthListeners.remove(listener);
    }

    @Override
    public void putDeviceName(String name) {
        ble().putDeviceName(name);
    }

    @Override
    public String getDeviceName() {
        BleUtilComponentService ble = ble();
        // Answers an empty string when no link component is present.
        return ble == null ? "" : ble.getDeviceName();
    }

    @Override
    public String getDeviceNumber() {
        BleUtilComponentService ble = ble();
        return ble == null ? "" : ble.getDeviceMac();
    }

    @Override
    public String getDeviceNumberNew() {
        // Same value as getDeviceNumber, the link's MAC.
        return getDeviceNumber();
    }

    @Override
    public String getSNCode() {
        // Empty before install and until a band has finished authorisation.
        return mContext == null ? "" : sp().getString(KEY_SN, "");
    }

    // ---------------------------------------------------------------- data packages

    /**
     * Reads every directory of one data type, its packages, then deletes them on the band.
     * Answers a JSON array of {"time" (UTC s), "value"}; blood pressure adds "highPressure" and
     * "lowPressure", temperatures are in degrees. Fails with "Running" while another read runs.
     */
    @Override
    public Single<String> reqPackageData(final int type) {
        return Single.defer(() -> {
            // The busy test runs inside defer, so it happens at subscription rather than when
            // reqPackageData is called; a second subscriber during a read gets "Running".
            if (!mSyncing.compareAndSet(false, true)) {
                return Single.<String>error(new Exception("Running"));
            }
            // One message object is shared by all four request stages, and each stage reads the
            // counts that earlier stages put into it.
            final ContentMessage message = new ContentMessage(type);
            // The stages are: the directory count, one content request per directory, one package
            // request per content entry, and one delete per content entry. concatMapSingle sends
            // the requests one at a time, and a count of zero skips a stage and passes the message
            // on. Deletes start only after every package was read, and an error in any stage skips
            // the rest. The busy flag is released on success, error or disposal.
            return request(new DirectoryNumberApi(0, message))
                    .flatMap(m -> Observable.range(0, m.getDirectoryCount())
                            .concatMapSingle(i -> request(new DirectoryContentApi(0, message)))
                            .ignoreElements().toSingleDefault(message))
                    .flatMap(m -> Observable.range(0, m.getContents().size())
                            .concatMapSingle(i -> request(new ContentPackageApi(0, message)))
                            .ignoreElements().toSingleDefault(message))
                    .flatMap(m -> Observable.range(0, m.getContents().size())
                            .concatMapSingle(i -> request(new DeleteDataByUtcApi(0, message)))
                            .ignoreElements().toSingleDefault(message))
                    .map(BleProtocolComponent::toJson)
                    .doFinally(() -> mSyncing.set(false));
        });
    }

    /**
     * One JSON object per DataMsg, in message order; an empty data list gives an empty array.
     */
    static String toJson(ContentMessage message) throws Exception {
        JSONArray array = new JSONArray();
        for (DataMsg msg : message.getDatas()) {
            JSONObject object = new JSONObject();
            object.put("time", msg.getUtc());
            // Temperatures arrive in tenths: a reading of 365 becomes 36.5.
            if (msg.getStyle() == BODY_TEMPERATURE || msg.getStyle() == ENVIRONMENT_TEMPERATURE) {
                object.put("value", msg.getData() / 10.0);
            } else {
                object.put("value", msg.getData());
            }
            // For blood pressure "value" repeats the high pressure: data 120 and data2 80 give
            // value 120, highPressure 120 and lowPressure 80.
            if (msg.getStyle() == BLOOD_PRESSURE) {
                object.put("highPressure", msg.getData());
                object.put("lowPressure", msg.getData2());
            }
            array.put(object);
        }
        return array.toString();
    }

    @Override
    public Single<String> reqSleepPackageData() {
        // Both sleep requests run the same SLEEP package read, with the same busy guard.
        return reqPackageData(SLEEP);
    }

    @Override
    public Single<String> reqSleepPackageNewData() {
        return reqPackageData(SLEEP);
    }

    // ---------------------------------------------------------------- firmware

    @Override
    public Observable<UpdateProcessModel> updateFirmware(String filePath) {
        // A new updater is built on every call and is given this component to talk to the band.
        return new C001FirmwareUpdate().update(mContext, filePath, this);
    }

    /**
     * Downloads the firmware package to the cache, then updates from it on the main thread (the
     * update's handler needs a looper).
     */
    @Override
    public Observable<UpdateProcessModel> updateFirmwareWithDownload(final String url) {
        return Single.fromCallable(() -> {
            // Always the same cache file, so each download overwrites the previous one.
            File file = new File(mContext.getCacheDir(), "firmware.zip");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The disconnect runs even when reading or writing fails; that error then fails
                // the stream before any update starts.
                connection.disconnect();
            }
            // The download runs on the io scheduler; the update is subscribed afterwards on the
            // main thread.
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMapObservable(this::updateFirmware);
    }

    @Override
    public Observable<String> startOTA(String filePath) {
        // Turns each progress report into its process value as text.
        return updateFirmware(filePath).map(m -> String.valueOf(m.getProcess()));
    }

    // ---------------------------------------------------------------- what the band offers

    /**
     * DEVICE_INFO payload: protocol type, OTA type, pointers, small dials, dials.
     */
    private int info(int index, int defaultValue) {
        // Answers the default before install.
        if (mContext == null) {
            return defaultValue;
        }
        String hex = sp().getString(KEY_INFO, "");
        // Index i reads characters 2i and 2i+1 as hex. A stored "0A03" gives info(0, d) = 10 and
        // info(1, d) = 3, while info(2, d) = d because 4 characters are fewer than the 6 needed.
        return hex.length() >= (index + 1) * 2 ? Integer.parseInt(hex.substring(index * 2, index * 2 + 2), 16) : defaultValue;
    }

    private boolean has(String function) {
        // Needs an exact match in the stored list split on commas; false before install.
        return mContext != null && Arrays.asList(sp().getString(KEY_FUNCTIONS, "").split(",")).contains(function);
    }

    @Override
    public int getProtocolType() {
        // Falls back to C007 when no device info is stored.
        return info(0, PROTOCOL_C007);
    }

    @Override
    public int getOTAType() {
        // Falls back to the C001 OTA type when no device info is stored.
        return info(1, OTA_TYPE_C001);
    }

    @Override
    public int pointerNumber() {
        // 0 when no device info is stored, which makes havePointer false.
        return info(2, 0);
    }

    @Override
    public int getSmallCount() {
        return info(3, 0);
    }

    @Override
    public int dialNumber() {
        return info(4, 0);
    }

    @Override
    public boolean havePointer() {
        return pointerNumber() > 0;
    }

    @Override
    public String watchPicture() {
        // Answers the device name.
        return getDeviceName();
    }

    @Override
    public boolean haveUV() {
        return has(FunctionNumber.UV_MEASURE);
    }

    @Override
    public boolean haveSleepDataForWatch() {
        return has(FunctionNumber.SLEEP_FIRMWARE) || has(FunctionNumber.SLEEP_NEW_FIRMWARE);
    }

    @Override
    public boolean algorithmSetting() {
        return has(FunctionNumber.ALGORITHM_SETTING);
    }

    @Override
    public boolean environmentTemp() {
        return has(FunctionNumber.ENVIRONMENT_TEMP);
    }

    @Override
    public boolean altitude() {
        return has(FunctionNumber.ALTITUDE);
    }

    @Override
    public boolean airPressure() {
        return has(FunctionNumber.AIR_PRESSURE);
    }

    @Override
    public boolean bloodPressure() {
        return has(FunctionNumber.BLOOD_PRESSURE);
    }

    @Override
    public boolean latitudeSetting() {
        return has(FunctionNumber.LATITUDE_SETTING);
    }

    @Override
    public boolean locationSetting() {
        return has(FunctionNumber.LOCATION_SETTING);
    }

    @Override
    public boolean geomagnetic() {
        return has(FunctionNumber.GEOMAGNETIC);
    }

    @Override
    public boolean climbSetting() {
        return has(FunctionNumber.CLIMB);
    }

    @Override
    public boolean climbNewSetting() {
        return has(FunctionNumber.CLIMB_NEW);
    }

    @Override
    public boolean runSetting() {
        return has(FunctionNumber.RUN);
    }

    @Override
    public boolean runNewSetting() {
        return has(FunctionNumber.RUN_NEW);
    }

    @Override
    public boolean savePowerMode() {
        return has(FunctionNumber.SAVE_POWER_MODE);
    }

    @Override
    public boolean bodyTemp() {
        return has(FunctionNumber.BODY_TEMP);
    }

    @Override
    public boolean haveAltitudeCalibration() {
        // Needs both the altitude and the pressure index functions.
        return has(FunctionNumber.ALTITUDE) && has(FunctionNumber.PRESSURE_INDEX);
    }

    @Override
    public boolean haveBloodPressureCalibration() {
        // Same function check as bloodPressure.
        return has(FunctionNumber.BLOOD_PRESSURE);
    }

    @Override
    public boolean heartRate() {
        return has(FunctionNumber.HEART_RATE);
    }

    @Override
    public boolean shakeRefuse() {
        return has(FunctionNumber.SHAKE_REFUSE);
    }

    @Override
    public boolean haveHeartRate() {
        // Same function check as heartRate.
        return has(FunctionNumber.HEART_RATE);
    }

    @Override
    public boolean pressureIndex() {
        return has(FunctionNumber.PRESSURE_INDEX);
    }

    @Override
    public boolean greenMode() {
        return has(FunctionNumber.GREEN_MODE);
    }

    @Override
    public boolean raiseLight() {
        return has(FunctionNumber.RAISE_LIGHT);
    }

    @Override
    public boolean haveWatchbandWarn() {
        return has(FunctionNumber.DISCONNECT_REMIND);
    }

    @Override
    public boolean metricUnit() {
        return has(FunctionNumber.METRIC_UNIT);
    }

    @Override
    public boolean timeUnit() {
        return has(FunctionNumber.TIME_UNIT);
    }

    @Override
    public boolean temperatureUnit() {
        return has(FunctionNumber.TEMPERATURE_UNIT);
    }

    @Override
    public boolean watchLanguage() {
        return has(FunctionNumber.WATCH_LANGUAGE);
    }

    @Override
    public boolean weatherSetting() {
        return has(FunctionNumber.WEATHER);
    }

    @Override
    public boolean sunRiseSunDown() {
        return has(FunctionNumber.SUNRISE_SUNDOWN);
    }

    @Override
    public boolean musicControl() {
        return has(FunctionNumber.MUSIC_CONTROL);
    }

    @Override
    public boolean newAlarm() {
        return has(FunctionNumber.NEW_ALARM);
    }

    @Override
    public boolean sleepNewFirmware() {
        return has(FunctionNumber.SLEEP_NEW_FIRMWARE);
    }

    @Override
    public boolean sleepFirmware() {
        return has(FunctionNumber.SLEEP_FIRMWARE);
    }

    @Override
    public boolean sleepApp() {
        return has(FunctionNumber.SLEEP_APP);
    }

    @Override
    public boolean nfcCard() {
        return has(FunctionNumber.NFC_CARD);
    }

    @Override
    public boolean juristicSetting() {
        return has(FunctionNumber.JURISTIC_SETTING);
    }

    @Override
    public boolean haveSecondHand() {
        // Three or more pointers count as a second hand.
        return pointerNumber() >= 3;
    }

    @Override
    public boolean haveLanguageAndTime() {
        // Either function is enough.
        return has(FunctionNumber.WATCH_LANGUAGE) || has(FunctionNumber.TIME_UNIT);
    }

    @Override
    public boolean uvMeasure() {
        return has(FunctionNumber.UV_MEASURE);
    }

    @Override
    public boolean haveMessageDetails() {
        return has(FunctionNumber.MESSAGE_DETAILS);
    }

    @Override
    public boolean haveSystemSetting() {
        // Any one of the three functions is enough.
        return has(FunctionNumber.WATCH_LANGUAGE) || has(FunctionNumber.METRIC_UNIT) || has(FunctionNumber.TIME_UNIT);
    }

    @Override
    public boolean shockLevel() {
        return has(FunctionNumber.SHOCK_LEVEL);
    }

    @Override
    public boolean haveNewAlarm() {
        return has(FunctionNumber.NEW_ALARM);
    }

    @Override
    public boolean haveWatchMode() {
        // Either mode is enough.
        return has(FunctionNumber.SAVE_POWER_MODE) || has(FunctionNumber.GREEN_MODE);
    }

    @Override
    public boolean haveWeather() {
        return has(FunctionNumber.WEATHER);
    }

    @Override
    public boolean haveSunRiseDown() {
        return has(FunctionNumber.SUNRISE_SUNDOWN);
    }

    @Override
    public boolean swimSetting() {
        return has(FunctionNumber.SWIM);
    }

    @Override
    public boolean swimNewSetting() {
        return has(FunctionNumber.SWIM_NEW);
    }

    @Override
    public boolean userInfo() {
        return has(FunctionNumber.USER_INFO);
    }

    @Override
    public boolean messageDetail() {
        return has(FunctionNumber.MESSAGE_DETAILS);
    }

    @Override
    public boolean messageDetail2() {
        // Checks MESSAFE_REMIND, unlike messageDetail, which checks MESSAGE_DETAILS.
        return has(FunctionNumber.MESSAFE_REMIND);
    }
}
