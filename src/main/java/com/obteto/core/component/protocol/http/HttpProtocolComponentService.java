/*
 * Client contract for the app's own API server, covering plan lists and plans, sport histories,
 * distances and record details, sleep analysis, diary state and statistics uploads. Most reads and
 * writes are keyed by a userId. Record details take a record id instead, and uploads carry a JSON
 * string.
 */
package com.obteto.core.component.protocol.http;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

/**
 * The app's own API server. Each Single emits the "data" of the {code, msg, data} reply and fails
 * when the code is not success; the Sync uploads throw instead.
 */
@Component("com.obteto.protocol.http.HttpProtocolComponent")
@Layer("Protocol")
public interface HttpProtocolComponentService extends ComponentService {

    String VERSION_NAME = "1.0.0";

    /**
     * Plan-list calls are keyed by userId; delete and update also need the planListId.
     */
    Single<String> addPlanList(long userId, String planListName);

    Single<String> delPlanList(long userId, long planListId);

    Single<String> updatePlanList(long userId, long planListId, String planListName);

    Single<String> reqPlanList(long userId, int page);

    /**
     * Boxed Long and Integer parameters accept null, and the primitive ones do not.
     */
    Single<String> addPlan(long userId, Long planListId, Integer planId, String title, String description,
                           Integer frequence, Long planDate, Integer repaymentInterval, Integer priority);

    Single<String> delPlan(long userId, long planListId, long taskId);

    Single<String> updatePlan(long userId, Long planListId, long taskId, Integer planId, String title, String description,
                              Integer frequence, Long planDate, Integer repaymentInterval, Integer priority, Integer status);

    Single<String> reqPlans(long userId, long planListId, int page);

    Single<String> reqTodayPlans(long userId, int page);

    Single<String> reqTodayPlanSize(long userId);

    /**
     * History reads take both a page number and a size, unlike the plan reads, which take only a
     * page.
     */
    Single<String> getRunHistory(long userId, int page, int size);

    Single<String> getRideHistory(long userId, int page, int size);

    Single<String> getClimbHistory(long userId, int page, int size);

    Single<String> getSwimHistory(long userId, int page, int size);

    Single<String> getRunDistance(long userId);

    Single<String> getRideDistance(long userId);

    Single<String> getClimbDistance(long userId);

    Single<String> getSwimTotal(long userId);

    /**
     * Record-detail reads take a record id rather than a userId; swimming has no detail read in
     * this contract.
     */
    Single<String> getRunRecordDetail(long id);

    Single<String> getRideRecordDetail(long id);

    Single<String> getClimbRecordDetail(long id);

    /**
     * Running is the only sport with an asynchronous upload; every sport has a Sync upload.
     */
    Single<String> uploadRunDetail(String json);

    String uploadRunDetailSync(String json) throws Exception;

    String uploadRideDetailSync(String json) throws Exception;

    String uploadClimbDetailSync(String json) throws Exception;

    String uploadSwimDetailSync(String json) throws Exception;

    Single<String> setSleepAnalysis(long userId, long date, int g, int q, int d, int l, int r, int m,
                                    String u_o, String u_s, long d_s, long d_e);

    Single<String> getSleepAnalysis(long userId, long date, int type);

    Single<String> getDiaryAndDreamState(long userId, long date);

    Single<String> uploadStatisticsData(String data);
}
