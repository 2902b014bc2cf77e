/*
 * Client contract for the SDK data server: binding the SDK user, uploading and fetching model data
 * by type and time span, reading the last sync time, inserting step, heart-rate and sleep analysis
 * results, and fetching firmware update information. Most calls answer through an RxJava Single.
 * reqModelDataSync returns directly and throws on failure, and clearBindSdkUser returns nothing.
 */
package com.obteto.core.component.protocol.http;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.protocol.http.model.HeartRateAnalysisModel;
import com.obteto.core.component.protocol.http.model.SleepAnalysisModel;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

/**
 * SDK / data-centre server: user binding and model data.
 */
@Component("com.obteto.protocol.http.sdk.HttpSdkProtocolComponent")
@Layer("Protocol")
public interface HttpSdkProtocolComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    Single<Long> bindSdkUser(String version, String hashCode);

    void clearBindSdkUser();

    Single<String> uploadModelData(int type, String data, long userId, long modelId);

    Single<Long> reqUserSyncTime(long userId, int type);

    /**
     * Synchronous twin of reqModelData, taking the same arguments.
     */
    String reqModelDataSync(int type, long userId, long startTime, long endTime) throws Exception;

    Single<String> reqModelData(int type, long userId, long startTime, long endTime);

    Single<String> insertStepAnalysisData(long userId, int distance, int effectiveTime, long infoTime, int quickTime, int restTime, int slowTime, int stepNum);

    Single<String> insertHeartRateAnalysisData(long userId, HeartRateAnalysisModel model);

    Single<String> insertSleepAnalysisData(long userId, SleepAnalysisModel model);

    Single<String> reqFirmwareUpdateInfo();
}
