/*
 * Connects the local step store to the server. Downloaded JSON is parsed, stamped with the current
 * tag id and the given update time, and inserted through the step service so it is merged like
 * device data. For upload, local rows are grouped by the start of their day and sent as one JSON
 * array tagged with the sync time. The last-sync key is specific to each tag id.
 */
package com.obteto.model.step;

import android.content.Context;
import android.util.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.FooAnnotationExclusionStrategy;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.core.util.TimeUtils;
import com.obteto.model.base.BaseModelSyncComponent;
import com.obteto.model.step.model.StepUploadModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class StepModelSyncComponent extends BaseModelSyncComponent<StepEntity> {

    private final StepModelComponentService mStepModelComponentService;

    private static final int STEP_DATA_NUMBER = 10001;
    /**
     * Suffixed with the tag id in getSyncKey, e.g. tag 42 gives "step_local_sync_time_42", so each
     * user keeps a separate sync time.
     */
    private static final String KEY_LOCAL_SYNC_TIME = "step_local_sync_time_";


    public StepModelSyncComponent(Context context, StepModelComponentService stepModelComponentService) {
        super(context);
        this.mStepModelComponentService = stepModelComponentService;
    }


    @Override
    protected List<StepEntity> convertEntity(String json, long updateTime) {
        List<StepEntity> entities = new Gson().fromJson(json, new TypeToken<List<StepEntity>>() {
        }.getType());
        for (StepEntity entity : entities) {
            entity.userId = KernelHelper.getTagId();
            // Every row in one download shares the caller's update time.
            entity.updateTime = updateTime;
        }
        return entities;
    }


    @Override
    protected String getSyncKey() {
        return KEY_LOCAL_SYNC_TIME + KernelHelper.getTagId();
    }


    @Override
    protected void insertData(List<StepEntity> models) {
        mStepModelComponentService.insertStepData(models);
    }

    @Override
    protected List<StepEntity> reqLocalList(long startTime, long endTime) {
        return mStepModelComponentService.reqLocalStepList(startTime, endTime);
    }

    @Override
    public Single<Boolean> uploadLocalData(List<StepEntity> datas, long syncTime) {
        List<StepUploadModel> uploadModels = new ArrayList<>();
        // LongSparseArray keeps its keys sorted, so days are uploaded in ascending order of start
        // time.
        LongSparseArray<List<StepEntity>> sparseArray = new LongSparseArray<>();
        for (StepEntity stepEntity : datas) {
            // Entries whose times fall on the same day produce the same key and end up in one
            // list.
            List<StepEntity> stepEntities = sparseArray.get(TimeUtils.getTimeZeroOfDay(stepEntity.time));
            if (stepEntities == null) {
                stepEntities = new ArrayList<>();
                sparseArray.put(TimeUtils.getTimeZeroOfDay(stepEntity.time), stepEntities);
            }
            stepEntities.add(stepEntity);
        }

        for (int i = 0; i < sparseArray.size(); i++) {
            StepUploadModel stepUploadModel = new StepUploadModel();
            long time = sparseArray.keyAt(i);
            List<StepEntity> stepEntities = sparseArray.get(time);
            stepUploadModel.setTime(time);
            stepUploadModel.setWalkMetadataList(stepEntities);
            uploadModels.add(stepUploadModel);
        }

        // Serialized with FooAnnotationExclusionStrategy; an empty input still uploads an empty
        // array.
        return KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class).uploadModelData(
                getUserSyncType(),
                new GsonBuilder().setExclusionStrategies(new FooAnnotationExclusionStrategy()).create().toJson(uploadModels),
                KernelHelper.getTagId(), syncTime).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                // The response body is ignored; any failure reaches the caller as an error of the
                // Single, not as false.
                return true;
            }
        });

    }

    @Override
    protected int getModelDataNumber() {
        // Matches the 10001 written by the step component and the processing helper.
        return STEP_DATA_NUMBER;
    }

    @Override
    protected int getUserSyncType() {
        return 1;
    }

    @Override
    public long getLastUpdateTime() {
        return mStepModelComponentService.reqLocalLastUpdateTime();
    }
}
