/*
 * Checks where the launch ad activity sends the user, under Robolectric, against the API server
 * that is started once for the class. One test has the login service cache an ad's image URL and
 * signs in an account with a birthday. It then expects the skip control with a 4 or 5 second
 * countdown and no navigation until that control is tapped, after which Home opens. The other test
 * has no cached ad and expects Login while no one is signed in, then MineActivity for an account
 * whose age is 0. All waiting goes through waitUntil, which drains the main looper between checks.
 */
package com.obteto.interactivity.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LoginBusinessComponentService;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The ad screen: the cached ad, then Home, profile completion or Login by the account. */
@RunWith(RobolectricTestRunner.class)
public class AdScreenTest {

    @BeforeClass
    public static void startServer() {
        // The same call is also made inside the ad test, where its return value is joined with
        // "ad/1.png" to form the image URL.
        ApiServer.start();
    }

    private static LoginBusinessComponentService login() {
        return BusinessHelper.getInstance().getLoginBusinessComponentService();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times with a 25 ms sleep between polls, which is about 10 s of
        // sleeping before the test fails with "timed out".
        for (int i = 0; i < 400; i++) {
            // The main looper is drained before each check, so callbacks posted by RxJava or the
            // activity have run before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    private static String route(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent once it appears.
        // getNextStartedActivity removes the intent from the shadow's queue, so it has to be saved
        // when it is read.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The ad screen has to finish itself when it routes on, so Back cannot return to it.
        assertTrue(activity.isFinishing());
        return next[0].getComponent().getClassName();
    }

    /** Signs in an account made on the server with the given birthday (0 = unset). */
    private static void signIn(String phone, long age) throws InterruptedException {
        JsonObject user = new JsonObject();
        // The account row goes straight into the server's "accounts" table, so the login below
        // finds it without a registration step.
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("phone", phone);
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        user.addProperty("age", age);
        ApiServer.table("accounts").add(user);
        String[] out = new String[1];
        // The first emitted string fills out[0]. If login never emits, waitUntil fails with "timed
        // out".
        login().login(phone, "abc12345", 2).subscribe(s -> out[0] = s);
        waitUntil(() -> out[0] != null);
    }

    @Test
    public void cachedAdIsShownThenSkipOpensHome() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("imgUrl", ApiServer.start() + "ad/1.png");
        ad.addProperty("jumpUrl", "");
        ad.addProperty("packageName", "");
        ad.addProperty("androidParam", "");
        ApiServer.table("ads").add(ad);
        login().allInstall(RuntimeEnvironment.getApplication());
        // Waits until allInstall has fetched the ad and the service reports a non-empty image URL.
        waitUntil(() -> !login().getAdImgUrl().isEmpty());
        // The ad is taken off the server once its URL is cached, so the activity can only show it
        // from the cache.
        ApiServer.table("ads").remove(ad);
        // The non-zero birthday makes the account count as complete. The other test shows that age
        // 0 leads to MineActivity instead.
        signIn("13500000011", 631152000);

        Activity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        View page = activity.findViewById(R.id.skip_ll);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The countdown is the first child of the skip layout. Allowing "4s" or "5s" covers a tick
        // that may already have passed by the time setup returns.
        assertTrue(((TextView) ((android.view.ViewGroup) page).getChildAt(0)).getText().toString().matches("[45]s"));
        // While the ad is showing, nothing may have been started yet.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        page.performClick();
        assertTrue(route(activity).endsWith("HomeActivity"));
    }

    @Test
    public void withoutAdTheAccountPicksTheNextScreen() throws Exception {
        // This is checked before any sign-in in this test, so no account is active.
        assertEquals("com.obteto.interactivity.login.LoginActivity",
                route(Robolectric.buildActivity(AdActivity.class).setup().get()));
        // Age 0 marks the profile as incomplete, which sends the user to MineActivity.
        signIn("13500000012", 0);
        assertEquals("com.obteto.interactivity.mine.MineActivity",
                route(Robolectric.buildActivity(AdActivity.class).setup().get()));
    }
}
