/*
 * Checks usage statistics end to end against the API server. uploadedFor() counts the uploaded
 * records of one user across every stored batch. The first test signs in, backgrounds a screen and
 * waits for the upload and the local delete. It then stores a record and announces a Wi-Fi
 * connection, and waits for the second upload. The second test logs out and shows that uploading
 * empties the local store without adding a server row.
 */
package com.obteto.business.statistics;

import static com.obteto.TestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;
import com.obteto.business.statistics.db.StatisticsDB;
import com.obteto.business.statistics.utils.DataManager;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Usage statistics as the app collects them: a record when the app goes to the background, sent at
 * once, and stored records sent when the phone joins Wi-Fi. Records need a user: with no login and
 * no visitor account the user id is -1 and the record is dropped at upload.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Each server row holds a data array of records, so a batch of several records counts each
     * one, not the batch.
     */
    private static long uploadedFor(long userId) {
        long n = 0;
        for (JsonObject row : ApiServer.table("statistics")) {
            for (JsonElement e : row.getAsJsonArray("data")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                    n++;
                }
            }
        }
        return n;
    }

    private static long signIn() {
        // Signs in with the "stat" account and returns the userId from the reply.
        return TestSteps.signIn("stat").get("userId").getAsLong();
    }

    @Test
    public void aRecordIsSentWhenTheAppGoesToTheBackgroundAndStoredOnesOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = signIn();
        // A plain Activity is enough: pause() then stop() is what sends the app to the background
        // and triggers the record.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        waitUntil("the record on the server", () -> uploadedFor(userId) == 1);
        // Waiting until the local store is empty makes the later size check of 1 count only the
        // new record.
        waitUntil("the sent record removed", () -> StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().isEmpty());

        // a record stored while offline goes out when Wi-Fi comes
        DataManager.getInstance().dataCollection(app);
        assertEquals(1, StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().size());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting the shadow's active network alone notifies no one; the CONNECTIVITY_ACTION
        // broadcast below is what makes the app upload.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // 2 means the first record plus the stored one, both under the signed-in user.
        waitUntil("the stored record on the server", () -> uploadedFor(userId) == 2);
        // The first uploaded record also carries a phoneModel field.
        assertTrue(ApiServer.table("statistics").get(0).getAsJsonArray("data").get(0).getAsJsonObject().has("phoneModel"));
    }

    @Test
    public void withoutAnyUserTheRecordIsDroppedNotSent() {
        Application app = RuntimeEnvironment.getApplication();
        // After logout there is no signed-in user.
        BusinessHelper.getInstance().getLoginBusinessComponentService().logout();
        int before = ApiServer.table("statistics").size();
        DataManager.getInstance().dataCollection(app);
        assertEquals(1, StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().size());
        // The upload removes the record from the local store even though the server gets nothing.
        DataManager.getInstance().uploadStatisticsData(app);
        assertEquals(0, StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().size());
        idleFor(1000);
        // After idling for 1000 ms, the server's row count still equals the count taken before.
        assertEquals(before, ApiServer.table("statistics").size());
    }
}
