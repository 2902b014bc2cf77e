/*
 * Declares the Business-layer device contract, which covers Bluetooth switching, connecting,
 * firmware update, watch settings and locally kept preferences. Operations come in three shapes.
 * Single methods complete once with a value or an error. Observable methods keep emitting until
 * the subscriber disposes or the stream ends. Plain synchronous methods return directly, and most
 * of those are no-argument boolean flags. isConnected gives a synchronous check to make before
 * issuing the Single requests that talk to a connected device.
 */
package com.obteto.business.component;

import android.content.Context;
import android.support.annotation.IntDef;

import com.obteto.business.callback.DownLoadCallback;
import com.obteto.business.callback.UpgradeCallback;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

@Component("com.obteto.business.device.DeviceBusinessComponent")
@Layer("Business")
public interface DeviceBusinessComponentService extends ComponentService {

    /**
     * Interface fields are implicitly public static final, so this version string and the sport
     * constants below are compile-time constants shared by every implementation.
     */
    String VERSION_NAME = "1.0.0";

    /**
     * Returns an Observable rather than a Single, so a subscriber can receive many String results
     * from one search and must dispose to stop receiving them.
     */
    Observable<String> startSearchDevice();

    Single<String> reqDeviceMacByName(String device);

    boolean isBleEnable();

    /**
     * Unlike most setters here it reports an outcome as a boolean, which callers can check instead
     * of rereading isBleEnable.
     */
    boolean setBleEnable(boolean enable);

    boolean isConnected();

    void disconnectDevice();

    /**
     * The result arrives asynchronously through the Single; isConnected is the synchronous way to
     * check state afterwards.
     */
    Single<String> connectDevice(String device);

    Single<String> pair();

    Single<String> authorization(boolean enable);

    Single<String> reqSNCode();

    Single<String> intoDfu();

    /**
     * Both firmware-update variants take the target version and stream progress as an Observable
     * of Strings; the next one differs only by name.
     */
    Observable<String> reqFirmwareUpdate(String version);

    Observable<String> reqFirmwareUpdateWithDownload(String version);

    Single<String> reqElectricity();

    Single<Boolean> setBloodPressureMeasureScene(boolean enable);

    Single<String> cameraMode(boolean enter);

    void setCameraVoiceOpen(boolean open);

    Single<String> intoTiming(boolean enable);

    boolean isCameraVoiceOpen();

    boolean isFirstIntoCamera();

    void setFirstInfoCamera(boolean isFirst);

    Single<Integer> getCurrentDayTotalStepAsync(Date today, long userId);

    /**
     * Same arguments as getCurrentDayTotalStepAsync, but the int is returned directly to the
     * calling thread instead of through a Single.
     */
    int getCurrentDayTotalStep(Date today, long userId);

    int getSmallCount();

    Single<Integer> getOneDayStep();

    Single<String> callSensorDataUpload(int type, boolean status);

    Single<String> reqSleepPackageData();

    Single<String> getLanguageAndTime();

    Single<String> setLanguageAndTime(int timeFormat, int language);

    Single<String> setFunctionSwitch(int type, int status);

    Single<String> getFunctionSwitchStatus();

    Single<String> reqUVLevel();

    Single<String> setTimePositionSmall(int time, int position);

    Single<String> reqAlarmStatus(int index);

    /**
     * Parameters are positional and partly the same type: minute comes after the status flag, not
     * after hour, so a swapped int or boolean still compiles.
     */
    Single<String> setAlarmStatus(int index, int hour, boolean status, int minute, boolean custom, int days);

    Single<String> getNotifySwitchStatus();

    /**
     * Overloaded with setNotifySwitch(String, boolean) further down; the long form returns a
     * Single, while the keyed form returns nothing.
     */
    Single<String> setNotifySwitch(long notify);

    /**
     * Five int arguments with no type distinction, so their order is the only thing that keeps the
     * values in the right slots.
     */
    Single<String> setShockSetting(int total, int flushDuration, int weHappyDuration, int idleDuration, int interval);

    /**
     * From here on, many no-argument boolean methods answer yes/no queries synchronously, with no
     * Rx wrapper.
     */
    boolean weatherSetting();

    boolean bodyTemp();

    boolean musicControl();

    boolean runSetting();

    boolean climbSetting();

    boolean swimSetting();

    boolean locationSetting();

    boolean messageDetail();

    boolean metricUnit();

    boolean userInfo();

    boolean uvMeasure();

    boolean juristicSetting();

    boolean raiseLight();

    boolean pressureIndex();

    boolean airPressure();

    boolean nfcCard();

    boolean geomagnetic();

    boolean shakeRefuse();

    String getDeviceMac();

    boolean algorithmSetting();

    boolean latitudeSetting();

    boolean temperatureUnit();

    boolean timeUnit();

    boolean shockLevel();

