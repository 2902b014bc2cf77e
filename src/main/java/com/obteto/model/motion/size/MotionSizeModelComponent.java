/*
 * Keeps one user's five-minute motion rows in the local database and fills it from two sides. A
 * device timer feeds saveDeviceData, which parses the band's JSON and stamps each row. A server
 * sync runs through an anonymous BaseModelSyncComponent that downloads, converts and stores rows
 * and uploads local ones. Rows are read and written under KernelHelper.getTagId(), so changing
 * that id changes the data set. onInstall must run before the timers or queries: it sets the
 * context getDao needs and builds the sync component that syncModelTask and reqMotionSizeList use.
 */
package com.obteto.model.motion.size;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.layer.BaseModelLayer;
import com.obteto.core.component.model.motion.MotionSizeEntity;
import com.obteto.core.component.model.motion.MotionSizeModelComponentService;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.model.base.BaseModelDb;
import com.obteto.model.base.BaseModelSyncComponent;
import com.obteto.model.base.MotionSizeModelDao;
import com.obteto.model.base.SyncServerModelDataComponent;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 运动量: the band's five-minute motion amounts (its sleep package), the input of the sleep
 * analysis. Polled every 5 minutes and synced as the server's action-range data.
 */
public class MotionSizeModelComponent extends BaseModelLayer implements MotionSizeModelComponentService {

    /**
     * Type id for the base layer's device request, returned by getReqDeviceDataType.
     */
    private static final int DEVICE_DATA_TYPE = 1;
    /**
     * Used both as the upload type and as the user sync type, so uploads and downloads refer to
     * one data kind on the server.
     */
    private static final int SYNC_TYPE = 2;
    /**
     * Stamped on every row read from the band and also reported to the sync component as this
     * model's data number.
     */
    private static final int DATA_NUMBER = 2;

    private Context mContext;
    private BaseModelSyncComponent<MotionSizeEntity> mSyncComponent;

    @Override
    public void onInstall(Context context) {
        mContext = context;
        // Adapter that plugs this model's parsing, storage and upload into the shared sync flow;
        // it is built on each install, so a repeated onInstall replaces the earlier one.
        mSyncComponent = new BaseModelSyncComponent<MotionSizeEntity>(context) {
            @Override
            protected List<MotionSizeEntity> convertEntity(String json, long updateTime) {
                List<MotionSizeEntity> entities = new Gson().fromJson(json, new TypeToken<List<MotionSizeEntity>>() {
                }.getType());
                for (MotionSizeEntity entity : entities) {
                    // Server rows are saved as new rows. The id is cleared, and owner and update
                    // time are set to the current user and the sync's time rather than what the
                    // server sent.
                    entity.id = 0;
                    entity.userId = KernelHelper.getTagId();
                    entity.updateTime = updateTime;
                }
                return entities;
            }

            @Override
            protected String getSyncKey() {
                // The key includes the tag id, so each user keeps a separate last-sync time.
                return "motion_size_local_sync_time_" + KernelHelper.getTagId();
            }

            @Override
            protected void insertData(List<MotionSizeEntity> models) {
                insertMotionData(models);
            }

            @Override
            protected List<MotionSizeEntity> reqLocalList(long startTime, long endTime) {
                return reqLocalMotionSizeListByUpdateTime(startTime, endTime);
            }

            @Override
            public Single<Boolean> uploadLocalData(List<MotionSizeEntity> datas, long syncTime) {
                // Any reply string from the server counts as success; a failed request reaches the
                // caller as an error, never as false.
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
                return reqLocalLastUpdateTime();
            }
        };
        // Started last, once the sync component exists, because the server timer's task wraps it.
        resetModelTimer();
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
        // Stops both timers; stored rows are kept.
        mTimerDisposable.clear();
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    private MotionSizeModelDao getDao() {
        return BaseModelDb.getInstance(mContext).motionSizeModelDao();
    }

    @Override
    public List<? extends MotionSizeEntity> reqMotionSizeList(long start, long end) throws Exception {
        // The month sync runs synchronously first, so the local query below already sees whatever
        // it stored; if it throws, the query is skipped.
        mSyncComponent.syncMonthData(start, end);
        return reqLocalMotionSizeList(start, end);
    }

    @Override
    public List<MotionSizeEntity> reqLocalMotionSizeList(long start, long end) {
        return getDao().reqList(start, end, KernelHelper.getTagId());
    }

    @Override
    public long reqLocalLastUpdateTime() {
        return getDao().reqLastUpdateTime(KernelHelper.getTagId());
    }

    @Override
    public List<MotionSizeEntity> reqLocalMotionSizeListByUpdateTime(long updateTimeStart, long updateTimeEnd) {
        return getDao().reqListByUpdateTime(updateTimeStart, updateTimeEnd, KernelHelper.getTagId());
    }

    @Override
    public long changeDataUserId(long oldUserId, long newUserId) {
        return getDao().moveData(oldUserId, newUserId);
    }

    @Override
    public void insertMotionData(List<MotionSizeEntity> entityList) {
        getDao().save(entityList);
    }

    @Override
    public void resetModelTimer() {
        // Cleared first, so a repeated reset leaves one device timer and at most one sync timer
        // instead of stacking them.
        mTimerDisposable.clear();
        startTimerReqDeviceData();
        // While offline only the band is polled and nothing is sent to the server.
        if (!KernelHelper.isOffline()) {
            startTimerSyncModelData();
        }
    }

    @Override
    protected String getModelTag() {
        return "运动量";
    }

    @Override
    protected boolean saveDeviceData(String dataStr) {
        List<MotionSizeEntity> entities = new Gson().fromJson(dataStr, new TypeToken<List<MotionSizeEntity>>() {
        }.getType());
        // Seconds, not milliseconds: 12,345,678 ms becomes 12,345.
        long updateTime = System.currentTimeMillis() / 1000;
        // All rows of one batch share this SN and this update time, so one read from the band
        // forms one update-time group for later sync queries.
        String sn = KernelHelper.getInstance().getBleProtocolComponentService().getSNCode();
        for (MotionSizeEntity entity : entities) {
            entity.userId = KernelHelper.getTagId();
            entity.sn = sn;
            entity.dataNumber = DATA_NUMBER;
            // Each row covers 300 seconds, the five-minute slot of one motion amount.
            entity.duration = 300;
            entity.dataSource = 2;
            entity.updateTime = updateTime;
        }
        insertMotionData(entities);
        // Returns true whenever parsing and insertion return; a parse or database error is thrown
        // instead.
        return true;
    }

    @Override
    protected int getReqDeviceDataType() {
        return DEVICE_DATA_TYPE;
    }

    @Override
    protected Single<Boolean> syncModelTask() {
        // A new sync wrapper is built on every run, from the shared sync component and the model
        // tag.
        return new SyncServerModelDataComponent<>(mSyncComponent, getModelTag()).syncModelTask();
    }
}
