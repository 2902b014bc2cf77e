package com.obteto.core.component.protocol.ble;

import com.obteto.core.component.protocol.ble.model.UpdateProcessModel;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Component(value = "com.obteto.protocol.ble.BleProtocolComponent")
@Layer(value = "Protocol")
public interface BleProtocolComponentService extends BleProtocolProxyService {
    /**
     * Inlined into callers as a compile-time constant, so a new value needs them recompiled.
     */
    String VERSION_NAME = "1.0.0";

    // 协议C001
    public static final int PROTOCOL_C001 = 1;

    // 协议C007
    public static final int PROTOCOL_C007 = 2;

    // 协议定义
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtocolType {
    }

    /**
     * 获取手表的协议类型
     *
     * @return ProtocolType
     */
    int getProtocolType();

    /**
     * 检查授权
     */
    boolean isAuthorized();

    /**
     * 添加授权监听
     *
     * @param listener
     */
    void addDeviceAuthStateChangeListener(DeviceAuthStateChangeListener listener);

    /**
     * 移除授权监听
     *
     * @param listener
     */
    void removeDeviceAuthStateChangeListener(DeviceAuthStateChangeListener listener);

    /**
     * 通过名称获取蓝牙设备
     *
     * @param name
     */
    Single<String> reqDeviceMacByName(String name);

    /**
     * Can emit many results while searching, unlike the one-shot Single calls nearby.
     */
    Observable<String> startSearchDevice();

    /**
     * 实现连接设备
     *
     * @param mac 设备mac地址
     */
    Single<String> connectDevice(String mac);


    /**
     * 初始化蓝牙服务
     */
    void onBleInitialization();

    /**
     * 获取蓝牙远程接口
     *
     * @return remote
     */
    BleProtocolProxyService getBleProtocolProxyService();

    /**
     * 获取设备相关
     */
    boolean haveUV();

    /**
     * Each capability flag below is its own query, and no flag's answer implies another's.
     */
    boolean haveSleepDataForWatch();

    boolean algorithmSetting();

    boolean environmentTemp();  //环境温手表

    boolean altitude();        //海拔

    boolean airPressure();     //气压

    boolean bloodPressure();   //血压

    boolean latitudeSetting(); //经纬

    boolean locationSetting(); //位置

    boolean geomagnetic();     //地磁

    boolean climbSetting();    //大屏爬山功能

    /**
     * Old and New variants are separate queries, so a watch may answer true to one and false to
     * the other.
     */
    boolean climbNewSetting();    //新大屏爬山功能

    boolean runSetting();      //大屏跑步功能

    boolean runNewSetting();      //新协议大屏跑步功能

    boolean savePowerMode(); //省电模式，手表在电量不足5%的时候进入。

    boolean bodyTemp();        //体温

    boolean haveAltitudeCalibration();  //海拔校正

    boolean haveBloodPressureCalibration();  //血压校正

    /**
     * heartRate and haveHeartRate are distinct methods and may be implemented to answer
     * differently.
     */
    boolean heartRate();       //心率

    boolean shakeRefuse();    //晃动拒接

    boolean haveHeartRate();      //心率

    boolean pressureIndex(); //气压温度为海拔校正所用

    boolean greenMode();//绿古

    boolean raiseLight();//抬腕亮屏

    boolean haveWatchbandWarn();//-手表带程序-防丢报警

    boolean metricUnit();               //公英制(imperial英制 metric公制) 首页公里英里

    boolean timeUnit();               //12h/24h时间单位

    boolean temperatureUnit();   //摄氏度，华氏度

    boolean watchLanguage();     //手表语言阿

    boolean weatherSetting();         //天气功能

    boolean sunRiseSunDown();     //日出日落

    boolean musicControl();           //音乐播放控制

    /**
     * 获取设备蓝牙名称
     */
    String getDeviceName();

    /**
     * 获取设备mac地址
     */
    String getDeviceNumber();

    /**
     * 获取设备mac地址
     *
     * @return 只对部分手表生效 其他忽略
     */
    String getDeviceNumberNew();

    /**
     * 获取设备sn码
     */
    String getSNCode();

    /**
     * 最小表盘数量
     */
    int getSmallCount();

    /**
     * 指针数量
     */
    int pointerNumber();

    /**
     * 是否有指针
     */
    boolean havePointer();

    /**
     * 手表图片
     */
    String watchPicture();

    /**
     * APP端更新固件
     *
     * @param filePath 固件位置
     * @return 0：未开始 1：更新中 2：更新进度 3：更新完成
     */
    Observable<UpdateProcessModel> updateFirmware(String filePath);

    /**
     * APP启动下载并升级
     *
     * @return 0：未开始 1：更新中 2：更新进度 3：更新完成
     */
    Observable<UpdateProcessModel> updateFirmwareWithDownload(String url);

    /**
     * OTA类型
     */

    public static final int OTA_TYPE_NORMAL = 1;

    /**
     * OTA types run 1 to 6 without gaps; OTAType below is source-only and lists none of them.
     */
    public static final int OTA_TYPE_DFU = 2;

    public static final int OTA_TYPE_AMBIQ = 3;

    public static final int OTA_TYPE_NEW_DFU = 4;

    public static final int OTA_TYPE_C001 = 5;

    /**
     * NULL is 6, not 0, so an int left at its default 0 matches no OTA type.
     */
    public static final int OTA_TYPE_NULL = 6;


    // 协议定义
    @Retention(RetentionPolicy.SOURCE)
    public @interface OTAType {
    }

    /**
     * 获取OTA类型
     */
    int getOTAType();

    /**
     * 是否支持新闹钟模式
     */
    boolean newAlarm();

    /**
     * sleepNewFirmware, sleepFirmware and sleepApp are separate answers, and more than one may be
     * true at once.
     */
    boolean sleepNewFirmware(); //年度睡眠  用睡眠通用  数据更新

    boolean sleepFirmware(); //睡眠的三层  用同步睡眠  数据更新

    boolean sleepApp(); //用同步睡眠  数据更新

    boolean nfcCard();//NFC卡片个数

    boolean juristicSetting();//适用地区

    /**
     * 是否支持秒针设置
     */
    boolean haveSecondHand();

    /**
     * 是否支持语言和时间设置
     */
    boolean haveLanguageAndTime();

    /**
     * 是否支持UV设置
     */
    boolean uvMeasure();

    /**
     * 是否支持串口信息显示
     */
    boolean haveMessageDetails();

    /**
     * 是否支持系统设置
     */
    public boolean haveSystemSetting();

    /**
     * 传感器校准
     */
    public boolean shockLevel();

    /**
     * 是否支持新闹钟
     */
    public boolean haveNewAlarm();


    /**
     * @return 无用当动态获取数量后，
     */
    public int dialNumber();

    /**
     * 是否支持表盘调控
     */
    public boolean haveWatchMode();

    /**
     * 是否支持天气
     */
    public boolean haveWeather();

    /**
     * 是否支持日出日落
     */
    public boolean haveSunRiseDown();

    /**
     * Swim flags follow the same pattern: the New variant is queried on its own.
     */
    public boolean swimSetting();

    public boolean swimNewSetting();

    public boolean userInfo();

    /**
     * messageDetail and messageDetail2 are separate checks with no link between them here.
     */
    public boolean messageDetail();

    public boolean messageDetail2();
}