    /**
     * The parameter names stand as declared, including ime; the mix of String, long, int and
     * double means each argument's type is fixed by position.
     */
    Single<String> getWeather(String week, String date, String temImg, String high, long ime, int low, double direct, double power);

    Single<String> getWatchTime();

    Single<String> setWatchTime(Date date);

    Single<String> getFirmwareVersion();

    /**
     * Emits Integer values over time rather than one result.
     */
    Observable<Integer> getSportChange();

    Single<String> timingHeartbeat();

    Single<String> cameraHeartbeat();

    Observable<String> createLocalCoordinatesListener();

    void setTimeSynchronize(boolean timeSynchronize);

    boolean getTimeSynchronize();

    void putFirstIntoFunction(String function, boolean first);

    boolean getFirstIntoFunction(String function);

    Single<String> setGreenModeAndPowerSaveMode(int locateValue);

    Single<String> setFromWeather(int today, int tomorrow, int afterTomorrow, int tempImg);

    Single<String> getSystemSetting2();

    Single<String> setSystemSetting2(int iconView, int bgColor, int strokeColor);

    Single<String> getAlarmSetting(int clockIndex);

    Single<String> setAlarmSetting(int clockIndex, int hour, boolean enable, int minute);

    Single<String> getAlarmSetting2(int index);

    Single<String> setAlarmSetting2(int index, int hour, boolean enable, int minute, boolean cycleMe, int flag);

    /**
     * Takes 19 int arguments in a fixed order: background, stroke and on-off groups per section,
     * then message start and stop, then timeStyle. A misordered call still compiles.
     */
    Single<String> setNotifySwitch2(int pic, int funcBg, int funcStroke, int funcOnOff, int callBg, int callStroke, int callOnOff,
            int messageBg, int messageStroke, int messageOnOff, int messageStart, int messageStop, int qqBg, int qqStroke, int qqOnOff,
            int calendarBg, int calendarStroke, int calendarOnOff,int timeStyle);

    Single<String> setLocalCoordinatesSetting(float latitude, float longitude);

    Single<String> setDisConnectRemind(boolean enable);

    Single<Boolean> getDisConnectStatus();

    Single<String> getAppWatchVersion(String beforeVersion, String afterVersion);

    Single<String> setWeather(int weatherType, int currentTemp, int todayTemp, int tomorrowTemp);

    Single<String> setSpecialEvent(int total, int freeSit, int singleSport, int wiredConnection);

    Single<String> getShakeRefuseCallStatus();

    Single<String> reqScenePackageData(int bind);

    Single<String> setSportScenes(boolean sport);

    Single<String> setClimbScene(boolean climb);

    Single<String> setSwimScene(boolean swim);

    boolean environmentTemp();

    boolean haveMessageDetails();

    boolean havePointer();

    Single<String> getEnvironmentTemperatureAlarmStatus();

    Single<String> getInfraredTemperatureAlarmStatus();

    Single<String> setInfraredTemperatureAlarmSetting(boolean infraredTemperatureMeasure, float highThreshold, float lowThreshold);

    Single<String> setEnvironmentTemperatureAlarmSetting(boolean measure, float temperatureThreshold, float differenceThreshold);

    Single<Float> setInfraredTemperatureMeasure();

    Single<String> reqSleepPackageNewData();

    Single<String> setBloodPressureHeartPackage();

    Single<String> getTheDaySleepForWatch(Date date);

    /**
     * Reports through DownLoadCallback rather than an Rx type, so results reach the caller only
     * through that callback.
     */
    void startDownLoadZip(String url,String timeTip,DownLoadCallback callback);

    Single<String> setTimePosition(int time, int weather, int heartRate, int bloodPressure);

    boolean haveHeartRate();

    boolean haveSecondHand();
    boolean haveBloodPressureCalibration();
    boolean haveSystemSetting();
    boolean haveSleepDataForWatch();
    boolean runNewSetting();
    boolean swimNewSetting();
    boolean climbNewSetting();
    boolean haveNewAlarm();
    boolean heartRate();

    boolean haveAltitudeCalibration();

    Single<String> setAirPressureCalibration(int altitude, int pressure);

    boolean watchLanguage();

    /**
     * Keyed overload of setNotifySwitch; it pairs with getNotifySwitchStatus(String), which
     * returns a plain boolean, unlike the no-argument Single version.
     */
    void setNotifySwitch(String key, boolean status);

    boolean getNotifySwitchStatus(String key);

    /**
     * Progress goes to the UpgradeCallback; unregisterDfuProgressListener at the end of the
     * interface is the matching teardown.
     */
    void onDfuStart(String watchName, String firmwarePath, UpgradeCallback callback);

    Observable<Boolean> addDeviceAuthStateListener();

