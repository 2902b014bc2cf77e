/*
 * Drives the change-password page from the Mine screen against the server. `TestSteps.signIn`
 * seeds and signs in a user, and `MineJobsTest.mine` opens the Mine screen. `MineJobsTest.page`
 * reaches Settings and then the change-password page. The same page is then submitted three times:
 * with a mismatched confirmation, with a wrong old password, and with the right one. The returned
 * user row is read directly, so the stored password can be watched changing only on the last
 * attempt.
 */
package com.obteto.interactivity.mine;

import static com.obteto.interactivity.mine.MineJobsTest.page;
import static com.obteto.interactivity.mine.MineJobsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.interactivity.mine.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password from the settings page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest extends TestSteps {

    /**
     * Fills all three fields and submits at once; unlike the login steps it does not run the
     * looper, and the callers wait instead.
     */
    private static void type(View page, String oldPwd, String newPwd, String confirm) {
        ((EditText) page.findViewById(R.id.old_pwd_edt)).setText(oldPwd);
        ((EditText) page.findViewById(R.id.new_pwd_edt)).setText(newPwd);
        ((EditText) page.findViewById(R.id.confirm_pwd_edt)).setText(confirm);
        page.findViewById(R.id.commit_tv).performClick();
    }

    /**
     * Gives null when there is no toast or no custom view, so it can be polled safely.
     */
    private static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        android.widget.TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(com.obteto.basicres.R.id.toast_tv);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheRightOldOne() {
        JsonObject user = TestSteps.signIn("pwd");
        Activity activity = MineJobsTest.mine(false);
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.change_pwd_layout).performClick();
        View change = page(activity, ChangePwdFragment.class);

        // New and confirmation differ, so the app's own mismatch message appears and the page
        // stays open.
        type(change, "abc12345", "new12345", "new54321");
        String notSame = activity.getString(R.string.mine_pwd_not_same);
        waitUntil("the mismatch shown", () -> notSame.equals(toast()));
        assertTrue(ChangePwdFragment.class.isInstance(top(activity)));

        type(change, "wrong999", "new12345", "new12345");
        // Any toast other than the mismatch text counts as the server's refusal, since the exact
        // wording is not checked.
        waitUntil("the server's refusal shown", () -> toast() != null && !notSame.equals(toast()));
        // The seeded password is still stored after the wrong old password was given.
        assertEquals("abc12345", user.get("password").getAsString());
        assertTrue(ChangePwdFragment.class.isInstance(top(activity)));

        type(change, "abc12345", "new12345", "new12345");
        // The stored row itself changes, so this polls the same object until the server writes the
        // new password.
        waitUntil("the new password on the server", () -> "new12345".equals(user.get("password").getAsString()));
        // On success the app goes back to the settings page.
        page(activity, SettingFragment.class);
    }
}
