/*
 * Checks which screen the launcher opens next, from what is stored in shared preferences, the
 * login state and the device search-guide flag. launch() builds MainActivity, then polls the main
 * looper until the launcher starts another activity, and checks that it finishes itself. agreed()
 * stores guide version 1 and privacy consent so that a launch gets past the first two screens. The
 * API server is started once for the class, so the visitor-account request and the account lookups
 * go to it.
 */
package com.obteto.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obteto.core.util.SpUtils;
import com.obteto.dmap.lenovo.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The five branches of GuideUtil.nextStep, from the launcher, with the real services. */
@RunWith(RobolectricTestRunner.class)
public class GuideUtilTest {

    @BeforeClass
    public static void startServer() {
        // before the app is created, so its HTTP clients point at the stand-in server
        hosts.ApiServer.start();
    }

    /**
     * Robolectric's application for the current test, used as the context for every SpUtils read
     * and write here.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the launcher and waits (up to 20 s, for the visitor request) for the screen it opens. */
    private static Intent launch() throws InterruptedException {
        // setup() runs create, start and resume, so the launcher's routing runs before polling
        // begins.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 400 rounds with a 50 ms sleep each give about 20 s, and the idle step runs whatever
        // background work has posted back to the main thread.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                assertTrue(activity.isFinishing());
                return next;
            }
            Thread.sleep(50);
        }
        // Null when nothing started in time, so the tests that expect a screen assert non-null
        // before reading it.
        return null;
    }

    private static void agreed() {
        SpUtils.putInt(app(), "guide_version", 1);
        SpUtils.putBoolean(app(), "user_privacy", true);
    }

    @Test
    public void freshInstallShowsTheGuideThenThePrivacyPage() throws Exception {
        // With nothing stored the guide comes first, and storing guide version 1 on the next line
        // is enough for a second launch to skip to the privacy page.
        assertEquals("com.obteto.dmap.lenovo.GuideActivity", launch().getComponent().getClassName());
        SpUtils.putInt(app(), "guide_version", 1);
        assertEquals("com.obteto.dmap.lenovo.UserPrivacyActivity", launch().getComponent().getClassName());
    }

    @Test
    public void withoutUserAVisitorAccountIsAskedForThenTheDeviceSearchGuideOpens() throws Exception {
        agreed();
        // Precondition: no user id (0 or below) before launching, so the launcher has to ask for a
        // visitor account.
        assertTrue(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId() <= 0);
        Intent next = launch();
        assertNotNull("no screen after the visitor request", next);
        long id = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId();
        assertTrue(id > 0);
        assertTrue(BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor());
        // The server's accounts row for the new id is also flagged as a visitor.
        assertTrue(hosts.ApiServer.find("accounts", "userId", id).get("visitor").getAsBoolean());
        assertEquals("com.obteto.interactivity.device.DeviceActivity", next.getComponent().getClassName());
        // The default of -1 makes a missing "Mark" extra fail the check against 1.
        assertEquals(1, next.getIntExtra("Mark", -1));
    }

    @Test
    public void userWhoEnteredTheSearchGuideGetsTheAdScreen() throws Exception {
        agreed();
        // With the search-guide flag set, the same launch goes to the ad screen instead of the
        // device search guide.
        BusinessHelper.getInstance().getDeviceBusinessComponentService().setIntoSearchGuide(true);
        Intent next = launch();
        assertNotNull("no screen after the visitor request", next);
        assertEquals("com.obteto.interactivity.ad.AdActivity", next.getComponent().getClassName());
    }
}
