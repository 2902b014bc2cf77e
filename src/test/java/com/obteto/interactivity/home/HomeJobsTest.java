package com.obteto.interactivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.activity.HomeActivityModel;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home dashboard opens where the ad screen routes, and lists the server's hot activities. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static void waitUntil(String what, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    private static String await(io.reactivex.Single<String> single) {
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the answer", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
        return (String) out[0];
    }

    @Test
    public void startHomeActivityOpensTheDashboard() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitUntil("the dashboard", () -> home.getSupportFragmentManager().getFragments().size() > 0
                && home.getSupportFragmentManager().getFragments().get(0) instanceof NewHomeFragment
                && home.getSupportFragmentManager().getFragments().get(0).getView() != null);
    }

    @Test
    public void hotActivitiesComeFromTheServer() {
        JsonObject campaign = new JsonObject();
        campaign.addProperty("title", "Walk 10k");
        campaign.addProperty("jumpType", 2);
        campaign.addProperty("url", "https://campaign.example/walk");
        ApiServer.table("activities").add(campaign);
        String json = await(BusinessHelper.getInstance().getActivityBusinessComponentService().getHotActivity());
        List<HomeActivityModel> list = new com.google.gson.Gson().fromJson(json, new TypeToken<List<HomeActivityModel>>() {
        }.getType());
        assertEquals(1, list.size());
        assertEquals("Walk 10k", list.get(0).getTitle());
    }
}
