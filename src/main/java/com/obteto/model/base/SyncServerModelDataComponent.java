package com.obteto.model.base;

import com.obteto.core.KernelHelper;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.core.util.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One sync run of a model type: compares the server's sync time with the local one (a newer one
 * means rows came from elsewhere, so the fetched months are fetched again), uploads the local rows
 * changed since the last run and records the new sync time.
 */
public class SyncServerModelDataComponent<E> {

    private final BaseModelSyncComponent<E> mSyncComponent;
    private final String mTag;

    public SyncServerModelDataComponent(BaseModelSyncComponent<E> syncComponent, String tag) {
        mSyncComponent = syncComponent;
        mTag = tag;
    }

    public Single<Boolean> syncModelTask() {
        return KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class)
                .reqUserSyncTime(KernelHelper.getTagId(), mSyncComponent.getUserSyncType())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Long, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(Long serverSyncTime) throws Exception {
                        final long localSyncTime = mSyncComponent.getLocalSyncTime();
                        if (serverSyncTime > localSyncTime) {
                            // rows reached the server from elsewhere: months are fetched again
                            mSyncComponent.clearMonthTags();
                        }
                        long lastUpdateTime = mSyncComponent.getLastUpdateTime();
                        final long syncTime = Math.max(lastUpdateTime, serverSyncTime);
                        if (lastUpdateTime <= localSyncTime) {
                            mSyncComponent.saveLocalSyncTime(syncTime);
                            LogUtils.d(mTag + "同步模型数据", "没有新数据");
                            return Single.just(true);
                        }
                        List<E> models = mSyncComponent.reqLocalList(localSyncTime + 1, lastUpdateTime);
                        return mSyncComponent.uploadLocalData(models, syncTime).map(new Function<Boolean, Boolean>() {
                            @Override
                            public Boolean apply(Boolean success) throws Exception {
                                if (Boolean.TRUE.equals(success)) {
                                    mSyncComponent.saveLocalSyncTime(syncTime);
                                    LogUtils.d(mTag + "同步模型数据", "上传成功:" + syncTime);
                                }
                                return success;
                            }
                        });
                    }
                });
    }
}
