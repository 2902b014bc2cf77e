/*
 * Keeps step data for the current user: onInstall creates the processing and sync helpers and
 * starts the timers, and every later call depends on that having run first. Step JSON read from
 * the device goes through saveDeviceData, which stamps each entry and hands the batch to the
 * processing helper for storage and merging. Local queries go straight to the step DAO, filtered
 * by KernelHelper.getTagId() unless a user id is passed in. Server sync is delegated to the sync
 * helper through a fresh SyncServerModelDataComponent on each run.
 */
package com.obteto.model.step;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.step.BaseStepModelComponent;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.model.base.BaseModelDb;
import com.obteto.model.base.SyncServerModelDataComponent;
import com.obteto.model.base.step.StepModelDao;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 计步数据
 */
public class StepModelComponent extends BaseStepModelComponent {

    /**
     * Holds the running timer subscriptions; clear() disposes them but leaves the container
     * usable, so resetModelTimer can add new timers afterwards.
     */
    private CompositeDisposable mTimerDisposable = new CompositeDisposable();
    private Context mContext;

    private StepModelSyncComponent mStepModelSyncComponent;
    private StepModelProcessComponent mStepModelProcessComponent;

    @Override
    public void onInstall(Context context) {
        // Methods that use the helpers throw NullPointerException if they are called before
        // onInstall has assigned them.
        mContext = context;
        // The sync helper gets this object as its StepModelComponentService, so rows it downloads
        // are inserted through insertStepData and merged like device data.
        mStepModelSyncComponent = new StepModelSyncComponent(mContext, this);
        mStepModelProcessComponent = new StepModelProcessComponent(mContext);
        //启动定时请求
        resetModelTimer();
    }

    private void stopTimer() {
        mTimerDisposable.clear();
    }

    @Override
    public void onUninstall(Context context) {
    }

    @Override
    public List<? extends StepEntity> reqStepList(long startTime, long endTime) throws Exception {
        // Delegates to the processing helper's reqModelList.
        return mStepModelProcessComponent.reqModelList(startTime, endTime);
    }

    @Override
    public List<StepEntity> reqLocalStepList(long startTime, long endTime) {
        // Filters on update time rather than sample time; the sync helper calls this to collect
        // the local rows that changed since the last sync.
        return getModelDao().reqStepListByUpdateTime(startTime, endTime, KernelHelper.getTagId());
    }

    @Override
    public long changeDataUserId(long oldUserId, long newUserId) {
        // Moves rows in both the processed table and the raw table, but returns only the raw DAO's
        // result.
        BaseModelDb.getInstance(mContext).stepModelProcessedDao().moveData(oldUserId, newUserId);
        return getModelDao().moveData(oldUserId, newUserId);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public int getSumStepByTime(final long userId, long startTime, long endTime) {
        return getModelDao().reqSumStepByTime(userId, startTime, endTime);
    }

    @Override
    public int getSumStepByTime(long startTime, long endTime) {
        // Same as the overload above, with the current tag id used as the user id.
        return getModelDao().reqSumStepByTime(KernelHelper.getTagId(), startTime, endTime);
    }

    @Override
    public void insertStepData(List<StepEntity> datas) {
        mStepModelProcessComponent.insertModel(datas);
    }


    private StepModelDao getModelDao() {
        return BaseModelDb.getInstance(mContext).stepModelDao();
    }

    @Override
    protected String getModelTag() {
        return "记步";
    }

    @Override
    protected int getReqDeviceDataType() {
        return 0;
    }

    @Override
    protected boolean saveDeviceData(String deviceData) {
        // Every parsed entry is overwritten with the current tag id, the device serial number and
        // fixed values before it is stored.
        List<StepEntity> stepEntities = new Gson().fromJson(deviceData, new TypeToken<List<StepEntity>>() {
        }.getType());
        // One timestamp in seconds is shared by the whole batch, e.g. 1234567 ms becomes 1234.
        long updateTime = System.currentTimeMillis() / 1000;
        final String sn = KernelHelper.getInstance().getBleProtocolComponentService().getSNCode();

        for (StepEntity stepEntity : stepEntities) {
            stepEntity.userId = KernelHelper.getTagId();
            stepEntity.sn = sn;
            // 10001 matches STEP_DATA_NUMBER in the sync helper and the month-tag value in the
            // processing helper.
            stepEntity.dataNumber = 10001;
            stepEntity.duration = 300;
            // Source 2 is the value that processed() lets replace a stored source-1 row.
            stepEntity.dataSource = 2;
            stepEntity.updateTime = updateTime;
        }
        insertStepData(stepEntities);
        // Returns true whenever it finishes; parse or insert exceptions propagate instead of
        // returning false.
        return true;
    }

    @Override
    protected Single<Boolean> syncModelTask() {
        return new SyncServerModelDataComponent<>(mStepModelSyncComponent, getModelTag()).syncModelTask();
    }

    @Override
    public long reqLocalLastUpdateTime() {
        return getModelDao().reqLastUpdateTime(KernelHelper.getTagId());
    }

    @Override
    public void resetModelTimer() {
        // Clearing first keeps repeated calls from stacking duplicate timers; the sync timer
        // starts only while the kernel is not offline.
        mTimerDisposable.clear();
        startTimerReqDeviceData();
        if (!KernelHelper.isOffline()){
            startTimerSyncModelData();
        }
    }
}
