/*
 * Exposes step data and step analysis to the rest of the app. Storage operations are forwarded to
 * the StepModelComponentService fetched from KernelHelper on every call, while the reqStepData
 * overloads return a Single holding a SportModel serialized to JSON. The single-date path goes
 * through the StepAnalysisHelper created in onInstall, so onInstall must run first. The multi-date
 * path queries each date's range itself and hands the results to a new StepDataComponent.
 * Overloads taking a user id drop it and fall through to the versions without one.
 */
package com.obteto.analysis.step;

import android.content.Context;

import com.google.gson.Gson;
import com.obteto.analysis.step.model.SportModel;
import com.obteto.analysis.step.utils.SportTimeUtils;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.analysis.step.BaseStepAnalysisComponent;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StepAnalysisComponent extends BaseStepAnalysisComponent {
    private Context mContext;
    private StepAnalysisHelper mStepAnalysisHelper;

    @Override
    public void onInstall(Context context) {
        this.mContext = context;
        mStepAnalysisHelper = new StepAnalysisHelper();
    }

    @Override
    public void onUninstall(Context context) {
        // mStepAnalysisHelper is left in place; only the context is released.
        this.mContext = null;
    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }


    @Override
    public int changeDataUserId(long oldUserId, long newUserId) {
        // The service returns a long, which is narrowed to int here, while moveData returns the
        // same call's result without narrowing.
        return (int) KernelHelper.getInstance().getService(StepModelComponentService.class).changeDataUserId(oldUserId, newUserId);
    }

    @Override
    public long moveData(long oldUserId, long newUserId) {
        return KernelHelper.getInstance().getService(StepModelComponentService.class).changeDataUserId(oldUserId, newUserId);
    }

    @Override
    public int getSumStepByTime(long userId, long startTime, long endTime) {
        return KernelHelper.getInstance().getService(StepModelComponentService.class).getSumStepByTime(userId, startTime, endTime);
    }

    @Override
    public int getSumStepByTime(long startTime, long endTime) {
        return KernelHelper.getInstance().getService(StepModelComponentService.class).getSumStepByTime(startTime, endTime);
    }

    @Override
    public void insertStepData(StepEntity... stepEntities) {
        // Arrays.asList wraps the varargs array as a fixed-size list view rather than building a
        // new list.
        KernelHelper.getInstance().getService(StepModelComponentService.class).insertStepData(Arrays.asList(stepEntities));
    }

    @Override
    public Single<String> reqStepData(long useId, Date date, Double height, Double weight, int stepFromDevice) {
        return reqStepData(date, height, weight, stepFromDevice);
    }

    @Override
    public Single<String> reqStepData(Date date, Double height, Double weight, int stepFromDevice) {
        return mStepAnalysisHelper.reqAnalysisData(date, height, weight, stepFromDevice);
    }

    @Override
    public Single<String> reqStepData(long userId, Double height, Double weight, int stepFromDevice, Date... dates) {
        return reqStepData(height, weight, stepFromDevice, dates);
    }

    @Override
    public Single<String> reqStepData(Double height, Double weight, int stepFromDevice, Date... dates) {
        // Nothing runs until subscription. The per-date queries then execute on the subscribing
        // thread unless a scheduler is applied with subscribeOn, and an exception from a query
        // ends the Single with that error.
        return Single
                .just(dates)
                .map(new Function<Date[], Map<Long, List<? extends StepEntity>>>() {
                    @Override
                    public Map<Long, List<? extends StepEntity>> apply(Date[] dates) throws Exception {
                        // LinkedHashMap keeps the days in the order of dates. Two dates with the
                        // same start time share one key, so the later query replaces the earlier
                        // one.
                        Map<Long, List<? extends StepEntity>> resultMap = new LinkedHashMap<>();
                        for (int i = 0; i < dates.length; i++) {
                            Date date = dates[i];
                            long endTime = SportTimeUtils.getStepToTime(date);
                            long startTime = SportTimeUtils.getStepFromTime(date);
                            List<? extends StepEntity> stepSourceList =
                                    KernelHelper.getInstance().getService(StepModelComponentService.class).
                                            reqStepList(startTime, endTime);
                            resultMap.put(startTime, stepSourceList);
                        }
                        return resultMap;
                    }
                })
                .flatMap(new Function<Map<Long, List<? extends StepEntity>>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Map<Long, List<? extends StepEntity>> longListMap) throws Exception {
                        // The dates array is passed along so that rest time can be worked out per
                        // date.
                        return analysisStepDetailsMoreData(longListMap, height, weight, stepFromDevice, dates);
                    }
                });
    }

    public Single<String> analysisStepDetailsMoreData(final Map<Long, List<? extends StepEntity>> longListMap,
                                                      Double height,
                                                      Double weight,
                                                      int stepFromDevice,
                                                      final Date... dates) {
        // Bridges the callback-based StepDataComponent into a Single. A fresh component is created
        // for each subscription, so no lock or observer is shared between requests.
        return Single
                .create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                        StepDataComponent stepDataComponent = new StepDataComponent();
                        stepDataComponent.setSportResultObserve(new SportResultObserve() {
                            @Override
                            public void onSuccess(SportModel sportModel) {
                                // Checking isDisposed keeps a result from being pushed to a
                                // subscriber that has already cancelled.
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(new Gson().toJson(sportModel));
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (!emitter.isDisposed()) {
                                    // The failure message is wrapped in a plain Throwable.
                                    emitter.onError(new Throwable(msg));
                                }
                            }
                        });
                        // calData1 reports through the observer before it returns, so the Single
                        // completes inside subscribe.
                        stepDataComponent.calData1(longListMap, height, weight, stepFromDevice, dates);
                    }
                });
    }
}
