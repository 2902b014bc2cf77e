/*
 * Declares the Business-layer plan contract: plan queries and edits return Single<String>, and the
 * reminder-text helpers compute Strings or timestamps synchronously from a Context and an hour and
 * minute. Context-taking first-time flags are stored and read as boolean pairs.
 */
package com.obteto.business.component;

import android.content.Context;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.util.Calendar;

@Component("com.obteto.business.plan.PlanBusinessComponent")
@Layer("Business")
public interface PlanBusinessComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> reqTodayPlans(int type);

    Single<String> reqTodayPlanSize();

    Single<String> reqPlans(long userId, int requestType);

    /**
     * Boxed parameters such as Long and Integer let callers pass null where a primitive could not,
     * so a null unboxed inside an implementation would throw.
     */
    Single<String> addPlan(Long userId,Integer type,String address,String reminderText,Integer special,Long time,Integer repeat,Integer done);

    Single<String> addPlanList(String json);

    Single<String> reqPlanList(int requestType);

    /**
     * planId is a boxed Long, while userId is a primitive long that cannot be null.
     */
    Single<String> updatePlan(Long planId,long userId,Integer type,String address,String reminderText,Integer special,Long time,Integer repeat,Integer done,Integer status);

    Single<String> updatePlanList(long userId,String json);

    String initRemindTvSetText(Context mContext, long timeStamp, int hourOfDayT, int minuteT);

    /**
     * Differs from initRemindTvSetText by taking a Calendar instead of a long timestamp.
     */
    String remindTvSetText(Context mContext, Calendar calendar, int hourOfDayT, int minuteT);

    /**
     * Returns a timestamp computed from the given Calendar plus the hour and minute.
     */
    long getSelectedTimeStamp(Context mContext, Calendar now, int hourOfDayT, int minuteT);

    Single<String> delPlan(long userId, long planId);

    Single<String> delPlanList(long userId);

    boolean isFirstTimeIntoList(Context context);

    void setFirstTimeIntoList(Context context, boolean flag);

    boolean isFirstToTodayPlanList(Context context);

    void setFirstTimeToTodayPlanList(Context context, boolean flag);
}
