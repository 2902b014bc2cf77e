/*
 * Exposes the app server's plan, sport record, sleep and statistics endpoints as RxJava Singles,
 * plus a few blocking upload calls. Each public method picks a relative path and builds
 * parameters, mostly starting from user(). It then hands them to get, post or postSync, which
 * reach the HTTP transport through KernelHelper, and data() unwraps the reply envelope. Map bodies
 * are encoded with Gson, while String bodies are sent as given. The Single methods run the request
 * inside the Single, and the Sync ones block the caller and throw on failure.
 */
package com.obteto.protocol.http;

import android.content.Context;

import com.google.gson.Gson;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.component.protocol.http.HttpProtocolComponentService;
import com.obteto.protocol.http.sdk.PmpdSdkException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * The app's own API server: plans, sport records, sleep analysis, statistics. Requests go through
 * the HTTP transport; replies are the {code, msg, data} envelope and only "data" is handed on.
 */
public class HttpProtocolComponent implements HttpProtocolComponentService {

    /**
     * The app's API server (a placeholder: the setting app.server.url points requests elsewhere).
     */
    public static final String BASE_URL = "https://api.example/v3/";

    /**
     * Only a reply whose code equals this value yields its data, and data() throws for every other
     * code.
     */
    private static final int SUCCESS_CODE = 10000;

    @Override
    public String getVersion() {
        // VERSION_NAME is not declared in this class, so it comes from the implemented service
        // interface.
        return VERSION_NAME;
    }

    /**
     * The install and uninstall hooks are empty because each request looks up the HTTP transport
     * from KernelHelper when it runs, so nothing has to be prepared.
     */
    @Override
    public void onInstall(Context context) {

    }

    @Override
    public void allInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    @Override
    public Single<String> addPlanList(long userId, String planListName) {
        // user() gives a fresh map holding userId, which Gson turns into a body such as
        // {"userId":7,"name":"Work"}.
        Map<String, Object> body = user(userId);
        body.put("name", planListName);
        return post("plan/list/add", body);
    }

    @Override
    public Single<String> delPlanList(long userId, long planListId) {
        Map<String, Object> body = user(userId);
        body.put("planListId", planListId);
        return post("plan/list/delete", body);
    }

    @Override
    public Single<String> updatePlanList(long userId, long planListId, String planListName) {
        Map<String, Object> body = user(userId);
        body.put("planListId", planListId);
        body.put("name", planListName);
        return post("plan/list/update", body);
    }

    @Override
    public Single<String> reqPlanList(long userId, int page) {
        // Read endpoints hand the map to the transport's get as parameters instead of as a JSON
        // body.
        Map<String, Object> params = user(userId);
        params.put("page", page);
        return get("plan/list", params);
    }

    @Override
    public Single<String> addPlan(long userId, Long planListId, Integer planId, String title, String description,
                                  Integer frequence, Long planDate, Integer repaymentInterval, Integer priority) {
        // addPlan sends no "id" or "status", and Gson leaves out null arguments, so only the
        // fields given reach the server.
        return post("plan/add", plan(userId, planListId, planId, title, description, frequence, planDate,
                repaymentInterval, priority));
    }

    @Override
    public Single<String> delPlan(long userId, long planListId, long taskId) {
        Map<String, Object> body = user(userId);
        body.put("planListId", planListId);
        body.put("id", taskId);
        return post("plan/delete", body);
    }

    @Override
    public Single<String> updatePlan(long userId, Long planListId, long taskId, Integer planId, String title,
                                     String description, Integer frequence, Long planDate, Integer repaymentInterval,
                                     Integer priority, Integer status) {
        // Null arguments are left out of the body, so the server keeps those fields.
        Map<String, Object> body = plan(userId, planListId, planId, title, description, frequence, planDate,
                repaymentInterval, priority);
        // id picks the plan to change, and status is the one field that addPlan does not send.
        body.put("id", taskId);
        body.put("status", status);
        return post("plan/update", body);
    }

    @Override
    public Single<String> reqPlans(long userId, long planListId, int size) {
        // planListId and size narrow the list; the today endpoints take only userId and size, or
        // just userId for the count.
        Map<String, Object> params = user(userId);
        params.put("planListId", planListId);
        params.put("size", size);
        return get("plan/plans", params);
    }

    @Override
    public Single<String> reqTodayPlans(long userId, int size) {
        Map<String, Object> params = user(userId);
        params.put("size", size);
        return get("plan/today", params);
    }

    @Override
    public Single<String> reqTodayPlanSize(long userId) {
        return get("plan/today/size", user(userId));
    }

    @Override
    public Single<String> getRunHistory(long userId, int page, int size) {
        // getRunHistory(7, 1, 20) becomes a get of "sport/run/history" with userId 7, page 1 and
        // size 20; the other sports differ only in the path.
        return history("run", userId, page, size);
    }

    @Override
    public Single<String> getRideHistory(long userId, int page, int size) {
        return history("ride", userId, page, size);
    }

    @Override
    public Single<String> getClimbHistory(long userId, int page, int size) {
        return history("climb", userId, page, size);
    }

    @Override
    public Single<String> getSwimHistory(long userId, int page, int size) {
        return history("swim", userId, page, size);
    }

    @Override
    public Single<String> getRunDistance(long userId) {
        // The distance and total endpoints need only the user.
        return get("sport/run/distance", user(userId));
    }

    @Override
    public Single<String> getRideDistance(long userId) {
        return get("sport/ride/distance", user(userId));
    }

    @Override
    public Single<String> getClimbDistance(long userId) {
        return get("sport/climb/distance", user(userId));
    }

