/*
 * Contract for commands sent to a watch and for listeners on its events, merging ComponentService
 * with the packaged-data call and type codes of BlePrivateComponentService. One-shot requests
 * return RxJava Single values, mostly String replies, while continuous events come back as
 * Observable streams. The constants give watch modes and sport codes. The two source-retention
 * annotations next to them have no members, so nothing at compile or run time ties an int argument
 * to those constants.
 */
package com.obteto.core.component.protocol.ble;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.model.api.MessageType;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * All three interfaces in this hierarchy carry the same Component value and the Protocol layer, so
 * they share one component name and layer.
 */
@Component(value = "com.obteto.protocol.ble.BleProtocolComponent")
@Layer(value = "Protocol")
public interface BleProtocolProxyService extends
        ComponentService, BlePrivateComponentService {

    /**
     * Mode codes 0x01 and 0x02 sit below the sport codes 0x03 to 0x05, so none of these small hex
     * codes collide.
     */
    public static final int POWER_SAVE_MODE = 0x01;

    public static final int GREEN_MODE = 0x02;

    // 手表运动模式的定义
    public static final int RUN = 0x03;

    public static final int CLIMB = 0x04;

    /**
     * Newer sport codes are decimal 19, 20 and 21, that is 0x13 to 0x15, so they never equal the
     * older RUN, CLIMB or SWIM values.
     */
    public static final int NEW_RUN = 19;

    public static final int NEW_CLIMB = 20;

    public static final int SWIM = 0x05;

    public static final int NEW_SWIM = 21;

    /**
     * Empty annotations with SOURCE retention: the compiler discards them and they do not limit
     * which int a caller passes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WatchMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SportType {
    }

    /**
     * The Single delivers one String result or one error, and the boolean selects the binding
     * variant of the request.
     */
    public Single<String> authorization(boolean isBinding);

    /**
     * Returns an Observable rather than a Single, so one file path can yield several String
     * emissions before the stream ends.
     */
    public Observable<String> startOTA(String filePath);

    /**
     * 全功能测试模式下的指令
     */
    public Single<Integer> setTestMode(boolean isFlag);

    /**
     * 设置名称
     */
    public Single<String> setBleName(String name);

    /**
     * 设置手表看到的时间
     */
    public Single<String> setWatchTime(Date date);

    /**
     * 时间矫正模式
     */
    public Single<String> timeCorrectionMode(boolean isFlag);

    /**
     * 定时时间心跳
     */
    public Single<String> timeHeartbeat();

    /**
     * 进入DFU
     */
    public Single<String> intoDfu();

    /**
     * 手表获取电量
     */
    public Single<String> reqElectricity();


    /**
     * 大屏获取当前温度
     */
    public Single<String> setWeather(int weather, int temperature, int max,
                                     int min);

    /**
     * 大屏获取当前温度
     */
    public Single<String> setFromWeather(int weather, int weatherType,
                                         int temperature, int centigrade);

    /**
     * The older alarm setter passes the open state as an int plus one hours value, while
     * setAlarmSetting2 takes an alarm id, a boolean open flag and an int repeat instead.
     */
    public Single<String> setAlarmSetting(int count, int isOpen, boolean repeat, int hours);

    public Single<String> setAlarmSetting2(int alarmId, int type, boolean isOpen, int repeat, boolean isShow, int times);

    /**
     * 运动状态变化监听
     */
    public Observable<String> setRunChangeListener();

    /**
     * 电话监听
     */
    public Observable<Boolean> setPhoneListener();

    /**
     * 查找手机监听
     */
    public Observable<String> setSearchPhoneListener();

    /**
     * 步数改变
     */
    public Observable<Integer> setStepChangeListener();

    /**
     * 音乐音量控制
     */
    public Observable<Integer> setMusicVolumeListener();

    /**
     * 音乐上下曲控制
     */
    public Observable<Integer> setMusicUpDownListener();

    /**
     * 音乐播放停止
     */
    public Observable<Integer> setMusicPlayPauseListener();

    /**
     * UV指数
     */
    public Single<String> reqUVLevel();

    /**
     * 手表同步睡眠数据
     */
    public Single<String> reqSleepDataForWatch();

    /**
     * 拍照取景
     */
    public Observable<String> setCameraListener();

    /**
     * 拍照
     */
    public Single<String> cameraMode(boolean isOpen);

    /**
     * 定时心跳
     */
    public Single<String> cameraHeartbeat();

    /**
     * 读取手表语言时间单位
     */
    public Single<String> getLanguageAndTime();

    /**
     * SN码读取
     *
     * @return sn码
     */
    public Single<String> reqSNCode();

    /**
     * 读取手表时间
     */
    public Single<String> getWatchTime();

    /**
     * 获取各种测试结果
     */
    public Single<String> getTestList();

    /**
     * //通知 短信，电话，闹钟，未接电话，wechat，来电，QQ等
     *
     * @param isOpen
     */
    public Single<String> notify(long isOpen);

    /**
     * //取消通知
     *
     * @param isOpen
     */
    public Single<String> cancelNotify(long isOpen);

    /**
     * One-shot Single request; the Observable of the same name below is a separate subscription
     * for later emissions.
     */
    public Single<String> setStateSynchronization();

    public Observable<String> createStateSynchronizationListener();

    /**
     * APP 端设置手表 语言、公制、时间
     */
    public Single<String> setLanguageAndTime(int languageType, int timeUnit);

    /**
     * 睡眠数据解析
     */
    public Single<String> reqSleepPackageData();

    /**
     * 新版睡眠数据解析
     */
    public Single<String> reqSleepPackageNewData();

    /**
     * 读取功能开关状态
     */
    public Single<String> getFunctionSwitchStatus();

    /**
     * Function id and switch value are raw ints with no declared range, and the read side,
     * getFunctionSwitchStatus, returns only a String.
     */
    public Single<String> setFunctionSwitch(int functionId, int functionSwitch);

    public Single<String> getSystemSetting2();

    /**
     * Writes one int value addressed by index and num, and getSystemSetting2 reads it back as a
     * single String.
     */
    public Single<String> setSystemSetting2(int index, int num, int value);

    /**
     * 读取静音模式信息
     */
    public Single<String> getNotDisturbStatus();

    public Single<String> setNotDisturbStatus(Date start, Date end, boolean circulate);

    /**
     * 发送消息
     */
    public Single<String> setMessageDetail(int id, int length, byte[] MsgBytes);

    /**
     * Java picks these overloads by argument count: pass a total only with the three-argument
     * form. Cancelling takes a MessageType plus a daySerialNumber.
     */
    public Single<String> setMessageDetail2(MessageType messageType, String content);

    public Single<String> setMessageDetail2(MessageType messageType, int total, String content);

    public Single<String> setMessageDetail2Cancel(MessageType messageType, int daySerialNumber);

    /**
     * notify2 and cancelNotify2 choose the message kind by MessageType, while notify and
     * cancelNotify above take a long.
     */
    public Single<String> notify2(MessageType messageType);

    public Single<String> cancelNotify2(MessageType messageType);

    public Observable<Integer> setAlarmListener();

    public Observable<String> setTimeGetListener();

    public Observable<Integer> setOnTimeGet2Listener();

    /**
     * mode is a plain int, and nothing in the signature ties it to the WatchMode or SportType
     * constants.
     */
    public Single<String> reqScenePackageData(int mode);

    public Single<String> sportScenes(boolean isOpen);

    public Single<String> climbScene(boolean isOpen);

    public Single<String> setTimePosition(int digits, int seconds, int minute, int status);

    public Single<String> specialEvent(int startOrPause, int step, int number, int alignment);

    public Single<String> setPersonalMsg(int type, int weight, int height, int age);

    public Single<String> setMcuTime(int i, Date date);

    public Single<String> runScene(boolean isOpen);


    /**
     * Takes an int rather than a boolean, so the signature admits more than two states.
     */
    public Single<String> setGreenModeAndPowerSaveMode(int isOpen);

    public Single<String> setPointerTest(int index, boolean clockWise, boolean enable, int angle);

    public Single<String> setLEDTest(int r, int g, int b);

    public Single<String> setOLEDTest(int r, int g);

    public Single<String> setMotorTest(boolean isOpen);

    public Single<String> setSubjectTest(boolean isOpen, int num, int num_count);

    public Single<String> setAutoTest(boolean isOpen);

    public Single<String> setButtonInfo();

    public Single<String> pairH001();

    /**
     * The only method here that returns void: no Single or Observable comes back, so no result or
     * error reaches the caller through Rx.
     */
    public void putDeviceName(String name);

    public Observable<String> createEnvironmentTemperatureListener();

    public Observable<String> createBodyTemperatureListener();

    public Observable<Integer> createHeartRateListener();

    public Observable<String> createButtonCountListener();

    public Single<String> runDateUpdate(boolean isOpen);

    public Single<Integer> getSportAims();

    public Single<String> setSportAims(int sportType);

    public Single<String> getAlarmSetting2(int id);

    public Single<String> getAlarmSetting(int id);

    public Single<Long> getButtonTestTimes(int id);

    public Single<String> setDisConnectRemind(boolean isOpen);

    public Single<Boolean> getDisConnectStatus();

    public Single<String> getNotifySwitchStatus();

    public Single<String> setNotifySwitch(long notifySwitch);

    /**
     * Nineteen int flags in a fixed order; swapping two still compiles, so each call must follow
     * this parameter order exactly.
     */
    public Single<String> setNotifySwitch2(int call, int sms, int wechat, int line, int skype, int whatsapp, int qq, int messenger, int instagram, int linkedin, int twitter, int snapchat, int app,
                                           int viber, int tinder, int kakaotalk, int google, int other, int email);

    public Single<Integer> onDayStep();

    public Single<String> setSNCodeClient(int ledColor, byte[] bytes);

    public Single<String> setTimePositionSmall(int position,int s);

    public Single<String> setNotDisturbSwitch(boolean checked);

    public  Single<Boolean> getNotDisturbSwitch();

    public Single<String> getSNCodeClient();

    public Single<String> setShockSetting(int indexStart,int secondStart,int numberStart, int indexEnd,int secondEnd);

    public Single<String> getAutoTestBloodPressureTime();

    /**
     * Two hour and minute pairs, h1:m1 and h2:m2, then the on flag; the signature checks no
     * ranges.
     */
    public Single<String> setAutoTestBloodPressureTime(int h1,int m1,int h2,int m2,boolean isOpen);
    public Single<String> getLongSitStatus();

    public Single<Boolean> getLongSitSwitch();
    public Single<String> setLongSitSwitch(boolean isOpen);
    /**
     * Four Date values and an int setTime go in one call, while getLongSitStatus and
     * getLongSitSwitch read the state back separately.
     */
    public Single<String> setLongSitStatus( Date dateSingle1, Date dateSingle2,  Date dateSingle3,  Date dateSingle4,int setTime);

    public Observable<String> createLocalCoordinatesListener();

    /**
     * A float keeps about seven significant digits, so a longitude such as 113.123456, with nine
     * digits, loses its last places in the argument.
     */
    public Single<String> setLocalCoordinatesSetting(float latitude,float longitude);

    public Observable<String> createWeatherListener();

    public Single<String> setBloodPressureHeartPackage();

    public Observable<String> bloodPressureResult();

    public Single<String> setBloodPressureCalibration(int hig,int low,int hearRate);

    public Observable<String> createBloodPressureCalibrationResult();

    public Single<String> setAirPressureCalibration(int airPressure,int height);

    public Observable<String> createAutoTestListener();

    public Observable<String> createAutoTestSubjectListener();

    /**
     * Pairs with the Observable from createCallSensorDataUploadListener, which is subscribed to on
     * its own.
     */
    public Single<String> callSensorDataUpload(int type, boolean isOpen);

    public Observable<String> createCallSensorDataUploadListener();

    public Single<String> getHistoryRun();

    public Single<String> getCurrentHeartRate();

    public Single<String> getInfraredTemperatureAlarmStatus();


    public Single<String> getEnvironmentTemperatureAlarmStatus();

    /**
     * Historic heart rate comes back as an Integer, while getCurrentHeartRate above returns a
     * String, so the two results are handled differently.
     */
    public Single<Integer> getHistoryHeartRate();


    /**
     * Min and max thresholds are floats and the signature enforces no order, so a call with min
     * greater than max still compiles.
     */
    public Single<String> setInfraredTemperatureAlarmSetting(boolean isOpen, float infraredTemperatureAlarmMin, float infraredTemperatureAlarmMax);

    public Single<String> setEnvironmentTemperatureAlarmSetting(boolean isOpen,float environmentTemperatureAlarmMin,float environmentTemperatureAlarmMax);

    /**
     * Though named as a setter, it returns a Single<Float>: one numeric reading or an error.
     */
    public Single<Float> setInfraredTemperatureMeasure();

    public Single<String> getFirmwareVersion();


    public Single<Boolean> getBloodPressureCalibrationStatus();

    public Single<Boolean> setBloodPressureMeasureScene(boolean isOpen);

    /**
     * status is an int, unlike runDateUpdate above, which takes a boolean isOpen.
     */
    public Single<String> runDateUpdateTime(int status);
    public Single<String> swimScene(boolean isOpen);

}
