/*
 * Contract for step analysis: it sums steps over a time span, inserts step rows, reassigns them
 * between user ids, and requests step reports that take height, weight and the device's own step
 * count. The reqStepData overloads answer through an RxJava Single of a string; the rest return
 * directly.
 */
package com.obteto.core.component.analysis.step;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.util.Date;

import io.reactivex.Single;

@Component("com.obteto.analysis.step.StepAnalysisComponent")
@Layer("Model")
public interface StepAnalysisComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    int changeDataUserId(long oldUserId, long newUserId);

    long moveData(long oldUserId, long newUserId);

    int getSumStepByTime(long userId, long startTime, long endTime);

    int getSumStepByTime(long startTime, long endTime);

    void insertStepData(StepEntity... stepEntities);

    Single<String> reqStepData(long userId, Date date, Double height, Double weight, int stepFromDevice);

    Single<String> reqStepData(Date date, Double height, Double weight, int stepFromDevice);

    /**
     * The varargs dates must follow the fixed arguments.
     */
    Single<String> reqStepData(long userId, Double height, Double weight, int stepFromDevice, Date... dates);

    Single<String> reqStepData(Double height, Double weight, int stepFromDevice, Date... dates);
}
