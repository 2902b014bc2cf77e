/*
 * Keeps a user's blood-pressure readings in the local database and links them to the band and the
 * server. onInstall first builds a sync helper whose hooks parse server JSON, save rows, pick
 * local rows by update time and upload them. It then clears running timers and starts device
 * polling, plus server sync unless KernelHelper reports offline. Band data goes through
 * saveDeviceData, which stamps each reading with the current user, the band's sn and the write
 * time. reqBloodPressureList syncs the requested range with the server before querying local rows.
 */
package com.obteto.model.blood.pressure;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.layer.BaseModelLayer;
import com.obteto.core.component.model.blood.pressure.BloodPressureEntity;
import com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.model.base.BaseModelDb;
import com.obteto.model.base.BaseModelSyncComponent;
import com.obteto.model.base.BloodPressureModelDao;
import com.obteto.model.base.SyncServerModelDataComponent;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 血压: measurements from the band and entered by hand. Polled every 5 minutes (and on demand)
 * and synced as the server's blood-pressure data.
 */
public class BloodPressureModelComponent extends BaseModelLayer implements BloodPressureModelComponentService {

    /**
     * Passed to the band's reqPackageData and returned by getReqDeviceDataType to choose which
     * package is read.
     */
    private static final int DEVICE_DATA_TYPE = 6;
    /**
     * Sent as the data type in each upload and returned by getUserSyncType.
     */
    private static final int SYNC_TYPE = 6;
    /**
     * Stamped into dataNumber of every stored reading and reported to the sync helper.
     */
    private static final int DATA_NUMBER = 6;

    private Context mContext;
    /**
     * Created in onInstall and used by reqBloodPressureList and syncModelTask, so onInstall must
     * run before either.
     */
    private BaseModelSyncComponent<BloodPressureEntity> mSyncComponent;

    @Override
    public void onInstall(Context context) {
        mContext = context;
        mSyncComponent = new BaseModelSyncComponent<BloodPressureEntity>(context) {
            @Override
            protected List<BloodPressureEntity> convertEntity(String json, long updateTime) {
                List<BloodPressureEntity> entities = new Gson().fromJson(json, new TypeToken<List<BloodPressureEntity>>() {
                }.getType());
                for (BloodPressureEntity entity : entities) {
                    // Server rows drop their id and take the current user and the given sync time,
                    // so they are stored as this user's rows with that time as update time.
                    entity.id = 0;
                    entity.userId = KernelHelper.getTagId();
                    entity.updateTime = updateTime;
                }
                return entities;
            }

            @Override
            protected String getSyncKey() {
                // The key carries the user id, so each user keeps a separate last-sync time.
                return "blood_pressure_local_sync_time_" + KernelHelper.getTagId();
            }

            @Override
            protected void insertData(List<BloodPressureEntity> models) {
                save(models);
            }

            @Override
            protected List<BloodPressureEntity> reqLocalList(long startTime, long endTime) {
                // Rows are chosen by when they were written, not by measurement time, so the
                // window picks what changed locally.
                return getDao().reqListByUpdateTime(startTime, endTime, KernelHelper.getTagId());
            }

            @Override
            public Single<Boolean> uploadLocalData(List<BloodPressureEntity> datas, long syncTime) {
                // Any reply string counts as success; a failed request reaches the caller as an
                // error of the Single instead.
                return KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class)
                        .uploadModelData(SYNC_TYPE, new Gson().toJson(datas), KernelHelper.getTagId(), syncTime)
                        .map(new Function<String, Boolean>() {
                            @Override
                            public Boolean apply(String s) throws Exception {
                                return true;
                            }
                        });
            }

            @Override
            protected int getModelDataNumber() {
                return DATA_NUMBER;
            }

            @Override
            protected int getUserSyncType() {
                return SYNC_TYPE;
            }

            @Override
            public long getLastUpdateTime() {
                return getDao().reqLastUpdateTime(KernelHelper.getTagId());
            }
        };
        // Clearing first stops timers left from an earlier install, so a repeated onInstall does
        // not poll twice. The sync helper is built before this because the timer tasks use it.
        mTimerDisposable.clear();
        startTimerReqDeviceData();
        if (!KernelHelper.isOffline()) {
            startTimerSyncModelData();
        }
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
        mTimerDisposable.clear();
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    private BloodPressureModelDao getDao() {
        return BaseModelDb.getInstance(mContext).bloodPressureModelDao();
    }

    /**
     * Reads the band's blood-pressure package now and stores it; emits the package.
     */
    @Override
    public Single<String> reqBloodPressurePackage() {
        // observeOn moves the parsing and database write onto the io scheduler; the package string
        // is then passed on unchanged.
        return KernelHelper.getInstance().getBleProtocolComponentService().reqPackageData(DEVICE_DATA_TYPE)
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        saveDeviceData(s);
                        return s;
                    }
                });
    }

    @Override
    public void save(BloodPressureEntity bloodPressureEntity) {
        getDao().save(bloodPressureEntity);
    }

    @Override
    public void save(List<BloodPressureEntity> bloodPressureEntityList) {
        getDao().save(bloodPressureEntityList);
    }

    @Override
    public void save(int systolicPressure, int diastolicPressure, long time, int dataSource) {
        BloodPressureEntity entity = new BloodPressureEntity();
        entity.highPressure = systolicPressure;
        entity.lowPressure = diastolicPressure;
        entity.time = time;
        entity.dataSource = dataSource;
        entity.userId = KernelHelper.getTagId();
        entity.dataNumber = DATA_NUMBER;
        // updateTime is stored in seconds (milliseconds divided by 1000), matching saveDeviceData,
        // while time is stored as passed.
        entity.updateTime = System.currentTimeMillis() / 1000;
        save(entity);
    }

    @Override
    public List<? extends BloodPressureEntity> reqBloodPressureList(long start, long end) throws Exception {
        // Syncing first lets the local query include server rows. An exception from the sync
        // propagates and skips the local read.
        mSyncComponent.syncMonthData(start, end);
        return reqLocalBloodPressureList(start, end);
    }

    @Override
    public List<BloodPressureEntity> reqLocalBloodPressureList(long start, long end) {
        return getDao().reqList(start, end, KernelHelper.getTagId());
    }

    @Override
    public long moveData(long oldUserId, long newUserId) {
        return getDao().moveData(oldUserId, newUserId);
    }

    @Override
    protected String getModelTag() {
        return "血压";
    }

    @Override
    protected boolean saveDeviceData(String dataStr) {
        // Malformed JSON throws before anything is saved. All readings of one package share one
        // updateTime and the band's current sn.
        List<BloodPressureEntity> entities = new Gson().fromJson(dataStr, new TypeToken<List<BloodPressureEntity>>() {
        }.getType());
        long updateTime = System.currentTimeMillis() / 1000;
        String sn = KernelHelper.getInstance().getBleProtocolComponentService().getSNCode();
        for (BloodPressureEntity entity : entities) {
            entity.userId = KernelHelper.getTagId();
            entity.sn = sn;
            entity.dataNumber = DATA_NUMBER;
            // dataSource is fixed at 2 for band data, whereas the manual save takes it from the
            // caller.
            entity.dataSource = 2;
            entity.updateTime = updateTime;
        }
        save(entities);
        return true;
    }

    @Override
    protected int getReqDeviceDataType() {
        return DEVICE_DATA_TYPE;
    }

    @Override
    protected Single<Boolean> syncModelTask() {
        // Each call wraps the shared sync helper in a new SyncServerModelDataComponent.
        return new SyncServerModelDataComponent<>(mSyncComponent, getModelTag()).syncModelTask();
    }
}
