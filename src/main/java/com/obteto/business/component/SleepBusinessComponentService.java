/*
 * Declares the Business-layer sleep contract: analysis, daily and ranked data, and mood queries
 * return Singles. There are also synchronous flags for the mood test and per-day update state.
 * saveUpdateState and isAlreadyUpdateToDayData share a String day key.
 */
package com.obteto.business.component;

import com.obteto.business.model.SleepSingleDayDataBean;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.util.Date;

@Component("com.obteto.business.sleep.SleepBusinessComponent")
@Layer("Business")
public interface SleepBusinessComponentService extends ComponentService{
    String VERSION_NAME = "1.0.0";

    Single<String> getSleepAnalysis(long time, long userId,int enterBedTime);

    /**
     * The argument order is userId then time, the reverse of getSleepAnalysis, so swapping them
     * still compiles.
     */
    Single<String> setSleepAnalysis(long userId,long time, int enterBedTime, int startSleepTime, int deepSleep, int shallowSleep, int awaken, int type, String speed, String dreamInfo,
                                    long startSleepTimestamp, long endSleepTimestamp);

    Single<String> getSleepData(Date... data);
    /**
     * A call with exactly one Date resolves to this overload rather than the varargs one, because
     * Java prefers fixed-arity methods.
     */
    Single<String> getSleepData(Date date);

    Single<String> getSleepRankAnalysis(Date... dates);

    Single<String> getMoodDataAnalysis(long id,Date... dates);

    /**
     * The only query here that returns a typed bean rather than a String.
     */
    Single<SleepSingleDayDataBean> getTrulySleepData(Date date);

    Single<String> getSleepDataOnlyH001(Date date);

    Single<String> getTrulySleepDataForHeartRate(Date date);

    Single<String> getDiaryAndDreamState(long userId);
    Single<String> reqSleepDataForWatch();

    boolean getFirstIntoMoodTest();

    void saveUpdateState(String day, boolean state);
    boolean isAlreadyUpdateToDayData(String day);
}
