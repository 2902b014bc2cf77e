/*
 * Connects the app's device screens to the band. Most methods forward to the BLE protocol service,
 * looked up from KernelHelper on every call, and return its Rx result, sometimes with reordered
 * arguments or reshaped output. State the band doesn't keep (flags, goals, time zone, firmware
 * version and per-user blood-pressure reminders) lives in shared preferences under keys that start
 * with SP. That storage uses the application context that onInstall saves, so onInstall must run
 * before any of it is used. allInstall binds the signed-in user whenever a band is authorised.
 * Location and weather come from other business services as JSON, and firmware is downloaded over
 * HTTP and flashed through one held subscription that onUninstall disposes.
 */
package com.obteto.business.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.callback.DownLoadCallback;
import com.obteto.business.callback.UpgradeCallback;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.business.component.LocationBusinessComponentService;
import com.obteto.business.component.entity.location.LocationEntity;
import com.obteto.business.util.DbUtils;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.step.StepModelComponentService;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;
import com.obteto.core.component.protocol.ble.DeviceAuthStateChangeListener;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.core.component.util.ble.BleUtilComponentService;
import com.obteto.core.util.SpUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device business: the band's protocol for the screens, plus what the phone keeps about the band
 * (switches seen, time zone, goals, reminders of blood-pressure measurement), weather and
 * location for the band, and firmware download.
 */
public class DeviceBusinessComponent implements DeviceBusinessComponentService {

    /**
     * key() puts this before every preference name, so "time_zone" is stored as
     * "device_business_time_zone".
     */
    private static final String SP = "device_business_";
    /**
     * Application context saved by onInstall, and null before that. The preference methods,
     * checkAndStartMoveDB and getWeather all read it.
     */
    private Context mContext;
    /**
     * Main-looper handler. startDownLoadZip posts every callback call through it, so
     * DownLoadCallback runs on the main thread while the download itself runs on an io thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The one firmware flash currently subscribed, or null. onDfuStart replaces it, and
     * unregisterDfuProgressListener disposes and clears it.
     */
    private Disposable mDfuDisposable;

    /**
     * Fetched from KernelHelper on each call rather than kept in a field, so whatever protocol
     * service the kernel holds at that moment is used.
     */
    private BleProtocolComponentService protocol() {
        return KernelHelper.getInstance().getBleProtocolComponentService();
    }

