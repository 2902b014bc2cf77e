package com.obteto.business.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.business.statistics.db.StatisticsDB;
import com.obteto.business.statistics.utils.DataManager;

import hosts.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    private static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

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
        String mail = "stat" + ApiServer.nextId() + "@mail.test";
        JsonObject user = new JsonObject();
        long userId = ApiServer.nextId();
        user.addProperty("userId", userId);
        user.addProperty("email", mail);
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        ApiServer.table("accounts").add(user);
        Object[] out = new Object[1];
        BusinessHelper.getInstance().getLoginBusinessComponentService().login(mail, "abc12345", 1)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("login", () -> out[0] != null);
        return userId;
    }

    @Test
    public void aRecordIsSentWhenTheAppGoesToTheBackgroundAndStoredOnesOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = signIn();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        waitUntil("the record on the server", () -> uploadedFor(userId) == 1);
        waitUntil("the sent record removed", () -> StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().isEmpty());

        // a record stored while offline goes out when Wi-Fi comes
        DataManager.getInstance().dataCollection(app);
        assertEquals(1, StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().size());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the stored record on the server", () -> uploadedFor(userId) == 2);
        assertTrue(ApiServer.table("statistics").get(0).getAsJsonArray("data").get(0).getAsJsonObject().has("phoneModel"));
    }

    @Test
    public void withoutAnyUserTheRecordIsDroppedNotSent() {
        Application app = RuntimeEnvironment.getApplication();
        BusinessHelper.getInstance().getLoginBusinessComponentService().logout();
        int before = ApiServer.table("statistics").size();
        DataManager.getInstance().dataCollection(app);
        assertEquals(1, StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().size());
        DataManager.getInstance().uploadStatisticsData(app);
        assertEquals(0, StatisticsDB.getInstance(app).getStatisticsDataDao().listAllSatatisticaData().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, ApiServer.table("statistics").size());
    }
}
