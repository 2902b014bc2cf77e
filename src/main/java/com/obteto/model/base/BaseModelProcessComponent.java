package com.obteto.model.base;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.core.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps raw rows E and a merged table P: every stored raw row goes through processed(), which
 * says what the merged table keeps. Reads come from the merged table, after the months of the
 * range were fetched once from the SDK server.
 */
public abstract class BaseModelProcessComponent<E, P extends E> {

    public void insertModel(List<E> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        saveEntities(models);
        List<P> processed = new ArrayList<>();
        for (E model : models) {
            P entity = processed(model);
            if (entity != null) {
                processed.add(entity);
            }
        }
        if (processed.size() == 1) {
            saveProcessEntity(processed.get(0));
        } else if (processed.size() > 1) {
            saveProcessEntities(processed);
        }
    }

    /**
     * Merged rows of [startTime, endTime] (seconds). Months not fetched yet are asked of the
     * server first and tagged; a failed month stays untagged and the local rows are served.
     */
    public List<? extends E> reqModelList(long startTime, long endTime) throws Exception {
        if (KernelHelper.getTagId() > 0 && !KernelHelper.isOffline()) {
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
                if (isExistTag(monthTag)) {
                    continue;
                }
                try {
                    String data = KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class)
                            .reqModelDataSync(getUserSyncType(), KernelHelper.getTagId(), monthTag, month.getTimeInMillis() / 1000 - 1);
                    insertModel(convertEntity(data));
                    uploadMonthTag(monthTag);
                } catch (Exception e) {
                    LogUtils.e("下载月数据失败" + getUserSyncType() + ":" + e.getMessage());
                }
            }
        }
        return reqProcessedEntities(startTime, endTime);
    }

    protected abstract void saveProcessEntities(List<P> list);

    protected abstract void saveProcessEntity(P model);

    protected abstract void saveEntities(List<E> modelList);

    /**
     * The merged row to save for a raw row, or null to keep the stored one.
     */
    protected abstract P processed(E entity);

    /**
     * Records that the month starting at monthTag (seconds) was fetched from the server.
     */
    protected abstract void uploadMonthTag(long monthTag);

    protected abstract List<E> convertEntity(String deviceData);

    protected abstract List<? extends E> reqProcessedEntities(long startTime, long endTime);

    protected abstract List<E> reqEntities(long startTime, long endTime);

    protected abstract boolean isExistTag(long monthTag);

    protected abstract int getUserSyncType();
}
