/*
 * Contract for sleep analysis: it requests sleep records from the band or by tag and date, saves
 * them from JSON, moves them between tags, and analyses sleep and mood. Most calls answer through
 * an RxJava Single of a string; saveSleepData, moveData and reqSleepDataEntityList return
 * directly.
 */
package com.obteto.core.component.analysis.sleep;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.model.sleep.SleepDataEntity;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;

@Component("com.obteto.analysis.sleep.SleepAnalysisComponent")
@Layer("Model")
public interface SleepAnalysisComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> analysisTodaySleepData(String source);

    Single<String> analysisMoodData(Date... atTimes);

    Single<String> analysisTheDayMoodData(long birthDay, double rank);

    long moveData(long fromTagId, long toTagId);

    /**
     * Asks the band for its sleep records and stores them.
     */
    Single<String> reqSleepDataForWatch();

    String saveSleepData(String json);

    /**
     * Synchronous counterpart of the reqSleepData calls, returning entities rather than a string.
     */
    List<SleepDataEntity> reqSleepDataEntityList(Date date, long tagId);

    Single<String> reqSleepData(long tagId, Date date);

    Single<String> reqSleepData(long tagId, Date... atTimes);

    Single<String> reqSleepData(Date date);

    Single<String> reqSleepData(Date... atTimes);
}
