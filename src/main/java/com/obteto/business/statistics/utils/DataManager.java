/*
 * Builds, stores and uploads usage statistics records. collectionData fills an UploadDataBean from
 * the app, phone, BLE device, login and location services and saves it through StatisticsDB.
 * uploadStatisticsData later reads every stored row, drops expired or user-less ones, converts the
 * rest to UploadDataBean2, sends them as one JSON array and deletes the rows it read once the
 * upload succeeds. START_TIME_KEY in shared preferences is shared with AppStateListener and
 * StatisticsBussinessComponent: it marks the start of the current usage period, is read for the
 * use time and is reset after each save.
 */
package com.obteto.business.statistics.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LocationBusinessComponentService;
import com.obteto.business.component.entity.location.LocationEntity;
import com.obteto.business.statistics.StatisticsBussinessComponent;
import com.obteto.business.statistics.broadcastrReceiver.WiFiReceiver;
import com.obteto.business.statistics.db.StatisticsDB;
import com.obteto.business.statistics.model.Option;
import com.obteto.business.statistics.model.UploadDataBean;
import com.obteto.business.statistics.model.UploadDataBean2;
import com.obteto.core.KernelHelper;
import com.obteto.core.util.ApplicationUtils;
import com.obteto.core.util.SpUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept as a single lazily created instance so the registered Wi-Fi receiver is tracked in one
 * place.
 */
public class DataManager {

    private static DataManager dataManager;
    private static final int GET_STARTNUMS = 1;
    private static final int CLEAN_STARTNUMS = 2;
    /**
     * Non-null once registered, so the null check stops a second registration.
     */
    private WiFiReceiver wiFiReceiver;
    /**
     * Preference keys for the cached coordinates and the time each one was saved.
     */
    private static final String SAVE_LATITUDE = "save_latitude";
    private static final String SAVE_LONGITUDE = "save_longitude";
    private static final String SAVE_LONGITUDE_TIME = "save_longitude_time";
    private static final String SAVE_LATITUDE_TIME = "save_latitude_time";

