package com.obteto.protocol.http;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obteto.core.KernelHelper;
import com.obteto.core.KernelManager;
import com.obteto.core.component.protocol.http.HttpProtocolComponentService;
import com.obteto.protocol.http.sdk.PmpdSdkException;

import hosts.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app-API calls, through the installed component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpProtocolComponentTest {

    @Before
    public void setUp() {
        ApiServer.start();
        KernelManager.install(RuntimeEnvironment.getApplication(), KernelManager.CORE_SERVICES);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    private static HttpProtocolComponentService api() {
        return KernelHelper.getInstance().getHttpProtocolComponentService();
    }

    @Test
    public void planAddedIsListedAndUpdated() throws Exception {
        long listId = new JSONObject(api().addPlanList(7, "daily").blockingGet()).getLong("id");
        long inAnHour = System.currentTimeMillis() / 1000 + 3600;
        long planId = new JSONObject(api().addPlan(7, listId, 1, "Run", "park", 1, inAnHour, 0, 0).blockingGet()).getLong("id");

        JSONArray today = new JSONObject(api().reqTodayPlans(7, 1).blockingGet()).getJSONArray("planBoList");
        assertEquals(1, today.length());
        assertEquals("Run", today.getJSONObject(0).getString("name"));
        assertEquals(2, today.getJSONObject(0).getInt("status"));
        assertEquals("1", api().reqTodayPlanSize(7).blockingGet());

        // fields passed as null stay as they were
        api().updatePlan(7, listId, planId, null, null, null, null, null, null, null, 1).blockingGet();
        JSONObject plan = new JSONObject(api().reqPlans(7, listId, 1).blockingGet()).getJSONArray("planBoList").getJSONObject(0);
        assertEquals("Run", plan.getString("name"));
        assertEquals(1, plan.getInt("status"));
    }

    @Test
    public void runUploadedComesBackInHistoryAndDetail() throws Exception {
        String run = "{\"userId\":8,\"startTime\":1700000000,\"distanceTotal\":5230,\"timeTotal\":1800000,"
                + "\"calorie\":310,\"trackList\":[{\"latitude\":39.9,\"longitude\":116.4}]}";
        long id = new JSONObject(api().uploadRunDetailSync(run)).getLong("runRecordId");

        JSONObject history = new JSONObject(api().getRunHistory(8, 1, 15).blockingGet());
        assertEquals(1, history.getInt("runNum"));
        assertEquals(5230, history.getLong("distanceTotal"));
        JSONObject record = history.getJSONArray("runRecordSimpleList").getJSONObject(0);
        assertEquals(id, record.getLong("runRecordId"));
        assertEquals(5230, record.getLong("distance"));
        assertEquals(5230, new JSONObject(api().getRunDistance(8).blockingGet()).getLong("totalDistance"));
        assertEquals(310, new JSONObject(api().getRunRecordDetail(id).blockingGet()).getInt("calorie"));
    }

    @Test
    public void sleepAnalysisSetIsReadBack() throws Exception {
        long night = 1700000000L;
        api().setSleepAnalysis(9, night, 80, 20, 120, 240, 2, 3, "good night", "deep", night - 3600, night + 25200).blockingGet();
        JSONObject analysis = new JSONObject(api().getSleepAnalysis(9, night, 0).blockingGet());
        assertEquals(120, analysis.getInt("d"));
        assertEquals("deep", analysis.getString("u_s"));
        JSONObject diary = new JSONObject(api().getDiaryAndDreamState(9, night).blockingGet());
        assertEquals(3, diary.getInt("dreamState"));
        assertEquals("good night", diary.getString("sleepDiary"));
    }

    @Test
    public void errorRepliesReachTheCaller() throws Exception {
        try {
            api().getRunRecordDetail(424242).blockingGet();
            fail();
        } catch (PmpdSdkException e) {
            assertEquals("no record 424242", e.getMessage());
        }
        try {
            // a sync upload the server refuses throws, so the record is not marked uploaded
            api().uploadRideDetailSync("not json");
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
