/*
 * Implements the storage, merge and query hooks of BaseModelProcessComponent for step data. Raw
 * entries are saved to the step table, and a processed copy is kept in a separate table. That
 * table holds at most one row per sample time and user, chosen by processed(). Month tags are
 * stored with data number 10001 for the current tag id, and all queries filter by that tag id.
 */
package com.obteto.model.step;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepEntityProcessed;
import com.obteto.core.component.model.upload.MonthTagEntity;
import com.obteto.model.base.BaseModelDb;
import com.obteto.model.base.BaseModelProcessComponent;
import com.obteto.model.base.step.StepModelProcessedDao;

import java.util.List;

public class StepModelProcessComponent extends BaseModelProcessComponent<StepEntity,StepEntityProcessed> {

    private Context mContext;

    public StepModelProcessComponent(Context context) {
        mContext = context;
    }

    @Override
    protected void saveProcessEntities(List<StepEntityProcessed> list) {
        getStepModelProcessedDao().save(list);
    }

    @Override
    protected void saveProcessEntity(StepEntityProcessed model) {
        getStepModelProcessedDao().save(model);
    }

    @Override
    protected void saveEntities(List<StepEntity> modelList) {
        BaseModelDb.getInstance(mContext).stepModelDao().save(modelList);
    }

    /**
     * Returns the row to save, which carries an existing id when it replaces a stored row, or null
     * to keep the stored row unchanged.
     */
    @Override
    protected StepEntityProcessed processed(StepEntity stepEntity) {
        StepEntityProcessed stepEntityPress = copy(stepEntity);
        // A stored row matches on both the sample time and the user id.
        StepEntityProcessed stepEntityOld = getStepModelProcessedDao().queryEquallyIndexEntity(stepEntity.time, stepEntity.userId);
        if (stepEntityOld == null) {
            // No stored row for this time, so the copy is saved as a new row.
            return stepEntityPress;
        }

        // 新的数据不需要存储
        if (stepEntityPress.value <= 0) {
            // A new value of zero or less never replaces a stored row.
            return null;
        } else if (stepEntityOld.value <= 0) {
            //更新操作
            stepEntityPress.id = stepEntityOld.id;
            return stepEntityPress;
        }

        // Both values are positive: a source-2 row replaces a source-1 row, e.g. old 120 (source
        // 1) and new 80 (source 2) gives 80 under the old id.
        if (stepEntityOld.dataSource == 1 && stepEntityPress.dataSource == 2) {
            //更新操作
            stepEntityPress.id = stepEntityOld.id;
            return stepEntityPress;
        }

        // Every other case keeps the stored row, e.g. old 120 (source 2) and new 200 (source 2)
        // returns null.
        return null;
    }

    private StepModelProcessedDao getStepModelProcessedDao() {
        return BaseModelDb.getInstance(mContext).stepModelProcessedDao();
    }

    private StepEntityProcessed copy(StepEntity stepEntity) {
        StepEntityProcessed stepEntityPress = new StepEntityProcessed();
        // The raw entity's id is only kept when no processed row exists; the update branches
        // replace it.
        stepEntityPress.id = stepEntity.id;
        stepEntityPress.sn = stepEntity.sn;
        stepEntityPress.time = stepEntity.time;
        stepEntityPress.duration = stepEntity.duration;
        stepEntityPress.userId = stepEntity.userId;
        stepEntityPress.value = stepEntity.value;
        stepEntityPress.dataNumber = stepEntity.dataNumber;
        stepEntityPress.dataSource = stepEntity.dataSource;
        stepEntityPress.updateTime = stepEntity.updateTime;
        return stepEntityPress;
    }

    @Override
    protected void uploadMonthTag(long monthTag) {
        MonthTagEntity entity = new MonthTagEntity();
        // Must match the 10001 checked in isExistTag, or saved tags would never be found.
        entity.dataNumber = 10001;
        entity.monthTag = monthTag;
        entity.userId = KernelHelper.getTagId();
        BaseModelDb.getInstance(mContext).monthTagDao().save(entity);
    }

    @Override
    protected List<StepEntity> convertEntity(String deviceData) {
        List<StepEntity> entities = new Gson().fromJson(deviceData, new TypeToken<List<StepEntity>>() {
        }.getType());
        for (StepEntity entity : entities) {
            entity.userId = KernelHelper.getTagId();
            // Update time is taken from the sample time here, unlike saveDeviceData, which uses
            // the clock.
            entity.updateTime = entity.time;
        }
        return entities;
    }

    @Override
    protected List<? extends StepEntity> reqProcessedEntities(long startTime, long endTime) {
        // Reads the deduplicated table, so each sample time appears at most once per user.
        return BaseModelDb.getInstance(mContext).stepModelProcessedDao().queryStepEntity(startTime,
                endTime, KernelHelper.getTagId());
    }

    @Override
    protected List<StepEntity> reqEntities(long startTime, long endTime) {
        return BaseModelDb.getInstance(mContext).stepModelDao().reqStepList(startTime, endTime, KernelHelper.getTagId());
    }

    @Override
    protected boolean isExistTag(long monthTag) {
        return BaseModelDb.getInstance(mContext).monthTagDao()
                .isExistTag(KernelHelper.getTagId(), monthTag, 10001);
    }

    @Override
    protected int getUserSyncType() {
        // Must stay in step with getUserSyncType in StepModelSyncComponent, which also returns 1.
        return 1;
    }
}
