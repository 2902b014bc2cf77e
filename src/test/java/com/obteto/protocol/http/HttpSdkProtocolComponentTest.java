/*
 * Drives the SDK HTTP component, looked up through KernelHelper, against ApiServer. It covers
 * binding a user, keeping that user and token when the core services are installed again, and
 * surfacing server errors. It also checks that calls fail once the binding is cleared and that a
 * cached sync-time request still answers when the server address leads nowhere. Each test binds
 * under its own unique value.
 */
package com.obteto.protocol.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.obteto.core.KernelHelper;
import com.obteto.core.KernelManager;
import com.obteto.core.component.NullComponentException;
import com.obteto.core.component.protocol.http.HttpSdkProtocolComponentService;
import com.obteto.protocol.http.sdk.PmpdSdkException;
import com.obteto.protocol.http.sdk.UncheckTokenException;

import hosts.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The SDK server calls, through the installed components, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpSdkProtocolComponentTest {
    /**
     * Address returned by ApiServer.start; the cache test writes it back to the app.server.url
     * property after pointing that property elsewhere.
     */
    private String server;

    @Before
    public void setUp() {
        server = ApiServer.start();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // an installed app has a signing certificate, which binding sends
        Application app = RuntimeEnvironment.getApplication();
        // The signature is set on Robolectric's package info before restart installs the services,
        // so it is already in place when binding reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122")};
        restart();
    }

    private static HttpSdkProtocolComponentService sdk() {
        return KernelHelper.getInstance().getService(HttpSdkProtocolComponentService.class);
    }

    /**
     * Installing the core services again acts as an app restart in these tests.
     */
    private static void restart() {
        KernelManager.install(RuntimeEnvironment.getApplication(), KernelManager.CORE_SERVICES);
    }

    @Test
    public void bindingKeepsUserAndTokenAcrossRestart() {
        long userId = sdk().bindSdkUser("3.1.5", "phone-a").blockingGet();
        assertTrue(userId > 0);
        // Binding the same unique value a second time returns the same user id, not a new one.
        assertEquals(userId, (long) sdk().bindSdkUser("3.1.5", "phone-a").blockingGet());
        // The tag id is cleared in memory before the restart, so the value checked afterwards must
        // come back through the reinstall.
        KernelHelper.setTagId(0);
        restart();
        assertEquals(userId, KernelHelper.getTagId());
        // the restored token is accepted by the data centre
        assertEquals(0L, (long) sdk().reqUserSyncTime(userId, 1).blockingGet());
    }

    @Test
    public void errorRepliesReachTheCaller() {
        try {
            sdk().bindSdkUser("3.1.5", null).blockingGet();
            fail();
        } catch (PmpdSdkException e) {
            assertEquals("packageName and unique are required", e.getMessage());
        }
        long userId = sdk().bindSdkUser("3.1.5", "phone-c").blockingGet();
        try {
            // an unknown type posts to the bare data-centre address, which answers no envelope
            sdk().uploadModelData(99, "[]", userId, 1).blockingGet();
            fail();
        } catch (NullComponentException expected) {
        }
    }

    @Test
    public void lostTokenIsUncheckToken() throws Exception {
        long userId = sdk().bindSdkUser("3.1.5", "phone-d").blockingGet();
        // Clearing the binding resets the tag id to zero, and the sync request right after throws
        // UncheckTokenException itself, with no Single to unwrap.
        sdk().clearBindSdkUser();
        assertEquals(0, KernelHelper.getTagId());
        try {
            sdk().reqModelDataSync(1, userId, 0, 1);
            fail();
        } catch (UncheckTokenException expected) {
        }
    }

    @Test
    public void cachedGetAnswersWhenTheServerIsGone() {
        long userId = sdk().bindSdkUser("3.1.5", "phone-e").blockingGet();
        sdk().uploadModelData(3, "[{\"time\":70}]", userId, 70).blockingGet();
        // After one record with time 70 is uploaded for type 3, the sync time for that type is 70.
        assertEquals(70L, (long) sdk().reqUserSyncTime(userId, 3).blockingGet());
        // Nothing is expected to listen on port 1 of the loopback address, so requests there fail;
        // the test relies on requests reading this property when they are made.
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        try {
            assertEquals(70L, (long) sdk().reqUserSyncTime(userId, 3).blockingGet());
            try {
                sdk().reqModelData(3, userId, 0, 100).blockingGet();
                fail();
            } catch (RuntimeException expected) {
            }
        } finally {
            // Restored in finally so later tests reach the server even when an assertion above
            // fails.
            System.setProperty("app.server.url", server);
        }
    }
}
