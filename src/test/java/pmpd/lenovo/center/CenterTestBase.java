/*
 * Shared setup for the centre tests. ApiServer starts once per class. Each test then adds a fresh
 * user row to smartUsers, sets a matching LoginBean and stores CUSERID, so screens treat that user
 * as signed in. Tests read server-side results through field, which reads the JsonObject added to
 * the table. The remaining helpers start activities through Robolectric, drain the main looper,
 * poll for asynchronous replies, and follow the intent a screen launched.
 */
package pmpd.lenovo.center;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import hosts.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LoginBean;
import pmpd.lenovo.utils.SPUtils;

/** A signed-in user of the older version, kept by the server stand-in. */
abstract class CenterTestBase {
    protected Context context;
    /**
     * This is the row added to smartUsers. field reads it back to see what server requests
     * changed.
     */
    protected JsonObject user;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        user = new JsonObject();
        // nextId gives each test its own userId, and the phone is built from it, so an id of 42
        // gives "13942".
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("phone", "139" + user.get("userId").getAsString());
        user.addProperty("password", "a1234567");
        user.addProperty("nickname", "Ann");
        user.addProperty("portrait", "");
        user.addProperty("sex", "0");
        user.addProperty("age", "631152000");
        user.addProperty("profession", "");
        user.addProperty("height", "165");
        user.addProperty("weight", "55");
        ApiServer.table("smartUsers").add(user);
        // The bean gets the same profile values as the server row, so screen and server start in
        // agreement; it carries no phone or password.
        LoginBean bean = new LoginBean();
        bean.setUserId(user.get("userId").getAsLong());
        bean.setNickname("Ann");
        bean.setPortrait("");
        bean.setSex("0");
        bean.setAge("631152000");
        bean.setProfession("");
        bean.setHeight("165");
        bean.setWeight("55");
        SmartApplication.loginBean = bean;
        // CUSERID holds the user id as a string. Tests that want a refused request overwrite it
        // with an id that has no row.
        SPUtils.putString(context, "CUSERID", user.get("userId").getAsString());
    }

    protected String field(String name) {
        // Gson's get returns null for a missing property, so an unknown name ends in a
        // NullPointerException.
        return user.get(name).getAsString();
    }

    protected static void idle() {
        // Runs only the tasks already queued on the main looper. Work posted later from other
        // threads needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 5 s), for replies of the server stand-in. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of a 20 ms sleep plus an idle give the 5 s limit. The condition is checked
        // once more after the loop, so the result reflects the last idle.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        return condition.getAsBoolean();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen that the given one opened last, with that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was launched or a different class was.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        // The launched intent itself is reused, so its extras reach the new screen.
        return start(type, intent);
    }
}
