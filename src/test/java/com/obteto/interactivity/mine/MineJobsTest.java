package com.obteto.interactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.LoginBusinessComponentService;
import com.obteto.interactivity.mine.completion.CompletionInfoFragment;
import com.obteto.interactivity.mine.setting.SettingFragment;

import hosts.ApiServer;

import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine jobs, each from the mine host activity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static LoginBusinessComponentService login() {
        return BusinessHelper.getInstance().getLoginBusinessComponentService();
    }

    private static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    private static JsonObject signIn(String mail, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("email", mail);
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        user.addProperty("nickname", nickname);
        user.addProperty("age", 631152000);
        ApiServer.table("accounts").add(user);
        Object[] out = new Object[1];
        login().login(mail, "abc12345", 1).subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("login", () -> out[0] != null);
        if (out[0] instanceof Throwable) {
            throw new IllegalStateException((Throwable) out[0]);
        }
        return user;
    }

    private static Activity mine(boolean completion) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra(MineActivity.EXTRA_COMPLETION_INFO, completion);
        return Robolectric.buildActivity(MineActivity.class, intent).setup().get();
    }

    private static View page(Activity activity, Class<?> cls) {
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(((SupportActivity) activity).getTopFragment())
                && ((Fragment) ((SupportActivity) activity).getTopFragment()).getView() != null);
        return ((Fragment) ((SupportActivity) activity).getTopFragment()).getView();
    }

    private static void open(Activity activity, SupportFragment fragment) {
        ((SupportFragment) ((SupportActivity) activity).getTopFragment()).start(fragment);
    }

    @Test
    public void minePageShowsTheNickname() {
        signIn("mine@mail.test", "Mona");
        View page = page(mine(false), MineFragment.class);
        assertEquals("Mona", ((TextView) page.findViewById(R.id.nick_tv)).getText().toString());
    }

    @Test
    public void afterTheFirstLoginTheProfileCompletionOpens() {
        signIn("first@mail.test", "First");
        page(mine(true), CompletionInfoFragment.class);
    }

    @Test
    public void feedbackIsSentToTheServer() {
        JsonObject user = signIn("fb@mail.test", "Fay");
        Activity activity = mine(false);
        page(activity, MineFragment.class).findViewById(R.id.feedback_layout).performClick();
        View page = page(activity, FeedbackFragment.class);
        ((EditText) page.findViewById(R.id.content_edt)).setText("The band is great");
        page.findViewById(R.id.commit_tv).performClick();
        waitUntil("the feedback on the server", () -> ApiServer.find("feedbacks", "content", "The band is great") != null);
        assertEquals(user.get("userId").getAsLong(), ApiServer.find("feedbacks", "content", "The band is great").get("userId").getAsLong());
    }

    @Test
    public void jobIsSavedToTheProfile() {
        JsonObject user = signIn("job@mail.test", "Jo");
        Activity activity = mine(false);
        open(activity, JobFragment.getInstance());
        ((JobFragment) ((SupportActivity) activity).getTopFragment()).save("Teacher");
        waitUntil("the job on the server", () -> user.has("profession"));
        assertEquals("Teacher", user.get("profession").getAsString());
    }

    @Test
    public void settingsLogOut() {
        signIn("out@mail.test", "Otto");
        Activity activity = mine(false);
        open(activity, SettingFragment.getInstance());
        page(activity, SettingFragment.class).findViewById(R.id.logout_tv).performClick();
        assertNotEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordRules() {
        assertEquals(R.string.mine_pwd_rule, ChangePwdFragment.checkPassword("", "abc12345", "abc12345"));
        assertEquals(R.string.mine_pwd_rule, ChangePwdFragment.checkPassword("old12345", "abcdefgh", "abcdefgh"));
        assertEquals(R.string.mine_pwd_rule, ChangePwdFragment.checkPassword("old12345", "ab1", "ab1"));
        assertEquals(R.string.mine_pwd_not_same, ChangePwdFragment.checkPassword("old12345", "abc12345", "abc12346"));
        assertEquals(0, ChangePwdFragment.checkPassword("old12345", "abc12345", "abc12345"));
    }
}