    @Override
    public Single<String> getSwimTotal(long userId) {
        return get("sport/swim/total", user(userId));
    }

    @Override
    public Single<String> getRunRecordDetail(long id) {
        // A record is fetched by its own id alone, with no userId.
        return detail("run", id);
    }

    @Override
    public Single<String> getRideRecordDetail(long id) {
        return detail("ride", id);
    }

    @Override
    public Single<String> getClimbRecordDetail(long id) {
        return detail("climb", id);
    }

    @Override
    public Single<String> uploadRunDetail(String json) {
        // The caller's JSON string is posted as given, because postSync skips Gson for String
        // bodies.
        return post("sport/run/upload", json);
    }

    @Override
    public String uploadRunDetailSync(String json) throws Exception {
        // The Sync uploads run postSync on the calling thread, so they block and throw instead of
        // emitting an error.
        return postSync("sport/run/upload", json);
    }

    @Override
    public String uploadRideDetailSync(String json) throws Exception {
        return postSync("sport/ride/upload", json);
    }

    @Override
    public String uploadClimbDetailSync(String json) throws Exception {
        return postSync("sport/climb/upload", json);
    }

    @Override
    public String uploadSwimDetailSync(String json) throws Exception {
        return postSync("sport/swim/upload", json);
    }

    @Override
    public Single<String> setSleepAnalysis(long userId, long date, int g, int q, int d, int l, int r, int m,
                                           String u_o, String u_s, long d_s, long d_e) {
        // The sleep endpoints use the keys "user_Id" and "Date" instead of user()'s "userId", so
        // this map is built by hand, and the other arguments go in under their parameter names
        // unchanged.
        Map<String, Object> body = new HashMap<>();
        body.put("user_Id", userId);
        body.put("Date", date);
        body.put("g", g);
        body.put("q", q);
        body.put("d", d);
        body.put("l", l);
        body.put("r", r);
        body.put("m", m);
        body.put("u_o", u_o);
        body.put("u_s", u_s);
        body.put("d_s", d_s);
        body.put("d_e", d_e);
        return post("sleep/analysis/set", body);
    }

    @Override
    public Single<String> getSleepAnalysis(long userId, long date, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_Id", userId);
        params.put("Date", date);
        params.put("type", type);
        return get("sleep/analysis", params);
    }

    @Override
    public Single<String> getDiaryAndDreamState(long userId, long date) {
        // The diary endpoint takes user()'s "userId" and a lowercase "date", unlike the analysis
        // endpoints.
        Map<String, Object> params = user(userId);
        params.put("date", date);
        return get("sleep/diary", params);
    }

    @Override
    public Single<String> uploadStatisticsData(String data) {
        // The statistics string is posted unchanged, like the uploads.
        return post("statistics/upload", data);
    }

    private static Map<String, Object> user(long userId) {
        // A new map is made on each call, so one request's fields never leak into another's.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    private static Map<String, Object> plan(long userId, Long planListId, Integer planId, String title,
                                            String description, Integer frequence, Long planDate,
                                            Integer repaymentInterval, Integer priority) {
        Map<String, Object> body = user(userId);
        body.put("planListId", planListId);
        // The argument names differ from the server's fields: planId goes as "level", title as
        // "name", description as "note", frequence as "remind", planDate as "remindTime",
        // repaymentInterval as "repeatNumber" and priority as "repeatType".
        body.put("level", planId);
        body.put("name", title);
        body.put("note", description);
        body.put("remind", frequence);
        body.put("remindTime", planDate);
        body.put("repeatNumber", repaymentInterval);
        body.put("repeatType", priority);
        return body;
    }

    private Single<String> history(String sport, long userId, int page, int size) {
        Map<String, Object> params = user(userId);
        params.put("page", page);
        params.put("size", size);
        return get("sport/" + sport + "/history", params);
    }

    private Single<String> detail(String sport, long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return get("sport/" + sport + "/detail", params);
    }

    /**
     * Nothing is sent until the Single is subscribed; each subscription sends the request again.
     */
    private Single<String> post(final String path, final Object body) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // fromCallable turns an exception from postSync, such as the PmpdSdkException for
                // a failure code, into the Single's error.
                return postSync(path, body);
            }
        });
    }

    private Single<String> get(final String path, final Map<String, Object> params) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The URL is BASE_URL plus the relative path, and the raw reply goes through
                // data() just as a post's reply does.
                return data(KernelHelper.getInstance().getHttpUtilComponentService().get(BASE_URL + path, params));
            }
        });
    }

    private String postSync(String path, Object body) throws Exception {
        // A String is taken as ready JSON, while a map goes through Gson, which would otherwise
        // quote a string as a JSON string literal.
        String json = body instanceof String ? (String) body : new Gson().toJson(body);
        return data(KernelHelper.getInstance().getHttpUtilComponentService().post(BASE_URL + path, json));
    }

    /**
     * The "data" of a reply; a missing reply is a NullComponentException and a code other than
     * success a PmpdSdkException with the server's message.
     */
    private static String data(String response) throws Exception {
        if (response == null) {
            throw new NullComponentException();
        }
        // A reply that is not a JSON object, or one without a usable numeric code, makes org.json
        // throw JSONException here or on the next line.
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.getInt("code") != SUCCESS_CODE) {
            // The server's msg is used when present; otherwise a fallback text ends in the code.
            throw new PmpdSdkException(jsonObject.optString("msg", "访问服务器出错，错误码：" + jsonObject.getInt("code")));
        }
        // A reply without "data" throws JSONException.
        return jsonObject.getString("data");
    }
}