    public static DataManager getInstance() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    /** Registers the WiFiReceiver once, so stored records are uploaded when the phone joins Wi-Fi. */
    public void registerWiFiReceiver(Context context) {
        if (wiFiReceiver == null) {
            wiFiReceiver = new WiFiReceiver();
            context.getApplicationContext().registerReceiver(wiFiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void dataCollection(Context context) {
        collectionData(context);
    }

    /**
     * Every value is read at call time. getPackageInfo can throw NameNotFoundException, in which
     * case nothing is saved and START_TIME_KEY keeps its old value.
     */
    private void collectionData(final Context context) {
        UploadDataBean bean = new UploadDataBean();
        try {
            bean.setSaveTime(System.currentTimeMillis());
            bean.setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            bean.setBoundTime(getBindTime(context));
            bean.setEquipmentModel(KernelHelper.getInstance().getBleUtilComponentService().getDeviceMessage());
            bean.setEquipmentType(1);
            bean.setFirmwareId(KernelHelper.getInstance().getBleProtocolComponentService()
                    .getDeviceNumber());
            bean.setFirmwareVersion(BusinessHelper.getInstance().getDeviceBusinessComponentService().getSPFirmwareVersion());
            bean.setImei(getDeviceId(context));
            bean.setLatitude(getGpsInfoLatitude(context));
            bean.setLoginTime(getLoginTime());
            bean.setLongitude(getGpsInfoLongitude(context));
            bean.setPhoneLanguage(GetSystemInfoUtil.getPhoneLanguage(context));
            bean.setPhoneModel(GetSystemInfoUtil.getSystemModel());
            bean.setPhoneType(GetSystemInfoUtil.getDeviceBrand());
            bean.setPhoneVersion(GetSystemInfoUtil.getSystemVersion());
            bean.setPlaceId(getChannelId(context));
            bean.setProjectId(getProjectNo(context));
            bean.setSn(KernelHelper.getInstance().getBleProtocolComponentService().getSNCode());
            bean.setStartUpNum(StartupTimesMannager());
            bean.setUserId(getUserId(context));
            // Use time is computed here, before START_TIME_KEY is reset below, so it covers the
            // period since the last foreground change or save.
            bean.setUserTime(getUseTime(context));
            // "1" marks a visitor and "0" a logged-in user.
            bean.setUserType(BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor() ?"1":"0");

            StatisticsDB.getInstance(context).getStatisticsDataDao().save(bean);
            // Resetting after the save starts the next usage period, so two saves in a row don't
            // count the same time twice.
            SpUtils.putLong(context, StatisticsBussinessComponent.START_TIME_KEY, System.currentTimeMillis());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * A user id of -1 from the login service means no user is logged in, so the visitor id is used
     * instead.
     */
    private long getUserId(Context context) {
        long userId;
        if (BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId() == -1){
            userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getVisitorId(context);
        }else {
            userId = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        }

        return userId;

    }


    /**
     * The DAO reads and deletes here run synchronously on the caller's thread, which
     * allowMainThreadQueries in StatisticsDB permits.
     */
    public void uploadStatisticsData(final Context context) {
        final List<UploadDataBean> lists = StatisticsDB.getInstance(context).getStatisticsDataDao().listAllSatatisticaData();
        List<UploadDataBean2> beanlists = new ArrayList<>();
        if (lists == null || lists.size() == 0) {
            return;
        }

        int size = lists.size();
        for (int i = 0; i < size; i++) {
            // Rows saved more than 86,400,000 ms (24 hours) ago are deleted without being sent;
            // for example, a row saved 25 hours ago is dropped and one saved 23 hours ago is sent.
            if (System.currentTimeMillis() - lists.get(i).getSaveTime() > 24 * 60 * 60 * 1000) {
                StatisticsDB.getInstance(context).getStatisticsDataDao().delete(lists.get(i));
                continue;
            }else if (lists.get(i).getUserId() == -1){
                StatisticsDB.getInstance(context).getStatisticsDataDao().delete(lists.get(i));
                continue;
            }

            // UploadDataBean2 carries the same fields except save time and bound time, so those
            // two stay local.
            UploadDataBean2 uploadDataBean2 = new UploadDataBean2();
            uploadDataBean2.setAppVersion(lists.get(i).getAppVersion());
            uploadDataBean2.setEquipmentModel(lists.get(i).getEquipmentModel());
            uploadDataBean2.setEquipmentType(lists.get(i).getEquipmentType());
            uploadDataBean2.setFirmwareId(lists.get(i).getFirmwareId());
            uploadDataBean2.setFirmwareVersion(lists.get(i).getFirmwareVersion());
            uploadDataBean2.setImei(lists.get(i).getImei());
            uploadDataBean2.setLatitude(lists.get(i).getLatitude());
            uploadDataBean2.setLoginTime(lists.get(i).getLoginTime());
            uploadDataBean2.setLongitude(lists.get(i).getLongitude());
            uploadDataBean2.setPhoneLanguage(lists.get(i).getPhoneLanguage());
            uploadDataBean2.setPhoneModel(lists.get(i).getPhoneModel());
            uploadDataBean2.setPhoneType(lists.get(i).getPhoneType());
            uploadDataBean2.setPhoneVersion(lists.get(i).getPhoneVersion());
            uploadDataBean2.setPlaceId(lists.get(i).getPlaceId());
            uploadDataBean2.setProjectId(lists.get(i).getProjectId());
            uploadDataBean2.setSn(lists.get(i).getSn());
            uploadDataBean2.setStartUpNum(lists.get(i).getStartUpNum());
            uploadDataBean2.setUserId(lists.get(i).getUserId());
            uploadDataBean2.setUserTime(lists.get(i).getUserTime());
            uploadDataBean2.setUserType(lists.get(i).getUserType());

            beanlists.add(uploadDataBean2);
        }

        Gson gson = new Gson();
        // If every row was dropped, no request is made.
        if (beanlists.size() == 0){
            return;
        }

        String json = gson.toJson(beanlists);
        Log.d("上传的json", json);

        // The full list read above is passed on, including the rows already deleted in the loop.
        uploadData(json, context, lists);
    }

    /**
     * On success, each row read at the start is deleted by primary key. Rows already removed match
     * nothing, and rows saved after the read stay for the next upload. On error the rows stay and
     * are retried by a later call until they pass the 24-hour limit.
     */
    private void uploadData(String json, final Context context, final List<UploadDataBean> lists) {
        BusinessHelper.getInstance().getStatisticsBusinessComponentService().uploadStatisticsData(json).subscribeWith(new DisposableSingleObserver<String>() {

            @Override
            public void onSuccess(String value) {
                for (UploadDataBean listInfo : lists) {
                    StatisticsDB.getInstance(context).getStatisticsDataDao().delete(listInfo);

                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("上传统计数据 error", String.valueOf(e.getMessage()));

            }
        });

    }

    /**
     * Returns the seconds since START_TIME_KEY, clamped to one day. For example, 10 minutes is
     * 600,000 ms, which gives 600. A result that is zero, negative, or 86,400 or more becomes
     * 86,400.
     */
    private long getUseTime(Context context) {

        long startTime = SpUtils.getLong(context, StatisticsBussinessComponent.START_TIME_KEY);
        long currentTimeMillis = System.currentTimeMillis();
        long time = currentTimeMillis - startTime;
        time = time / 1000;
        if (time <= 0 || time >= 24 * 60 * 60) {
            time = 24 * 60 * 60;
        }
        return time;
    }

    /**
     * 获取project_id
     */
    private String getProjectNo(Context context) {
        return ApplicationUtils.getProjectId(context);
    }

    /**
     * 设备打包渠道，这里用buglyId表示
     */
    private long getChannelId(Context context) {
        // A missing id gives 0. Otherwise the string must be a plain long, because Long.parseLong
        // throws NumberFormatException for anything else.
        if (ApplicationUtils.getBuglyId(context) == null) {
            return 0l;
        } else {
            return Long.parseLong(ApplicationUtils.getBuglyId(context));
        }
    }

    /**
     * 获取经度
     */
    private String getGpsInfoLongitude(final Context context) {
        String longitude_s = SpUtils.getString(context, SAVE_LONGITUDE, "0.0");
        // The cached longitude is reused only if one was stored (not the "0.0" default) and it was
        // saved within the last 24 hours.
        if (!longitude_s.equals("0.0") && System.currentTimeMillis() - SpUtils.getLong(context, SAVE_LONGITUDE_TIME) <= 24 * 60 * 60 * 1000) {
            Log.d("经度", "直接取上次数据");
            return SpUtils.getString(context, SAVE_LONGITUDE, "0.0");

        } else {
            // The location request answers asynchronously; its success callback updates
            // Option.DEFAULT_LONGITUDE and the cache for later calls.
            BusinessHelper.getInstance().getLocationBusinessComponentService().requestLocation(new LocationBusinessComponentService.OnLocationListener() {
                @Override
                public void onSuccess(LocationEntity entity) {
                    Option.DEFAULT_LONGITUDE = entity.getLongitude() + "";
                    SpUtils.putString(context, SAVE_LONGITUDE, entity.getLongitude() + "");
                    SpUtils.putLong(context, SAVE_LONGITUDE_TIME, System.currentTimeMillis());
                    Log.d("经度 :", entity.getLongitude() + "");

                }

                @Override
                public void onFail(int code, final String errorInfo) {
                    Log.e("经度 定位错误", errorInfo);
                }
            });
        }

        // Reached right after the request starts, so this call returns whatever
        // Option.DEFAULT_LONGITUDE held before, not the new fix.
        return Option.DEFAULT_LONGITUDE;

    }

    /**
     * 获取纬度
     */
    private String getGpsInfoLatitude(final Context context) {
        // Mirrors getGpsInfoLongitude with its own keys, so when both caches are stale each method
        // starts its own location request.
        String latitude_s = SpUtils.getString(context, SAVE_LATITUDE, "0.0");
        if (!latitude_s.equals("0.0") && System.currentTimeMillis() - SpUtils.getLong(context, SAVE_LATITUDE_TIME) <= 24 * 60 * 60 * 1000) {
            Log.d("纬度", "直接取上次数据");

            return SpUtils.getString(context, SAVE_LATITUDE, "0.0");
        } else {
            BusinessHelper.getInstance().getLocationBusinessComponentService().requestLocation(new LocationBusinessComponentService.OnLocationListener() {
                @Override
                public void onSuccess(LocationEntity entity) {
                    Option.DEFAULT_LATITUDE = entity.getLatitude() + "";
                    SpUtils.putString(context, SAVE_LATITUDE, entity.getLatitude() + "");
                    SpUtils.putLong(context, SAVE_LATITUDE_TIME, System.currentTimeMillis());
                    Log.d("纬度 :", entity.getLatitude() + "");

                }

                @Override
                public void onFail(int code, String errorInfo) {
                    Log.e("纬度 定位错误", errorInfo);
                }
            });
        }

        // As with longitude, the request's result only reaches later calls.
        return Option.DEFAULT_LATITUDE;
    }

    /**
     * 获取Android唯一标识
     */
    private String getDeviceId(final Context context) {
        return ApplicationUtils.getAndroidId(context);
    }

    /**
     * 收集启动时间戳
     */
    public void collectStartTime(final Context context) {
        // Stored in seconds, not milliseconds, under its own key.
        SpUtils.putLong(context, "open_timestamps", System.currentTimeMillis() / 1000);
        Log.d("cnq 启动时间戳", SpUtils.getLong(context, "open_timestamps") + "");
    }

    /**
     * 登录时间（秒）
     */
    public long getLoginTime() {
        // The current time in seconds, not a stored login moment.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 启动次数
     */
    private int StartupTimesMannager() {
        // Every record reports 1.
        return 1;
    }


    /**
     * Every record reports 0.
     */
    private long getBindTime(Context context) {
        return 0;
    }

}