    /**
     * The BLE utility service is looked up on each call in the same way. isConnected and
     * getSPFirmwareVersion allow for it returning null.
     */
    private BleUtilComponentService ble() {
        return KernelHelper.getInstance().getBleUtilComponentService();
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    /**
     * Keeps the application context rather than the one passed in, so a short-lived Activity
     * context given here is not retained.
     */
    @Override
    public void onInstall(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The model layer reads the band and uploads only for a bound SDK user (tag id above 0): each
     * time a band is authorised, the signed-in account is bound as the SDK user.
     */
    @Override
    public void allInstall(final Context context) {
        // The user id is read when the auth state changes, not at registration, so a user who
        // signs in later is bound at the band's next authorisation. A lost link (false) or no
        // signed-in user (id 0 or below) sends nothing.
        protocol().addDeviceAuthStateChangeListener(authorized -> {
            long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
            if (authorized && userId > 0) {
                // Single.defer creates the bind request only when it is subscribed. The empty
                // subscriber drops both the answer and any error, and the next authorisation sends
                // the bind again.
                Single.defer(() -> KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class)
                        .bindSdkUser(com.obteto.business.util.ApplicationUtils.getVersionName(context), String.valueOf(userId)))
                        .subscribe((id, e) -> {
                        });
            }
        });
    }

    @Override
    public void onUninstall(Context context) {
        // Ends any firmware flash still subscribed, so its callback gets nothing more.
        unregisterDfuProgressListener();
    }

    // ---------------------------------------------------------------- link

    @Override
    public Observable<String> startSearchDevice() {
        return protocol().startSearchDevice();
    }

    @Override
    public Single<String> reqDeviceMacByName(String device) {
        return protocol().reqDeviceMacByName(device);
    }

    @Override
    public boolean isBleEnable() {
        return ble().isBleEnable();
    }

    @Override
    public boolean setBleEnable(boolean enable) {
        return ble().setBleEnable(enable);
    }

    @Override
    public boolean isConnected() {
        // Answers false when the BLE utility service is unavailable, instead of failing on a null.
        return ble() != null && ble().isConnected();
    }

    @Override
    public void disconnectDevice() {
        ble().disconnectDevice();
    }

    @Override
    public Single<String> connectDevice(String device) {
        return protocol().connectDevice(device);
    }

    @Override
    public Single<String> pair() {
        return protocol().pairH001();
    }

    @Override
    public Single<String> authorization(boolean enable) {
        return protocol().authorization(enable);
    }

    /**
     * true each time the band is authorised, false when the link drops.
     */
    @Override
    public Observable<Boolean> addDeviceAuthStateListener() {
        // Each subscriber gets its own protocol listener, so several screens can watch the auth
        // state at once.
        return Observable.create(emitter -> {
            final DeviceAuthStateChangeListener listener = new DeviceAuthStateChangeListener() {
                @Override
                public void onAuthStateChange(boolean authorized) {
                    emitter.onNext(authorized);
                }
            };
            // The listener is registered before the current state is checked. An authorisation
            // that lands between the two steps still reaches the subscriber, at worst as a
            // repeated true.
            protocol().addDeviceAuthStateChangeListener(listener);
            // Disposing the subscription removes the listener, so the protocol service stops
            // holding this emitter.
            emitter.setCancellable(() -> protocol().removeDeviceAuthStateChangeListener(listener));
            // A late subscriber to an already authorised band still starts with true. When the
            // band is not authorised nothing is emitted until the next change, so there is no
            // initial false.
            if (protocol().isAuthorized()) {
                emitter.onNext(true);
            }
        });
    }

    @Override
    public String getDeviceMac() {
        // Gives the same value as getDeviceNumber; both read the protocol's device number.
        return protocol().getDeviceNumber();
    }

    @Override
    public String getDeviceNumber() {
        return protocol().getDeviceNumber();
    }

    @Override
    public String getDeviceName() {
        return protocol().getDeviceName();
    }

    @Override
    public void putDeviceName(String deviceName) {
        protocol().putDeviceName(deviceName);
    }

    @Override
    public Single<String> setBleName(String name) {
        // The name is saved on the phone only after the band accepts it. On failure the stored
        // name stays as it was.
        return protocol().setBleName(name).doOnSuccess(s -> protocol().putDeviceName(name));
    }

    @Override
    public boolean isNewProtocol() {
        // True only for the PROTOCOL_C007 protocol type; any other type counts as not new.
        return protocol().getProtocolType() == BleProtocolComponentService.PROTOCOL_C007;
    }

    // ---------------------------------------------------------------- band commands

    @Override
    public Single<String> reqSNCode() {
        return protocol().reqSNCode();
    }

    @Override
    public Single<String> intoDfu() {
        return protocol().intoDfu();
    }

    /**
     * {"type": 1, "value": battery percentage}.
     */
    @Override
    public Single<String> reqElectricity() {
        // The band's answer is parsed as a decimal int, so "87" becomes {"type":1,"value":87}. A
        // non-numeric answer fails the Single with NumberFormatException.
        return protocol().reqElectricity().map(s -> new JSONObject().put("type", 1).put("value", Integer.parseInt(s)).toString());
    }

    @Override
    public Single<Boolean> setBloodPressureMeasureScene(boolean enable) {
        return protocol().setBloodPressureMeasureScene(enable);
    }

    @Override
    public Single<String> cameraMode(boolean enter) {
        return protocol().cameraMode(enter);
    }

    @Override
    public Single<String> intoTiming(boolean enable) {
        // The app's timing mode is the protocol's time-correction mode.
        return protocol().timeCorrectionMode(enable);
    }

    @Override
    public Single<Integer> getOneDayStep() {
        return protocol().onDayStep();
    }

    @Override
    public Single<String> callSensorDataUpload(int type, boolean status) {
        return protocol().callSensorDataUpload(type, status);
    }

    @Override
    public Single<String> reqSleepPackageData() {
        return protocol().reqSleepPackageData();
    }

    @Override
    public Single<String> reqSleepPackageNewData() {
        return protocol().reqSleepPackageNewData();
    }

    @Override
    public Single<String> getLanguageAndTime() {
        return protocol().getLanguageAndTime();
    }

    @Override
    public Single<String> setLanguageAndTime(int timeFormat, int language) {
        // The protocol takes language before time format, so the two arguments swap places here.
        return protocol().setLanguageAndTime(language, timeFormat);
    }

    @Override
    public Single<String> setFunctionSwitch(int type, int status) {
        return protocol().setFunctionSwitch(type, status);
    }

    @Override
    public Single<String> getFunctionSwitchStatus() {
        return protocol().getFunctionSwitchStatus();
    }

    @Override
    public Single<String> getShakeRefuseCallStatus() {
        // Sends the same full function-switch status request as getFunctionSwitchStatus; the
        // caller picks out the shake-refuse switch.
        return protocol().getFunctionSwitchStatus();
    }

    @Override
    public Single<String> getLightScreenStatus() {
        // Also returns the full function-switch status, from which the caller reads the
        // light-screen switch.
        return protocol().getFunctionSwitchStatus();
    }

    @Override
    public Single<String> reqUVLevel() {
        return protocol().reqUVLevel();
    }

    @Override
    public Single<String> setTimePositionSmall(int time, int position) {
        return protocol().setTimePositionSmall(time, position);
    }

    @Override
    public Single<String> setTimePosition(int time, int weather, int heartRate, int bloodPressure) {
        return protocol().setTimePosition(time, weather, heartRate, bloodPressure);
    }

    /**
     * Alarm of the older bands: {"id", "isOpen", "repeat", "time"} with time in minutes.
     */
    @Override
    public Single<String> reqAlarmStatus(int index) {
        // Same request as getAlarmSetting for that index.
        return protocol().getAlarmSetting(index);
    }

    @Override
    public Single<String> setAlarmStatus(int index, int hour, boolean status, int minute, boolean custom, int days) {
        // Uses the newer alarm command. custom becomes type 1 or 0, days becomes the repeat bits,
        // and the time becomes minutes since midnight, so 07:30 is sent as 450.
        return protocol().setAlarmSetting2(index, custom ? 1 : 0, status, days, true, hour * 60 + minute);
    }

    @Override
    public Single<String> getAlarmSetting(int clockIndex) {
        return protocol().getAlarmSetting(clockIndex);
    }

    @Override
    public Single<String> setAlarmSetting(int clockIndex, int hour, boolean enable, int minute) {
        // Uses the older alarm command. enable is sent as 1 or 0 and the time as minutes since
        // midnight, so 22:05 is sent as 1325.
        return protocol().setAlarmSetting(clockIndex, enable ? 1 : 0, false, hour * 60 + minute);
    }

    /**
     * {"id", "type", "isOpen", "repeat" (a bit per weekday), "isShow", "times" (minutes)}.
     */
    @Override
    public Single<String> getAlarmSetting2(int index) {
        return protocol().getAlarmSetting2(index);
    }

    @Override
    public Single<String> setAlarmSetting2(int index, int hour, boolean enable, int minute, boolean cycleMe, int flag) {
        // Same newer command as setAlarmStatus, with cycleMe as the 1-or-0 type and flag as the
        // repeat bits.
        return protocol().setAlarmSetting2(index, cycleMe ? 1 : 0, enable, flag, true, hour * 60 + minute);
    }

    /**
     * Five alarms, all off at 07:00, as the list a new band starts with.
     */
    @Override
    public String initAlarm() {
        // Entries use "hour" and "minute" keys with ids 0 to 4, not the minute count that the
        // band's alarm answers carry.
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < 5; i++) {
                array.put(new JSONObject().put("id", i).put("hour", 7).put("minute", 0).put("isOpen", false).put("repeat", 0));
            }
        } catch (Exception e) {
            // JSONObject.put declares the checked JSONException, so it is rethrown unchecked and
            // the method needs no throws clause.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    @Override
    public Single<String> getNotifySwitchStatus() {
        return protocol().getNotifySwitchStatus();
    }

    @Override
    public Single<String> setNotifySwitch(long notify) {
        return protocol().setNotifySwitch(notify);
    }

    /**
     * The switches in the order of BleProtocolC001Impl.NOTIFY_KEYS (qq, weChat, skype, weibo, ...).
     */
    @Override
    public Single<String> setNotifySwitch2(int pic, int funcBg, int funcStroke, int funcOnOff, int callBg, int callStroke, int callOnOff,
                                           int messageBg, int messageStroke, int messageOnOff, int messageStart, int messageStop, int qqBg, int qqStroke, int qqOnOff,
                                           int calendarBg, int calendarStroke, int calendarOnOff, int timeStyle) {
        return protocol().setNotifySwitch2(pic, funcBg, funcStroke, funcOnOff, callBg, callStroke, callOnOff, messageBg, messageStroke, messageOnOff,
                messageStart, messageStop, qqBg, qqStroke, qqOnOff, calendarBg, calendarStroke, calendarOnOff, timeStyle);
    }

    @Override
    public Single<String> setShockSetting(int total, int flushDuration, int weHappyDuration, int idleDuration, int interval) {
        return protocol().setShockSetting(total, flushDuration, weHappyDuration, idleDuration, interval);
    }

    @Override
    public Single<String> getWatchTime() {
        return protocol().getWatchTime();
    }

    @Override
    public Single<String> setWatchTime(Date date) {
        return protocol().setWatchTime(date);
    }

    @Override
    public Single<String> setMcuTime(int type, Date date) {
        return protocol().setMcuTime(type, date);
    }

    @Override
    public Single<String> getFirmwareVersion() {
        // A successful read also stores the version on the phone, and getSPFirmwareVersion then
        // returns it. A failed read leaves the stored value alone.
        return protocol().getFirmwareVersion().doOnSuccess(this::putFirmwareVersion);
    }

    @Override
    public Observable<Integer> getSportChange() {
        // Each emission is the step count that the protocol's step-change listener reports.
        return protocol().setStepChangeListener();
    }

    @Override
    public Single<String> timingHeartbeat() {
        return protocol().timeHeartbeat();
    }

    @Override
    public Single<String> cameraHeartbeat() {
        return protocol().cameraHeartbeat();
    }

    @Override
    public Observable<String> createLocalCoordinatesListener() {
        return protocol().createLocalCoordinatesListener();
    }

    @Override
    public Single<String> setGreenModeAndPowerSaveMode(int locateValue) {
        return protocol().setGreenModeAndPowerSaveMode(locateValue);
    }

    @Override
    public Single<String> setFromWeather(int today, int tomorrow, int afterTomorrow, int tempImg) {
        return protocol().setFromWeather(today, tomorrow, afterTomorrow, tempImg);
    }

    @Override
    public Single<String> setWeather(int weatherType, int currentTemp, int todayTemp, int tomorrowTemp) {
        return protocol().setWeather(weatherType, currentTemp, todayTemp, tomorrowTemp);
    }

    @Override
    public Single<String> getSystemSetting2() {
        return protocol().getSystemSetting2();
    }

    @Override
    public Single<String> setSystemSetting2(int iconView, int bgColor, int strokeColor) {
        return protocol().setSystemSetting2(iconView, bgColor, strokeColor);
    }

    @Override
    public Single<String> setLocalCoordinatesSetting(float latitude, float longitude) {
        return protocol().setLocalCoordinatesSetting(latitude, longitude);
    }

    @Override
    public Single<String> setDisConnectRemind(boolean enable) {
        return protocol().setDisConnectRemind(enable);
    }

    @Override
    public Single<Boolean> getDisConnectStatus() {
        return protocol().getDisConnectStatus();
    }

    @Override
    public Single<String> setSpecialEvent(int total, int freeSit, int singleSport, int wiredConnection) {
        return protocol().specialEvent(total, freeSit, singleSport, wiredConnection);
    }

    @Override
    public Single<String> reqScenePackageData(int bind) {
        return protocol().reqScenePackageData(bind);
    }

    @Override
    public Single<String> setSportScenes(boolean sport) {
        return protocol().sportScenes(sport);
    }

    @Override
    public Single<String> setClimbScene(boolean climb) {
        return protocol().climbScene(climb);
    }

    @Override
    public Single<String> setSwimScene(boolean swim) {
        return protocol().swimScene(swim);
    }

    @Override
    public Single<String> getEnvironmentTemperatureAlarmStatus() {
        return protocol().getEnvironmentTemperatureAlarmStatus();
    }

    @Override
    public Single<String> getInfraredTemperatureAlarmStatus() {
        return protocol().getInfraredTemperatureAlarmStatus();
    }

    @Override
    public Single<String> setInfraredTemperatureAlarmSetting(boolean infraredTemperatureMeasure, float highThreshold, float lowThreshold) {
        // The protocol takes the low threshold before the high one, so they are passed in the
        // reverse of this method's order.
        return protocol().setInfraredTemperatureAlarmSetting(infraredTemperatureMeasure, lowThreshold, highThreshold);
    }

    @Override
    public Single<String> setEnvironmentTemperatureAlarmSetting(boolean measure, float temperatureThreshold, float differenceThreshold) {
        return protocol().setEnvironmentTemperatureAlarmSetting(measure, temperatureThreshold, differenceThreshold);
    }

    @Override
    public Single<Float> setInfraredTemperatureMeasure() {
        return protocol().setInfraredTemperatureMeasure();
    }

    @Override
    public Single<String> setBloodPressureHeartPackage() {
        return protocol().setBloodPressureHeartPackage();
    }

    @Override
    public Single<String> getTheDaySleepForWatch(Date date) {
        return protocol().reqSleepDataForWatch();
    }

    @Override
    public Single<String> setAirPressureCalibration(int altitude, int pressure) {
        // Pressure goes before altitude in the protocol call, the reverse of this method's
        // parameters.
        return protocol().setAirPressureCalibration(pressure, altitude);
    }

    @Override
    public Single<Boolean> getBloodPressureCalibrationStatus() {
        return protocol().getBloodPressureCalibrationStatus();
    }

    @Override
    public Single<String> setBloodPressureCalibration(int systolic, int diastolic, int heartRate) {
        return protocol().setBloodPressureCalibration(systolic, diastolic, heartRate);
    }

    @Override
    public Observable<String> createBloodPressureCalibrationResult() {
        return protocol().createBloodPressureCalibrationResult();
    }

    @Override
    public Observable<String> bloodPressureResult() {
        return protocol().bloodPressureResult();
    }

    @Override
    public Single<String> getAutoTestBloodPressureTime() {
        return protocol().getAutoTestBloodPressureTime();
    }

    @Override
    public Single<String> setAutoTestBloodPressureTime(int hour, int min, int startHour, int endHour, boolean status) {
        return protocol().setAutoTestBloodPressureTime(hour, min, startHour, endHour, status);
    }

    @Override
    public Single<String> setMessageDetail(int type, int length, byte[] content) {
        return protocol().setMessageDetail(type, length, content);
    }

    @Override
    public Single<String> setLongSitStatus(Date firstStartDate, Date firstEndDate, Date secondStartDate, Date secondEndDate, int longSitTime) {
        return protocol().setLongSitStatus(firstStartDate, firstEndDate, secondStartDate, secondEndDate, longSitTime);
    }

    @Override
    public Single<String> setLongSitSwitch(boolean isLongSitSwitch) {
        return protocol().setLongSitSwitch(isLongSitSwitch);
    }

    @Override
    public Single<String> getLongSitStatus() {
        return protocol().getLongSitStatus();
    }

    @Override
    public Single<Boolean> getLongSitSwitch() {
        return protocol().getLongSitSwitch();
    }

    @Override
    public Single<String> setNotDisturbStatus(Date startDate, Date endDate, boolean isWeekEnable) {
        return protocol().setNotDisturbStatus(startDate, endDate, isWeekEnable);
    }

    @Override
    public Single<String> setNotDisturbSwitch(boolean isNotDisturbStatus) {
        return protocol().setNotDisturbSwitch(isNotDisturbStatus);
    }

    @Override
    public Single<String> getNotDisturbStatus() {
        return protocol().getNotDisturbStatus();
    }

    @Override
    public Single<Boolean> getNotDisturbSwitch() {
        return protocol().getNotDisturbSwitch();
    }

    @Override
    public Observable<String> addTimeGetListener() {
        return protocol().setTimeGetListener();
    }

    @Override
    public Observable<String> addWeatherListener() {
        return protocol().createWeatherListener();
    }

    @Override
    public Single<Integer> getHistoryHeartRate() {
        return protocol().getHistoryHeartRate();
    }

    @Override
    public Single<String> getCurrentHeartRate() {
        return protocol().getCurrentHeartRate();
    }

    @Override
    public Observable<String> createCallSensorDataUploadListener() {
        return protocol().createCallSensorDataUploadListener();
    }

    @Override
    public Observable<Integer> createHeartRateListener() {
        return protocol().createHeartRateListener();
    }

    @Override
    public Observable<String> addCameraListener() {
        return protocol().setCameraListener();
    }

    @Override
    public Single<Integer> getSportAims() {
        return protocol().getSportAims();
    }

    @Override
    public Single<String> setSportAims(int sportAims) {
        return protocol().setSportAims(sportAims);
    }

    // ---------------------------------------------------------------- what the band offers

    @Override
    public int getSmallCount() {
        // From here to watchPicture, each capability is answered at once by the protocol service
        // as a plain value, not an Rx type.
        return protocol().getSmallCount();
    }

    @Override
    public boolean weatherSetting() {
        return protocol().weatherSetting();
    }

    @Override
    public boolean bodyTemp() {
        return protocol().bodyTemp();
    }

    @Override
    public boolean musicControl() {
        return protocol().musicControl();
    }

    @Override
    public boolean runSetting() {
        return protocol().runSetting();
    }

    @Override
    public boolean climbSetting() {
        return protocol().climbSetting();
    }

    @Override
    public boolean swimSetting() {
        return protocol().swimSetting();
    }

    @Override
    public boolean locationSetting() {
        return protocol().locationSetting();
    }

    @Override
    public boolean messageDetail() {
        return protocol().messageDetail();
    }

    @Override
    public boolean metricUnit() {
        return protocol().metricUnit();
    }

    @Override
    public boolean userInfo() {
        return protocol().userInfo();
    }

    @Override
    public boolean uvMeasure() {
        return protocol().uvMeasure();
    }

    @Override
    public boolean juristicSetting() {
        return protocol().juristicSetting();
    }

    @Override
    public boolean raiseLight() {
        return protocol().raiseLight();
    }

    @Override
    public boolean pressureIndex() {
        return protocol().pressureIndex();
    }

    @Override
    public boolean airPressure() {
        return protocol().airPressure();
    }

    @Override
    public boolean nfcCard() {
        return protocol().nfcCard();
    }

    @Override
    public boolean geomagnetic() {
        return protocol().geomagnetic();
    }

    @Override
    public boolean shakeRefuse() {
        return protocol().shakeRefuse();
    }

    @Override
    public boolean algorithmSetting() {
        return protocol().algorithmSetting();
    }

    @Override
    public boolean latitudeSetting() {
        return protocol().latitudeSetting();
    }

    @Override
    public boolean temperatureUnit() {
        return protocol().temperatureUnit();
    }

    @Override
    public boolean timeUnit() {
        return protocol().timeUnit();
    }

    @Override
    public boolean shockLevel() {
        return protocol().shockLevel();
    }

    @Override
    public boolean environmentTemp() {
        return protocol().environmentTemp();
    }

    @Override
    public boolean haveMessageDetails() {
        return protocol().haveMessageDetails();
    }

    @Override
    public boolean havePointer() {
        return protocol().havePointer();
    }

    @Override
    public boolean haveHeartRate() {
        return protocol().haveHeartRate();
    }

    @Override
    public boolean haveSecondHand() {
        return protocol().haveSecondHand();
    }

    @Override
    public boolean haveBloodPressureCalibration() {
        return protocol().haveBloodPressureCalibration();
    }

    @Override
    public boolean haveSystemSetting() {
        return protocol().haveSystemSetting();
    }

    @Override
    public boolean haveSleepDataForWatch() {
        return protocol().haveSleepDataForWatch();
    }

    @Override
    public boolean runNewSetting() {
        return protocol().runNewSetting();
    }

    @Override
    public boolean swimNewSetting() {
        return protocol().swimNewSetting();
    }

    @Override
    public boolean climbNewSetting() {
        return protocol().climbNewSetting();
    }

    @Override
    public boolean haveNewAlarm() {
        return protocol().haveNewAlarm();
    }

    @Override
    public boolean heartRate() {
        return protocol().heartRate();
    }

    @Override
    public boolean haveAltitudeCalibration() {
        return protocol().haveAltitudeCalibration();
    }

    @Override
    public boolean watchLanguage() {
        return protocol().watchLanguage();
    }

    @Override
    public boolean sleepApp() {
        return protocol().sleepApp();
    }

    @Override
    public boolean sleepFirmware() {
        return protocol().sleepFirmware();
    }

    @Override
    public boolean sleepNewFirmware() {
        return protocol().sleepNewFirmware();
    }

    @Override
    public boolean greenMode() {
        return protocol().greenMode();
    }

    @Override
    public boolean haveUV() {
        return protocol().haveUV();
    }

    @Override
    public boolean savePowerMode() {
        return protocol().savePowerMode();
    }

    @Override
    public boolean haveSunRiseDown() {
        return protocol().haveSunRiseDown();
    }

    @Override
    public boolean sunRiseSunDown() {
        return protocol().sunRiseSunDown();
    }

    @Override
    public boolean haveWeather() {
        return protocol().haveWeather();
    }

    @Override
    public int dialNumber() {
        return protocol().dialNumber();
    }

    @Override
    public boolean bloodPressure() {
        return protocol().bloodPressure();
    }

    @Override
    public boolean haveWatchbandWarn() {
        return protocol().haveWatchbandWarn();
    }

    @Override
    public int pointerNumber() {
        return protocol().pointerNumber();
    }

    @Override
    public boolean haveLanguageAndTime() {
        return protocol().haveLanguageAndTime();
    }

    @Override
    public boolean newAlarm() {
        return protocol().newAlarm();
    }

    @Override
    public boolean haveWatchMode() {
        return protocol().haveWatchMode();
    }

    @Override
    public String watchPicture() {
        return protocol().watchPicture();
    }

    @Override
    public Single<String> getWatchPicture(String watchFunction, String openScreenFunction, String transform) {
        // The three arguments are not used; the result is the synchronous watchPicture value
        // wrapped in a Single.
        return Single.just(protocol().watchPicture());
    }

    // ---------------------------------------------------------------- kept on the phone

    private String key(String name) {
        // Every preference below goes through here, so all of their keys share the SP start.
        return SP + name;
    }

    @Override
    public void setTimeSynchronize(boolean timeSynchronize) {
        SpUtils.putBoolean(mContext, key("time_synchronize"), timeSynchronize);
    }

    @Override
    public boolean getTimeSynchronize() {
        // Time synchronisation counts as on until it is stored as off.
        return SpUtils.getBoolean(mContext, key("time_synchronize"), true);
    }

    @Override
    public void putFirstIntoFunction(String function, boolean first) {
        // Keyed per function name, so each function has its own flag. getFirstIntoFunction reads
        // true until this stores false.
        SpUtils.putBoolean(mContext, key("first_function_" + function), first);
    }

    @Override
    public boolean getFirstIntoFunction(String function) {
        return SpUtils.getBoolean(mContext, key("first_function_" + function), true);
    }

    @Override
    public boolean getFirstIntoFragment(String fragmentName) {
        // Fragment flags use their own "first_fragment_" keys, separate from the function flags,
        // and they also start as true.
        return SpUtils.getBoolean(mContext, key("first_fragment_" + fragmentName), true);
    }

    @Override
    public void putFirstIntoFragment(String fragmentName, boolean isFirstIntoFragment) {
        SpUtils.putBoolean(mContext, key("first_fragment_" + fragmentName), isFirstIntoFragment);
    }

    @Override
    public void setCameraVoiceOpen(boolean open) {
        SpUtils.putBoolean(mContext, key("camera_voice"), open);
    }

    @Override
    public boolean isCameraVoiceOpen() {
        return SpUtils.getBoolean(mContext, key("camera_voice"), true);
    }

    @Override
    public boolean isFirstIntoCamera() {
        return SpUtils.getBoolean(mContext, key("first_camera"), true);
    }

    @Override
    public void setFirstInfoCamera(boolean isFirst) {
        SpUtils.putBoolean(mContext, key("first_camera"), isFirst);
    }

    @Override
    public boolean getFirstIntoPoint() {
        return SpUtils.getBoolean(mContext, key("first_point"), true);
    }

    @Override
    public void putFirstIntoPoint(boolean firstIntoPoint) {
        SpUtils.putBoolean(mContext, key("first_point"), firstIntoPoint);
    }

    @Override
    public boolean getIntoSearchGuide() {
        // Unlike the first-visit flags, this one starts as false.
        return SpUtils.getBoolean(mContext, key("into_search_guide"), false);
    }

    @Override
    public void setIntoSearchGuide(boolean isIntoSearchGuide) {
        SpUtils.putBoolean(mContext, key("into_search_guide"), isIntoSearchGuide);
    }

    /**
     * Sleep goal in hours.
     */
    @Override
    public float getSleepAims() {
        // The goal is stored as the raw bits of the float through an int preference and turned
        // back with intBitsToFloat, so 7.5 returns exactly 7.5. When nothing is stored the goal is
        // 8.
        return Float.intBitsToFloat(SpUtils.getInt(mContext, key("sleep_aims"), Float.floatToIntBits(8f)));
    }

    @Override
    public void setSleepAims(float sleepAims) {
        // Must match the encoding in getSleepAims. An ordinary int written under this key would
        // read back as a meaningless float.
        SpUtils.putInt(mContext, key("sleep_aims"), Float.floatToIntBits(sleepAims));
    }

    /**
     * The zone (Date.getTimezoneOffset, minutes) the band's clock was last set in.
     */
    @Override
    public int getCurrentTimeZone() {
        // Date.getTimezoneOffset counts minutes from local time to UTC, so a phone at UTC+8 gives
        // -480. With nothing stored, the phone's present zone is returned.
        return SpUtils.getInt(mContext, key("time_zone"), new Date().getTimezoneOffset());
    }

    @Override
    public void setCurrentTimeZone(int currentTimeZone) {
        SpUtils.putInt(mContext, key("time_zone"), currentTimeZone);
    }

    @Override
    public String getUVData() {
        return SpUtils.getString(mContext, key("uv_data"), "");
    }

    @Override
    public void setUVData(String uvData) {
        SpUtils.putString(mContext, key("uv_data"), uvData);
    }

    @Override
    public void setNotifySwitch(String key, boolean status) {
        // The parameter key sits beside the key() method. key("notify_" + key) calls the method
        // with the parameter, so "qq" is stored as "device_business_notify_qq".
        SpUtils.putBoolean(mContext, key("notify_" + key), status);
    }

    @Override
    public boolean getNotifySwitchStatus(String key) {
        // A notification switch that was never set reads as off.
        return SpUtils.getBoolean(mContext, key("notify_" + key), false);
    }

    @Override
    public String getSPFirmwareVersion() {
        // With nothing stored, the BLE utility's firmware number is the fallback, or "" when that
        // service is missing. The fallback expression runs on every call, whether or not a value
        // is stored.
        return SpUtils.getString(mContext, key("firmware_version"), ble() == null ? "" : ble().getFirmwareNumber());
    }

    @Override
    public void putFirmwareVersion(String version) {
        SpUtils.putString(mContext, key("firmware_version"), version);
    }

    /**
     * Newer when any dotted part of afterVersion is larger: {"update": true or false}.
     */
    @Override
    public Single<String> getAppWatchVersion(String beforeVersion, String afterVersion) {
        // Parsing happens inside fromCallable, so a version part too large for an int fails the
        // Single rather than throwing to the caller. For example, before "1.2.9" and after
        // "1.2.10" give {"update":true}.
        return Single.fromCallable(() -> new JSONObject().put("update", compareVersion(afterVersion, beforeVersion) > 0).toString());
    }

    /**
     * Compares part by part from the left and returns at the first differing number: -1 when a is
     * older, 1 when a is newer, 0 when they are equal. "1.10" against "1.9" gives 1, because 10
     * and 9 are compared as numbers, not text.
     */
    static int compareVersion(String a, String b) {
        // Everything except digits and dots is removed first, so "V2.1-beta" becomes "2.1" and
        // compares equal to "2.1".
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing or empty parts count as 0, so "1.2" equals "1.2.0" and "1..3" reads as
            // 1.0.3.
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return u < v ? -1 : 1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- steps

    @Override
    public int getCurrentDayTotalStep(Date today, long userId) {
        // Without a step model service the total is 0 rather than an error.
        StepModelComponentService steps = KernelHelper.getInstance().getService(StepModelComponentService.class);
        if (steps == null) {
            return 0;
        }
        // The time of day is cleared in the default time zone, so any moment of a day maps to that
        // day's local midnight.
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The value is in seconds, not milliseconds, since the epoch. The sum that follows covers
        // 24 * 3600 = 86400 seconds from this midnight.
        long start = c.getTimeInMillis() / 1000;
        // the band's steps are stored under the SDK user (the tag id) that the signed-in user is bound to
        return steps.getSumStepByTime(start, start + 24 * 3600);
    }

    @Override
    public Single<Integer> getCurrentDayTotalStepAsync(Date today, long userId) {
        // Runs the same lookup on an io thread. The Single's value is whatever the synchronous
        // method returns, including 0.
        return Single.fromCallable(() -> getCurrentDayTotalStep(today, userId)).subscribeOn(Schedulers.io());
    }

    /**
     * Moves the step records of the older version's database (if the phone has one) into this
     * version's, once per user; emits the fraction done.
     */
    @Override
    public Observable<Float> checkAndStartMoveDB() {
        // Subscribed on an io thread, so the database open and the query don't run on the caller's
        // thread.
        return Observable.<Float>create(emitter -> {
            // Read at subscription, so the move flag belongs to whoever is signed in at that
            // moment.
            long userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
            File old = mContext.getDatabasePath("Smartmovt4");
            // If the move is already done for this user, or there is no old database, the stream
            // emits 1 and completes without opening anything.
            if (SpUtils.getBoolean(mContext, key("moved_" + userId), false) || !old.exists()) {
                emitter.onNext(1f);
                emitter.onComplete();
                return;
            }
            // Opened read-only, so the move leaves the older database unchanged.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(old.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try {
                // Only rows with STYLE "0" are read. Each row also carries VALUE as upper-case
                // hexadecimal text and that text's length as a string. Every row goes to
                // MoveDataAdapter, which is given the context, the emitter and the user id.
                DbUtils.query(db, "SELECT TIME, VALUE, printf('%X', VALUE), CAST(length(printf('%X', VALUE)) AS TEXT)"
                        + " FROM WATCH_NAME WHERE STYLE = ?", new String[]{"0"}, new MoveDataAdapter(mContext, emitter, userId) {
                            @Override
                            public void onComplete() {
                                // moved before the end is told, so a check right after it doesn't move them again
                                SpUtils.putBoolean(mContext, key("moved_" + userId), true);
                                super.onComplete();
                            }
                        });
            } finally {
                // The database is closed as soon as DbUtils.query returns, whether it ends
                // normally or with an exception.
                db.close();
            }
        }).subscribeOn(Schedulers.io());
    }

    // ---------------------------------------------------------------- blood-pressure reminders

    private JSONArray reminders(long id) throws Exception {
        // One JSON array is kept per user id, and it is "[]" when nothing is stored. Stored text
        // that isn't a JSON array throws, which fails the calling Single.
        return new JSONArray(SpUtils.getString(mContext, key("bp_remind_" + id), "[]"));
    }

    private void saveReminders(long id, JSONArray array) {
        // Replaces the whole stored list for that user.
        SpUtils.putString(mContext, key("bp_remind_" + id), array.toString());
    }

    /**
     * A page of the user's measurement reminders, as a JSON array of {"hour", "min",
     * "timeStamp", "repeat"}.
     */
    @Override
    public Single<String> getBloodMeasureRemindingList(long id, int pageSize, int pageNumber) {
        return Single.fromCallable(() -> {
            JSONArray all = reminders(id);
            JSONArray page = new JSONArray();
            // Pages count from 1, so pageSize 5 and pageNumber 2 give indexes 5 to 9. A pageNumber
            // of 0 or below is clamped to the first page, and a page past the end comes back
            // empty.
            int from = Math.max(0, (pageNumber - 1) * pageSize);
            for (int i = from; i < all.length() && i < from + pageSize; i++) {
                page.put(all.get(i));
            }
            return page.toString();
        });
    }

    @Override
    public Single<String> updateAllBloodMeasureReminding(String jsonArray) {
        return Single.fromCallable(() -> {
            JSONArray array = new JSONArray(jsonArray);
            // The owner is the "userId" of the first entry. When that entry has none, or the array
            // is empty, the signed-in user is the owner, so an empty array clears the signed-in
            // user's list.
            long id = array.length() > 0 ? array.getJSONObject(0).optLong("userId",
                    BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId())
                    : BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
            saveReminders(id, array);
            // The stored list is replaced as a whole, and the input text is returned unchanged.
            return jsonArray;
        });
    }

    @Override
    public Single<String> addBloodMeasureReminding(long id, int hour, long timeStamp, int min, int repeat) {
        return Single.fromCallable(() -> {
            JSONArray array = reminders(id);
            // Appended without checking for an equal entry, so the same reminder can appear twice.
            // "userId" is kept in each entry so updateAllBloodMeasureReminding can find the owner.
            array.put(new JSONObject().put("userId", id).put("hour", hour).put("min", min).put("timeStamp", timeStamp).put("repeat", repeat));
            saveReminders(id, array);
            return array.toString();
        });
    }

    @Override
    public Single<String> deleteAllBloodMeasureReminding(long id) {
        return Single.fromCallable(() -> {
            // Stores an empty array for the user and answers with "[]" without reading the old
            // list.
            saveReminders(id, new JSONArray());
            return "[]";
        });
    }

    /**
     * Changes the time of the reminder created at timeStamp.
     */
    @Override
    public Single<String> updateSingleBloodMeasureReminding(long id, int hour, long timeStamp, int min) {
        return Single.fromCallable(() -> {
            JSONArray array = reminders(id);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Every entry with that timeStamp changes, not only the first, and with no match
                // the list is saved back unchanged. optLong gives 0 for a missing field, so
                // timeStamp 0 matches entries that have none.
                if (o.optLong("timeStamp") == timeStamp) {
                    o.put("hour", hour).put("min", min);
                }
            }
            saveReminders(id, array);
            return array.toString();
        });
    }

