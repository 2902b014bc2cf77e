/*
 * Starts ApiServer and installs the kernel's core services on the Robolectric application. It then
 * checks how failing app-API calls reach the caller: an async call fails with a PmpdSdkException
 * that carries the server's message, and a sync upload throws a RuntimeException.
 */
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app-API error replies, through the installed component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpProtocolComponentTest {

    @Before
    public void setUp() {
        ApiServer.start();
        KernelManager.install(RuntimeEnvironment.getApplication(), KernelManager.CORE_SERVICES);
        // The trampoline handler makes work scheduled on the Android main thread run inline on the
        // test thread, so blockingGet can return without a running looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    private static HttpProtocolComponentService api() {
        return KernelHelper.getInstance().getHttpProtocolComponentService();
    }

    @Test
    public void errorRepliesReachTheCaller() throws Exception {
        try {
            api().getRunRecordDetail(424242).blockingGet();
            // Reached only when the call succeeds, which the test counts as a failure.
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
