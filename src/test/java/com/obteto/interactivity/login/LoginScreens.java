/*
 * Provides the shared steps for the login tests on a `SupportActivity` from the fragmentation
 * library. Every wait goes through `waitUntil`, which repeatedly runs the main looper's pending
 * work and checks a condition, failing after about ten seconds. `page`, `await`, `nextActivity`
 * and `sentCode` are all built on it. `type`, `click` and `enterCode` also run the looper, so the
 * work posted by text watchers and click handlers has happened before the caller continues.
 * `account` and `sentCode` act directly on `ApiServer` tables.
 */
package com.obteto.interactivity.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LoginBusinessComponentService;

import hosts.ApiServer;
import me.yokeyword.fragmentation.SupportActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Drives the login host activity in the tests: waits, types, clicks, reads toasts and codes. */
final class LoginScreens {

    private LoginScreens() {
    }

    /**
     * The login service held by `BusinessHelper`, which the screens and tests share to see who is
     * signed in.
     */
    static LoginBusinessComponentService login() {
        return BusinessHelper.getInstance().getLoginBusinessComponentService();
    }

    /**
     * Runs all work currently queued on the main looper without advancing the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round runs the looper and then sleeps 25 ms; 400 rounds give answers from other threads
     * about ten seconds to arrive before the test fails.
     */
    static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The Single's value (its error thrown), pumping the main looper the answer is posted to. */
    static String await(io.reactivex.Single<String> single) {
        // A one-slot array lets the callbacks store the result; a non-null slot means either a
        // value or an error has arrived.
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("the answer", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            // Keeps the original message as the exception's message, which
            // `LoginRulesTest.refused` compares with the server's text.
            throw new IllegalStateException(((Throwable) out[0]).getMessage(), (Throwable) out[0]);
        }
        return (String) out[0];
    }

    static Fragment top(Activity activity) {
        return (Fragment) ((SupportActivity) activity).getTopFragment();
    }

    /** Waits until the top fragment is of the given class, and returns its view. */
    static View page(Activity activity, Class<?> cls) {
        // Both the class and an existing view are required, since a fragment can be on top before
        // its view is created.
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(top(activity)) && top(activity).getView() != null);
        return top(activity).getView();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        idle();
    }

    static void click(View page, int id) {
        // Runs the looper first so that earlier typing has updated the enabled state before the
        // click is performed.
        idle();
        page.findViewById(id).performClick();
        idle();
    }

    static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        // Robolectric's `getNextStartedActivity` removes the intent it returns, so it is stored in
        // the array as soon as it is seen.
        waitUntil("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        return ((TextView) toast.getView().findViewById(com.obteto.basicres.R.id.toast_tv)).getText().toString();
    }

    /** The code the stand-in server sent to the account. */
    static String sentCode(String account) {
        String[] code = new String[1];
        waitUntil("a code for " + account, () -> {
            // Returns the first row for the account in table order, so with several codes for one
            // account the earliest is used.
            for (JsonObject c : ApiServer.table("codes")) {
                if (c.get("account").getAsString().equals(account)) {
                    code[0] = c.get("code").getAsString();
                    return true;
                }
            }
            return false;
        });
        return code[0];
    }

    static void enterCode(View page, String code) {
        View codeView = page.findViewById(R.id.verify_code_view);
        ((EditText) ((android.view.ViewGroup) codeView).getChildAt(0)).setText(code);
        idle();
    }

    /** An account on the server, as if registered earlier; age 0 leaves the birthday unset. */
    static JsonObject account(String field, String value, String password, long age) {
        JsonObject user = new JsonObject();
        // Takes a fresh id from the server so that seeded accounts do not collide with ones the
        // app registers.
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty(field, value);
        user.addProperty("password", password);
        user.addProperty("visitor", false);
        user.addProperty("nickname", "Ann");
        user.addProperty("age", age);
        ApiServer.table("accounts").add(user);
        return user;
    }
}
