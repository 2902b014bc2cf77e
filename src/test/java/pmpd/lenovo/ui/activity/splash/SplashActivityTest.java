/*
 * Runs the splash screen against the local API server and checks which screen it opens. Each test
 * first seeds the preferences that earlier runs would leave: the version code that marks the guide
 * as seen, a saved phone account with its password, or a saved third-party id. Server users go
 * into the smartUsers table. The static login bean is cleared before each test, so one test's
 * login cannot leak into the next.
 */
package pmpd.lenovo.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.time.Duration;

import hosts.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.ui.activity.home.MainActivity;
import pmpd.lenovo.ui.activity.login.LoginAndRegActivity;
import pmpd.lenovo.utils.PropertiesUtil;
import pmpd.lenovo.utils.SPUtils;

/** Where the older version's splash goes after 1.5 s: guide, login chooser, or home after auto-login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Context context;

    @BeforeClass
    public static void startServer() {
        // Started once for all the tests of the class.
        ApiServer.start();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SmartApplication.loginBean = null;
    }

    /**
     * Adds a user row with a fresh id and returns it, so a test can add fields or compare the id.
     */
    private static JsonObject user(String phone, String password, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        ApiServer.table("smartUsers").add(user);
        return user;
    }

    /** Runs the splash and returns the screen it starts. */
    private String next() throws InterruptedException {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Advances the main looper past the splash's 1.5 s delay. If no screen has started yet,
        // the loop below polls up to 500 times at 10 ms, about 5 s, for the login reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = splash.getNextStartedActivity();
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = splash.getNextStartedActivity();
        }
        return intent.getComponent().getClassName();
    }

    private void seenGuide() {
        // Stores the current version code, the value the guide writes on skip, so the splash goes
        // past the guide.
        SPUtils.putInt(context, "AppVersionCode", PropertiesUtil.getVersionCode(context));
    }

    @Test
    public void firstRunShowsTheGuideThenTheLoginChooser() throws Exception {
        assertEquals(GuideActivity.class.getName(), next());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.skip_tv).performClick();
        assertEquals(LoginAndRegActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Skipping the guide records the version code, so the next splash opens the login chooser
        // instead of the guide.
        assertEquals(PropertiesUtil.getVersionCode(context), SPUtils.getInt(context, "AppVersionCode"));
        assertEquals(LoginAndRegActivity.class.getName(), next());
    }

    @Test
    public void savedAccountLogsInAndOpensHome() throws Exception {
        JsonObject user = user("13900000001", "a1234567", "Ann");
        seenGuide();
        // LOGIN set to 0 together with a saved phone and password leads to an automatic login.
        SPUtils.putInt(context, "LOGIN", 0);
        SPUtils.putString(context, "account_number", "13900000001");
        SPUtils.putString(context, "password", "a1234567");

        assertEquals(MainActivity.class.getName(), next());
        assertEquals(user.get("userId").getAsLong(), SmartApplication.loginBean.getUserId());
        // The user id is kept both in the login bean and as a string preference.
        assertEquals(user.get("userId").getAsString(), SPUtils.getString(context, "CUSERID"));
    }

    @Test
    public void refusedOrUnfinishedAccountsGoBackToLogin() throws Exception {
        user("13900000002", "a1234567", "Bob");
        user("13900000003", "a1234567", "");
        seenGuide();
        SPUtils.putInt(context, "LOGIN", 0);
        SPUtils.putString(context, "account_number", "13900000002");
        // A password that no longer matches is refused, and the splash returns to the login
        // chooser.
        SPUtils.putString(context, "password", "changed");
        assertEquals(LoginAndRegActivity.class.getName(), next());

        // The right password with an empty nickname also returns to login, and no login bean is
        // kept.
        SPUtils.putString(context, "account_number", "13900000003");
        SPUtils.putString(context, "password", "a1234567");
        assertEquals(LoginAndRegActivity.class.getName(), next());
        assertNull(SmartApplication.loginBean);
    }

    @Test
    public void savedThirdPartyIdLogsInWhenBound() throws Exception {
        JsonObject user = user("13900000004", "a1234567", "Cid");
        user.addProperty("platform", "wechat");
        user.addProperty("openId", "open-4");
        seenGuide();
        SPUtils.putInt(context, "LOGIN", 0);
        SPUtils.putString(context, "appId", "app");
        SPUtils.putString(context, "openId", "open-4");
        // Login type 2 uses the saved openId; the server user bound to that platform and openId is
        // logged in.
        SPUtils.putInt(context, "loginType", 2);
        assertEquals(MainActivity.class.getName(), next());
        assertEquals("Cid", SmartApplication.loginBean.getNickname());

        SPUtils.putString(context, "openId", "open-unknown");
        // Cleared so that the null check below reflects only the run with the unknown openId.
        SmartApplication.loginBean = null;
        assertEquals(LoginAndRegActivity.class.getName(), next());
        assertNull(SmartApplication.loginBean);
    }
}
