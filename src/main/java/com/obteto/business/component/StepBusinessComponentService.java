/*
 * Declares the Business-layer step contract: calorie, ranking and step-data queries, all returning
 * Single<String>.
 */
package com.obteto.business.component;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.util.Date;

@Component("com.obteto.business.step.StepBusinessComponent")
@Layer("Business")
public interface StepBusinessComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    Single<String> getCalories(int step);

    Single<String> getDayRank(long userId,Date date,long timeStamp);

    /**
     * The same as getDayRank plus a requestType.
     */
    Single<String> getWeekOrMonthRank(long userId,Date date,long timeStamp,int requestType);

    Single<String> getWeekOrMonthHistoryRank(Date date, int requestType);

    /**
     * This is the varargs overload, with the Dates last; the overload below takes a single Date
     * first, so the argument order picks the overload.
     */
    Single<String> getStepData(Double runningDistance, Double stepLength, int step, Date... time);

    Single<String> getStepData(Date time, Double runningDistance, Double stepLength, int step);
}
