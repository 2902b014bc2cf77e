package com.obteto.model.base;

import android.content.Context;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.upload.MonthTagEntity;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.core.util.LogUtils;
import com.obteto.core.util.SpUtils;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

/**
 * Keeps one model type of the current SDK user in step with the SDK server. Sync times are the
 * rows' update times in seconds; the last one sent is kept under getSyncKey(). Server rows come
 * down by month of samples, each month once until the server gets rows from elsewhere.
 */
public abstract class BaseModelSyncComponent<E> {

    protected Context mContext;

    public BaseModelSyncComponent(Context context) {
        mContext = context;
    }

    /**
     * Server rows, stamped with the given update time.
     */
    protected abstract List<E> convertEntity(String json, long updateTime);

    protected abstract String getSyncKey();

    protected abstract void insertData(List<E> models);

    /**
     * Local rows whose update time lies in [startTime, endTime].
     */
    protected abstract List<E> reqLocalList(long startTime, long endTime);

    public abstract Single<Boolean> uploadLocalData(List<E> datas, long syncTime);

    /**
     * Data number of this type's month tags.
     */
    protected abstract int getModelDataNumber();

    protected abstract int getUserSyncType();

    /**
     * Newest update time of the local rows, 0 when there are none.
     */
    public abstract long getLastUpdateTime();

    public long getLocalSyncTime() {
        return SpUtils.getLong(mContext, getSyncKey(), 0L);
    }

    public void saveLocalSyncTime(long syncTime) {
        SpUtils.putLong(mContext, getSyncKey(), syncTime);
    }

    /**
     * Forgets which months were fetched from the server, so reads fetch them again.
     */
    public void clearMonthTags() {
        BaseModelDb.getInstance(mContext).monthTagDao().deleteTags(KernelHelper.getTagId(), getModelDataNumber());
    }

    /**
     * Fetches once from the server each month of samples (seconds) in [startTime, endTime] that
     * has no month tag yet and tags it. A month whose download fails stays untagged and is asked
     * for again next time; the local rows are served meanwhile.
     */
    public void syncMonthData(long startTime, long endTime) {
        long tagId = KernelHelper.getTagId();
        if (tagId <= 0 || KernelHelper.isOffline()) {
            return;
        }
        BaseModelDb db = BaseModelDb.getInstance(mContext);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(startTime * 1000);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        while (month.getTimeInMillis() / 1000 <= endTime) {
            long monthTag = month.getTimeInMillis() / 1000;
            month.add(Calendar.MONTH, 1);
            if (db.monthTagDao().isExistTag(tagId, monthTag, getModelDataNumber())) {
                continue;
            }
            try {
                String json = KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class)
                        .reqModelDataSync(getUserSyncType(), tagId, monthTag, month.getTimeInMillis() / 1000 - 1);
                List<E> models = convertEntity(json, monthTag);
                if (models != null && !models.isEmpty()) {
                    insertData(models);
                }
                MonthTagEntity entity = new MonthTagEntity();
                entity.userId = tagId;
                entity.monthTag = monthTag;
                entity.dataNumber = getModelDataNumber();
                db.monthTagDao().save(entity);
            } catch (Exception e) {
                LogUtils.e("下载月数据失败" + getUserSyncType() + ":" + e.getMessage());
            }
        }
    }
}