    Single<Boolean> getBloodPressureCalibrationStatus();
    Single<String> setBloodPressureCalibration(int systolic, int diastolic, int heartRate);
    Observable<String> createBloodPressureCalibrationResult();
    /**
     * Needs a Context and answers once; stopGpsLocation is the synchronous counterpart.
     */
    Single<String> startGpsLocation(Context context);
    void stopGpsLocation();
    String getUVData();
    void setUVData(String uvData);
    String getDeviceName();
    Single<String> setBleName(String name);
    Single<String> getAutoTestBloodPressureTime();
    /**
     * The first two ints are the hour and minute, and the next two are the start and end hour of a
     * range.
     */
    Single<String> setAutoTestBloodPressureTime(int hour, int min, int startHour, int endHour, boolean status);
    Single<String> getLightScreenStatus();
    Single<String> setMcuTime(int type, Date date);
    /**
     * length is passed separately from the content byte array.
     */
    Single<String> setMessageDetail(int type, int length, byte[] content);
    Single<String> setLongSitStatus(Date firstStartDate, Date firstEndDate, Date secondStartDate, Date secondEndDate, int longSitTime);
    Single<String> setLongSitSwitch(boolean isLongSitSwitch);
    Single<String> getLongSitStatus();
    Single<String> setNotDisturbStatus(Date startDate, Date endDate, boolean isWeekEnable);
    Single<String> setNotDisturbSwitch(boolean isNotDisturbStatus);
    Single<String> getNotDisturbStatus();
    Single<Boolean> getNotDisturbSwitch();
    Single<Boolean> getLongSitSwitch();
    boolean sleepApp();
    boolean sleepFirmware();
    boolean sleepNewFirmware();
    boolean isNewProtocol();
    boolean greenMode();
    boolean haveUV();

    boolean savePowerMode();
    boolean haveSunRiseDown();
    boolean sunRiseSunDown();
    boolean haveWeather();
    float getSleepAims();

    void setSleepAims(float sleepAims);

    void putDeviceName(String deviceName);

    Observable<String> bloodPressureResult();

    boolean getFirstIntoPoint();

    void putFirstIntoPoint(boolean firstIntoPoint);
    String getSPFirmwareVersion();

    String getDeviceNumber();
    Single<String> getBloodMeasureRemindingList(long id, int pageSize, int pageNumber);
    Single<String> updateAllBloodMeasureReminding(String jsonArray);
    /**
     * The argument order is hour, then timestamp, then minute, so the two small ints are not
     * adjacent.
     */
    Single<String> addBloodMeasureReminding(long id, int hour, long timeStamp, int min, int repeat);
    Single<String> deleteAllBloodMeasureReminding(long id);
    Single<String> updateSingleBloodMeasureReminding(long id, int hour, long timeStamp, int min);

    int dialNumber();
    boolean bloodPressure();
    boolean haveWatchbandWarn();
    void putFirmwareVersion(String version);
    int pointerNumber();
    boolean haveLanguageAndTime();
    boolean newAlarm();
    String initAlarm();
    boolean haveWatchMode();
    int getCurrentTimeZone();
    void setCurrentTimeZone(int currentTimeZone);
    Observable<String> addTimeGetListener();
    Observable<String> addWeatherListener();
    Single<String> getWatchPicture(String watchFunction, String openScreenFunction, String transform);
    String watchPicture();
    boolean getFirstIntoFragment(String fragmentName);
    void putFirstIntoFragment(String fragmentName,boolean isFirstIntoFragment);

    Single<Integer> getHistoryHeartRate();

    Single<String> getCurrentHeartRate();

    Observable<String> createCallSensorDataUploadListener();
    Observable<Integer> createHeartRateListener();

    Observable<String> addCameraListener();

    Observable<Float> checkAndStartMoveDB();

    boolean getIntoSearchGuide();

    void setIntoSearchGuide(boolean isIntoSearchGuide);

    /**
     * 支持的运动模式：跑步、爬山、游泳，新：跑步、爬山、游泳；point字段为3,4,5,19,20,21。
     */
    int RUN = 3;
    /**
     * Each constant is one of the point values listed in the comment above and is grouped by the
     * SportType annotation below.
     */
    int CLIMB = 4;
    int SWIM = 5;
    int NEW_RUN = 19;
    int NEW_CLIMB = 20;
    int NEW_SWIM = 21;

    @IntDef({RUN,CLIMB,SWIM,NEW_RUN,NEW_CLIMB,NEW_SWIM})
    @Retention(RetentionPolicy.SOURCE)
    @interface SportType{}

    Single<Integer> getSportAims();

    Single<String> setSportAims(int sportAims);

    /**
     * Takes the same arguments as parseWeatherCode but returns an int code instead of a String.
     */
    int getWeatherJsonCode(Context context, String address, String key);

    String parseWeatherCode(Context context, String address, String key);

    /**
     * Pairs with onDfuStart, so progress callbacks can be detached.
     */
    void unregisterDfuProgressListener();
}
