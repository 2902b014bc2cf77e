package com.obteto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;

import hosts.ApiServer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Steps the com.obteto tests share (a base to extend, or static imports): looper waits, the server stand-in with real services, a signed-in account. */
public class TestSteps {
    protected TestSteps() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper 100 ms at a time (up to 30 s) until done holds. */
    public static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            idleFor(100);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the server stand-in; Robolectric binds the app's services for real only with this switch. */
    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true");
        ApiServer.start();
    }

    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Grants what the manifest asks for, as the person allows each request on a phone (what it leaves out stays denied). */
    public static void grantAsked() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An e-mail account on the server (fields: name, value pairs), signed in as the login page does. */
    public static JsonObject signIn(String prefix, Object... fields) {
        String mail = prefix + ApiServer.nextId() + "@mail.test";
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("email", mail);
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) {
                user.addProperty((String) fields[i], (Number) fields[i + 1]);
            } else {
                user.addProperty((String) fields[i], (String) fields[i + 1]);
            }
        }
        ApiServer.table("accounts").add(user);
        Object[] out = new Object[1];
        BusinessHelper.getInstance().getLoginBusinessComponentService().login(mail, "abc12345", 1)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("login", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
        return user;
    }

    /** Subscribes and waits for the answer; an error is thrown. */
    public static String await(io.reactivex.Single<String> single) {
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the answer", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
        return (String) out[0];
    }

    /** An SMS-DELIVER as the radio hands it on: 3GPP, national number, UCS-2 text. */
    public static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0);
        pdu.write(0x08);
        pdu.write(new byte[]{0x62, 0x21, 0x71, (byte) 0x80, 0x30, 0x00, 0x23}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