    // ---------------------------------------------------------------- location and weather

    /**
     * One fix as LocationEntity JSON.
     */
    @Override
    public Single<String> startGpsLocation(Context context) {
        // subscribeOn the main thread makes requestLocation run there. The LocationEntity is
        // turned into JSON with Gson, keyed by its field names.
        return Single.<String>create(emitter -> {
            BusinessHelper.getInstance().getLocationBusinessComponentService().requestLocation(
                    new LocationBusinessComponentService.OnLocationListener() {
                        @Override
                        public void onSuccess(LocationEntity entity) {
                            emitter.onSuccess(new Gson().toJson(entity));
                        }

                        @Override
                        public void onFail(int code, String errorInfo) {
                            // tryOnError drops a failure that arrives after the Single has ended
                            // or been disposed, instead of passing it to RxJava's global error
                            // handler. The error message reads "code:errorInfo".
                            emitter.tryOnError(new Exception(code + ":" + errorInfo));
                        }
                    });
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void stopGpsLocation() {
        // each request is a one-shot fix that ends itself; a result after its caller left is dropped by Rx
    }

    /**
     * The weather where the phone is: {"temp", "highestTemp", "lowestTemp", "weatherNumber"}.
     */
    @Override
    public Single<String> getWeather(String week, String date, String temImg, String high, long ime, int low, double direct, double power) {
        // None of the parameters are used; the answer comes only from the weather service's JSON
        // for mContext.
        return BusinessHelper.getInstance().getWeatherBusinessComponentService().getWeatherDetails(mContext).map(s -> {
            JSONObject weather = new JSONObject(s);
            // A missing "temp" reads as 0, and the high and low fall back to the current temp. A
            // missing weather code becomes "99".
            int temp = weather.optInt("temp");
            return new JSONObject().put("temp", temp)
                    .put("highestTemp", weather.optInt("highestTemp", temp))
                    .put("lowestTemp", weather.optInt("lowestTemp", temp))
                    .put("weatherNumber", weather.optString("weatherNumber", "99")).toString();
        });
    }

    private JSONObject weatherEntry(Context context, String address, String weatherNumber) throws Exception {
        // The asset, opened by try-with-resources, is read whole as UTF-8 and closed even when
        // parsing fails.
        try (Reader reader = new InputStreamReader(context.getAssets().open(address), "UTF-8")) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((n = reader.read(buffer)) > 0) {
                builder.append(buffer, 0, n);
            }
            // The first entry whose "code" equals weatherNumber wins. An entry without "code"
            // throws, and no match gives null.
            JSONArray array = new JSONArray(builder.toString());
            for (int i = 0; i < array.length(); i++) {
                if (array.getJSONObject(i).getString("code").equals(weatherNumber)) {
                    return array.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /**
     * The band's weather icon for a weather code, from the table in assets; -1 for none.
     */
    @Override
    public int getWeatherJsonCode(Context context, String address, String key) {
        // Here address is the asset path and key is the weather code, and the entry's "num" is
        // returned. A missing asset, bad JSON or a missing "num" all give -1.
        try {
            JSONObject entry = weatherEntry(context, address, key);
            return entry == null ? -1 : entry.getInt("num");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The name of weather code address in language key ("cn" or "en").
     */
    @Override
    public String parseWeatherCode(Context context, String address, String key) {
        try {
            // Unlike getWeatherJsonCode, the table path is fixed here and address is the weather
            // code. key picks the language field, falling back to "en" and then to "".
            JSONObject entry = weatherEntry(context, "weather/weather_num.json", address);
            return entry == null ? "" : entry.optString(key, entry.optString("en"));
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- firmware

    /**
     * The update server's firmware information, when it is newer than version.
     */
    @Override
    public Observable<String> reqFirmwareUpdate(String version) {
        // The filter turns the update info into a Maybe, so the stream completes empty when the
        // server version is not newer. A null version counts as "", so any server version with a
        // nonzero part counts as newer. Info that isn't JSON fails the stream.
        return KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class).reqFirmwareUpdateInfo()
                .filter(info -> compareVersion(new JSONObject(info).optString("version", ""), version == null ? "" : version) > 0)
                .toObservable();
    }

    /**
     * Each progress step from the protocol becomes Gson JSON and reaches the subscriber on the
     * main thread.
     */
    @Override
    public Observable<String> reqFirmwareUpdateWithDownload(String url) {
        // WatchUpgradeActivity passes the firmware url and parses each step as UpdateProcessModel JSON.
        return protocol().updateFirmwareWithDownload(url).map(m -> new Gson().toJson(m))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Downloads url into the folder parentPath; the callback gets percentages and then the file.
     */
    @Override
    public void startDownLoadZip(String parentPath, String url, DownLoadCallback callback) {
        // The Disposable from subscribe is not kept, so the download runs until it ends or fails.
        Single.fromCallable(() -> {
            File dir = new File(parentPath);
            // The result of mkdirs is not checked. A folder that already exists is fine, and one
            // that can't be created shows up as an error when the file is opened.
            dir.mkdirs();
            // The target is always firmware.zip, so a new download overwrites the previous one.
            File file = new File(dir, "firmware.zip");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                // getContentLength is -1 when the server sends no length. In that case no progress
                // is posted, only the final success.
                long total = connection.getContentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Computed in long before dividing, so 512000 of 2048000 bytes gives 25.
                        // Every buffer posts a value, so the same percentage can arrive several
                        // times.
                        final int progress = (int) (done * 100 / total);
                        mMainHandler.post(() -> callback.onProgress(progress));
                    }
                }
            } finally {
                // Disconnects after the try block has closed both streams, and also when reading
                // fails.
                connection.disconnect();
            }
            // The callback receives the file's absolute path. An HTTP error status makes
            // getInputStream throw, and that exception reaches onError.
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io()).subscribe(
                path -> mMainHandler.post(() -> callback.onSuccess(path)),
                e -> mMainHandler.post(() -> callback.onError(e)));
    }

    @Override
    public void onDfuStart(String watchName, String firmwarePath, UpgradeCallback callback) {
        // Any earlier flash is disposed first, so only the newest update reports to a callback.
        unregisterDfuProgressListener();
        // Each progress model reports getProcess as the percentage; completion calls onSuccess and
        // an error calls onError. watchName is not used.
        mDfuDisposable = protocol().updateFirmware(firmwarePath).subscribe(
                m -> callback.onProgress(m.getProcess()), callback::onError, callback::onSuccess);
    }

    @Override
    public void unregisterDfuProgressListener() {
        // Safe to call repeatedly; after the first call the field is null and nothing more
        // happens.
        if (mDfuDisposable != null) {
            mDfuDisposable.dispose();
            mDfuDisposable = null;
        }
    }
}
