/*
 * Stores a user's heart-rate samples and ties them to the band and the server, using device type 2
 * and sync type and data number 3. onInstall builds a sync helper whose hooks parse server JSON,
 * save rows, choose local rows by update time through reqLocalList and upload them. It then calls
 * resetModelTimer to restart device polling and, when online, server sync. Band packages are
 * stored by saveDeviceData with the current user, the band's sn, a duration of 120 and the WATCH
 * source. reqHeartRateList syncs a range before a local read filtered by user and source, and
 * reqHeartRateByCondition runs that off the caller's thread.
 */
package com.obteto.model.heart;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.layer.BaseModelLayer;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.model.base.BaseModelDb;
import com.obteto.model.base.BaseModelSyncComponent;
import com.obteto.model.base.HeartRateModelDao;
import com.obteto.model.base.SyncServerModelDataComponent;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 心率: heart rates from the band (one sample every 2 minutes) and from the phone. Polled every
 * 5 minutes and synced as the server's heart-rate data.
 */
public class HeartRateModelComponent extends BaseModelLayer implements HeartRateModelComponentService {

    private static final int DEVICE_DATA_TYPE = 2;
    private static final int SYNC_TYPE = 3;
    private static final int DATA_NUMBER = 3;

    private Context mContext;
    /**
     * Created in onInstall; reqHeartRateList and syncModelTask use it, so they depend on onInstall
     * having run.
     */
    private BaseModelSyncComponent<HeartRateModel> mSyncComponent;

    @Override
    public void onInstall(Context context) {
        mContext = context;
        mSyncComponent = new BaseModelSyncComponent<HeartRateModel>(context) {
            @Override
            protected List<HeartRateModel> convertEntity(String json, long updateTime) {
                List<HeartRateModel> entities = new Gson().fromJson(json, new TypeToken<List<HeartRateModel>>() {
                }.getType());
                for (HeartRateModel entity : entities) {
                    // Server samples lose their id and are stored under the current tag id, with
                    // the sync time as update time.
                    entity.id = 0;
                    entity.userId = KernelHelper.getTagId();
                    entity.updateTime = updateTime;
                }
                return entities;
            }

            @Override
            protected String getSyncKey() {
                // One last-sync key per user, because the tag id is appended.
                return "heart_rate_local_sync_time_" + KernelHelper.getTagId();
            }

            @Override
            protected void insertData(List<HeartRateModel> models) {
                save(models);
            }

            @Override
            protected List<HeartRateModel> reqLocalList(long startTime, long endTime) {
                // The outer class is named because a bare reqLocalList here would call this hook
                // itself and recurse without end.
                return HeartRateModelComponent.this.reqLocalList(startTime, endTime);
            }

            @Override
            public Single<Boolean> uploadLocalData(List<HeartRateModel> datas, long syncTime) {
                // The reply string is ignored and mapped to true; a failed upload surfaces as an
                // error of the Single.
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
        // Timers start only after mSyncComponent exists, since the sync task reads it.
        resetModelTimer();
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

    private HeartRateModelDao getDao() {
        return BaseModelDb.getInstance(mContext).heartRateModelDao();
    }

    @Override
    public HeartRateModel reqLatestHeartRate(long start, long end, long userId, int source) {
        // User and source are passed through as given, unlike reqLocalList, which always uses the
        // current tag id.
        return getDao().reqLatest(start, end, userId, source);
    }

    @Override
    public void save(HeartRateModel heartRateModel) {
        getDao().save(heartRateModel);
    }

    @Override
    public void save(List<HeartRateModel> heartRateModelList) {
        getDao().save(heartRateModelList);
    }

    @Override
    public List<? extends HeartRateModel> reqHeartRateList(long start, long end, long userId, int source) throws Exception {
        // The sync stores fetched rows under the current tag id, while the following query filters
        // by the userId and source passed in. An exception from the sync skips the query.
        mSyncComponent.syncMonthData(start, end);
        return getDao().reqList(start, end, userId, source);
    }

    @Override
    public Single<List<? extends HeartRateModel>> reqHeartRateByCondition(final long start, final long end, final long userId, final int source) {
        // fromCallable defers the sync and query until subscription, and subscribeOn runs them on
        // the io scheduler; a thrown exception becomes an error of the Single.
        return Single.fromCallable(new Callable<List<? extends HeartRateModel>>() {
            @Override
            public List<? extends HeartRateModel> call() throws Exception {
                return reqHeartRateList(start, end, userId, source);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public List<HeartRateModel> reqLocalList(long start, long end) {
        // Rows are selected by update time for the current tag id; the sync helper calls this to
        // pick rows to upload.
        return getDao().reqListByUpdateTime(start, end, KernelHelper.getTagId());
    }

    @Override
    public long moveData(long oldUserId, long newUserId) {
        return getDao().moveData(oldUserId, newUserId);
    }

    @Override
    public void resetModelTimer() {
        // Clearing before starting means repeated calls leave a single set of timers; sync starts
        // only when KernelHelper does not report offline.
        mTimerDisposable.clear();
        startTimerReqDeviceData();
        if (!KernelHelper.isOffline()) {
            startTimerSyncModelData();
        }
    }

    @Override
    protected String getModelTag() {
        return "心率";
    }

    @Override
    protected boolean saveDeviceData(String dataStr) {
        // Malformed JSON throws here, before any sample is saved.
        List<HeartRateModel> entities = new Gson().fromJson(dataStr, new TypeToken<List<HeartRateModel>>() {
        }.getType());
        long updateTime = System.currentTimeMillis() / 1000;
        String sn = KernelHelper.getInstance().getBleProtocolComponentService().getSNCode();
        for (HeartRateModel entity : entities) {
            entity.userId = KernelHelper.getTagId();
            entity.sn = sn;
            entity.dataNumber = DATA_NUMBER;
            // Every band sample gets duration 120, dataNumber 3 and the WATCH source, and one
            // package shares one updateTime in seconds.
            entity.duration = 120;
            entity.dataSource = WATCH;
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
        // A new SyncServerModelDataComponent wraps the shared helper on every call.
        return new SyncServerModelDataComponent<>(mSyncComponent, getModelTag()).syncModelTask();
    }
}
