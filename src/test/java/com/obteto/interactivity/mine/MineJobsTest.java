/*
 * Runs the profile jobs end to end from MineActivity. Each test signs in through TestSteps and
 * opens the activity either on the completion flow or on the mine page. It then taps through
 * fragments by view id and checks both the screens and the records ApiServer keeps. The helpers
 * here are shared with the other mine tests: mine builds the activity, top and page find the
 * current fragment, and shows searches a view tree for a text. Results are awaited with waitUntil,
 * because saves and loads finish after the tap that starts them.
 */
package com.obteto.interactivity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.HomeActivity;
import com.obteto.interactivity.login.LoginActivity;
import com.obteto.interactivity.mine.completion.CompletionBodyInfoFragment;
import com.obteto.interactivity.mine.completion.CompletionInfoFragment;
import com.obteto.interactivity.mine.completion.picker.DatePickerLayout;
import com.obteto.interactivity.mine.setting.SettingFragment;

import hosts.ApiServer;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile, personal info, feedback and log-out jobs, each from the mine host activity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends TestSteps {

    /**
     * The boolean travels in EXTRA_COMPLETION_INFO. With true the tests expect
     * CompletionInfoFragment first, with false MineFragment. setup() runs the activity through its
     * start-up lifecycle before it is returned.
     */
    static Activity mine(boolean completion) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra(MineActivity.EXTRA_COMPLETION_INFO, completion);
        return Robolectric.buildActivity(MineActivity.class, intent).setup().get();
    }

    /**
     * Casts the fragmentation library's top fragment to a support Fragment. Its view is null until
     * the fragment has created it, which is why page waits for it.
     */
    static Fragment top(Activity activity) {
        return (Fragment) ((SupportActivity) activity).getTopFragment();
    }

    /**
     * Each call reads the top fragment afresh, so a view returned earlier may belong to a page
     * that has since been covered.
     */
    static View page(Activity activity, Class<?> cls) {
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(top(activity)) && top(activity).getView() != null);
        return top(activity).getView();
    }

    /**
     * Depth-first match on a TextView's whole text, so "160" would not match a view showing
     * "160cm".
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theCompletedProfileIsSavedAndShown() {
        // The record returned here is read again after the taps, so the assertions rely on it
        // reflecting what the server saved.
        JsonObject user = signIn("first");
        Activity activity = mine(true); // as the login page opens it after a first login
        View info = page(activity, CompletionInfoFragment.class);
        ((EditText) info.findViewById(R.id.nick_edt)).setText("Nora");
        info.findViewById(R.id.female_rb).performClick();
        // Read before the taps. Dividing the picker's milliseconds by 1000 gives the seconds
        // compared with "age" below, within 60.
        long birthday = ((DatePickerLayout) info.findViewById(R.id.date_picker_layout)).getPickerTime() / 1000;
        info.findViewById(R.id.next_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        page(activity, CompletionBodyInfoFragment.class).findViewById(R.id.commit_tv).performClick();
        // The flow ends when the activity finishes and HomeActivity is the next one started.
        waitUntil("home", activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Nora", user.get("nickname").getAsString());
        // Picking female_rb is expected to be stored as sex 2.
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals(birthday, user.get("age").getAsLong(), 60); // the picked day at the time of the tap
        assertEquals(160, user.get("height").getAsInt());
        assertEquals(50, user.get("weight").getAsInt());

        // A fresh activity without the completion extra shows that the saved nickname is loaded
        // again into the mine page.
        Activity after = mine(false);
        View page = page(after, MineFragment.class);
        assertEquals("Nora", ((TextView) page.findViewById(R.id.nick_tv)).getText().toString());
        page.findViewById(R.id.mine_info_ll).performClick();
        View shown = page(after, SettingInfoFragment.class);
        assertTrue(shows(shown, "Female") && shows(shown, "160cm") && shows(shown, "50kg"));
    }

    @Test
    public void aRefusedProfileLeavesTheCommitPageFreeToRetry() {
        signIn("refused").remove("token"); // the server no longer knows the session
        Activity activity = mine(true);
        View info = page(activity, CompletionInfoFragment.class);
        ((EditText) info.findViewById(R.id.nick_edt)).setText("Nora");
        info.findViewById(R.id.next_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Counted before the tap, so the wait below ends on the refusal's toast and not on an
        // earlier one.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        page(activity, CompletionBodyInfoFragment.class).findViewById(R.id.commit_tv).performClick();
        // The latest dialog right after the tap is taken as the progress dialog. It must be
        // dismissed after the refusal, and the activity must stay open so that commit can be
        // tapped again.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("the refusal", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        assertFalse(progress.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nicknameAndJobAreChangedOnTheirPages() {
        // signIn's extra arguments come as name-value pairs, here a starting nickname of "Jo".
        JsonObject user = signIn("job", "nickname", "Jo");
        Activity activity = mine(false);
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        View info = page(activity, SettingInfoFragment.class);
        info.findViewById(R.id.account_nick_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.value_edt)).setText("Joanna");
        dialog.findViewById(R.id.commit_tv).performClick();
        // Both the server record and the info page must show the new name before the job step
        // starts.
        waitUntil("the nickname saved and shown", () -> "Joanna".equals(user.get("nickname").getAsString()) && shows(info, "Joanna"));

        info.findViewById(R.id.account_job_layout).performClick();
        RecyclerView jobs = page(activity, JobFragment.class).findViewById(R.id.job_rv);
        // The list fills after its data loads. More than two children makes index 2 safe to click,
        // and that row is expected to be "Teacher".
        waitUntil("the jobs listed", () -> jobs.getChildCount() > 2);
        jobs.getChildAt(2).performClick();
        // Waits for the job page to close back onto the info page before its text is checked.
        page(activity, SettingInfoFragment.class);
        waitUntil("the job shown", () -> shows(info, "Teacher"));
        assertEquals("Teacher", user.get("profession").getAsString());
    }

    @Test
    public void heightAndWeightAreSetOnTheirRulers() {
        JsonObject user = signIn("body", "height", 170, "weight", 60);
        Activity activity = mine(false);
        page(activity, MineFragment.class).findViewById(R.id.mine_info_ll).performClick();
        View info = page(activity, SettingInfoFragment.class);
        info.findViewById(R.id.account_height_layout).performClick();
        View height = page(activity, SettingHeightFragment.class);
        // Commit starts disabled while the ruler still shows the signed-in value of 170.
        assertFalse(height.findViewById(R.id.commit_tv).isEnabled());
        // A drag of -100000 pixels runs far past the top of the ruler, so height clamps at 250.
        // The +100000 weight drag below clamps weight at 20.
        MineRulesTest.drag(height.findViewById(R.id.height_view), -100000);
        height.findViewById(R.id.commit_tv).performClick();
        page(activity, SettingInfoFragment.class).findViewById(R.id.account_weight_layout).performClick();
        View weight = page(activity, SettingWeightFragment.class);
        assertFalse(weight.findViewById(R.id.commit_tv).isEnabled());
        MineRulesTest.drag(weight.findViewById(R.id.weight_view), 100000);
        weight.findViewById(R.id.commit_tv).performClick();
        page(activity, SettingInfoFragment.class);
        waitUntil("the new height and weight shown", () -> shows(info, "250cm") && shows(info, "20kg"));
        assertEquals(250, user.get("height").getAsFloat(), 0);
        assertEquals(20, user.get("weight").getAsFloat(), 0);
    }

    @Test
    public void feedbackIsSentToTheServer() {
        JsonObject user = signIn("fb");
        Activity activity = mine(false);
        page(activity, MineFragment.class).findViewById(R.id.feedback_layout).performClick();
        View page = page(activity, FeedbackFragment.class);
        ((EditText) page.findViewById(R.id.content_edt)).setText("The band is great");
        page.findViewById(R.id.commit_tv).performClick();
        // The feedback record is found by its text, and its userId must be the signed-in user's.
        waitUntil("the feedback on the server", () -> ApiServer.find("feedbacks", "content", "The band is great") != null);
        assertEquals(user.get("userId").getAsLong(), ApiServer.find("feedbacks", "content", "The band is great").get("userId").getAsLong());
    }

    @Test
    public void logOutLeavesForTheLoginPageWithoutTheAccount() {
        signIn("out");
        Activity activity = mine(false);
        page(activity, MineFragment.class).findViewById(R.id.setting_layout).performClick();
        page(activity, SettingFragment.class).findViewById(R.id.logout_tv).performClick();
        // Log-out starts LoginActivity, finishes this activity and leaves the login service
        // reporting user id -1.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(-1, BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId());
    }
}
