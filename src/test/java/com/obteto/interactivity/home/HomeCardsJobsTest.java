/*
 * Runs the home dashboard against the local ApiServer. Each test signs in a fresh account through
 * the login service, seeds stored samples or server rows, and starts HomeActivity from the intent
 * the home component service sends. It then waits for the NewHomeFragment view. Cards are checked
 * through their bound text views or through texts found anywhere under the fragment view, and each
 * card is tapped to see which activity it starts. Data loads asynchronously, so every read of
 * loaded numbers goes through waitUntil.
 */
package com.obteto.interactivity.home;

import static com.obteto.TestSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.business.BusinessHelper;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.blood.pressure.BloodPressureModelComponentService;
import com.obteto.core.component.model.heart.HeartRateModelComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.core.component.model.motion.MotionSizeEntity;
import com.obteto.core.component.model.motion.MotionSizeModelComponentService;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;
import com.obteto.interactivity.bloodPressure.BloodPressureActivity;
import com.obteto.interactivity.heart.HeartRateActivity;
import com.obteto.interactivity.home.activity.ActivityFragment;
import com.obteto.interactivity.home.databinding.FragmentNewHomeBinding;
import com.obteto.interactivity.plan.PlanActivity;
import com.obteto.interactivity.runner.ui.SportActivity;
import com.obteto.interactivity.sleep.SleepActivity;
import com.obteto.interactivity.step.StepActivity;

import hosts.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The dashboard the app opens: health cards from the stored samples, each opening its screen; hot activities, plans and sport. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsJobsTest {

    /**
     * The server is started once for the whole class; tests stay apart by using new ids for their
     * accounts.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    private static void signIn() {
        // nextId gives each sign-in a new address, so repeated calls do not clash in the accounts
        // table.
        String mail = "home" + ApiServer.nextId() + "@mail.test";
        JsonObject user = new JsonObject();
        user.addProperty("userId", ApiServer.nextId());
        user.addProperty("email", mail);
        user.addProperty("password", "abc12345");
        user.addProperty("visitor", false);
        // The row is added before login runs so the server can find the account.
        ApiServer.table("accounts").add(user);
        Object[] out = new Object[1];
        // The subscriber stores either the result or the error in out[0], the one slot the wait
        // polls.
        BusinessHelper.getInstance().getLoginBusinessComponentService().login(mail, "abc12345", 1)
                .subscribe(v -> out[0] = v, e -> out[0] = e);
        waitUntil("login", () -> out[0] != null);
        // Success is a String; a failure leaves a Throwable in the slot and fails this check.
        assertTrue(out[0] instanceof String);
    }

    private static HomeActivity home() {
        // A bare activity acts as the caller, so the started intent can be read back from its
        // shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getHomeInteractivityComponentService().startHomeActivity(from);
        // Building HomeActivity from that same intent keeps whatever extras the service put in it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitUntil("the dashboard", () -> dashboard(home) != null && dashboard(home).getView() != null);
        return home;
    }

    private static NewHomeFragment dashboard(HomeActivity home) {
        // The first fragment is taken to be the dashboard; the result is null while the manager
        // still holds none.
        return home.getSupportFragmentManager().getFragments().isEmpty() ? null
                : (NewHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Walks the tree depth first and adds every TextView's text, subclasses included, in layout
     * order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean shows(View view, String... wanted) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        // Texts must match whole and in any order, so a number inside a longer string does not
        // count.
        return out.containsAll(java.util.Arrays.asList(wanted));
    }

    /** Taps the view and names the activity it starts. */
    private static String opens(HomeActivity home, View card) {
        // The empty loop body is intended: each call removes one recorded intent until none is
        // left, so only the tap's own start is read after it.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the dashboard started before
        }
        card.performClick();
        // The click may post work to the main looper, so the looper is run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The result is null when the tap started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Returns local-time seconds since the epoch for today at the given hour and minute, with
     * seconds and milliseconds cleared.
     */
    private static long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Seeds one sample of each health kind for today, or for last night in the case of sleep, then
     * checks the card numbers and the screen each card opens.
     */
    @Test
    public void theHealthCardsShowTheStoredSamplesAndOpenTheirScreens() {
        signIn();
        StepEntity steps = new StepEntity();
        steps.time = today(0, 5);
        steps.value = 1234;
        steps.userId = KernelHelper.getTagId();
        KernelHelper.getInstance().getService(StepModelComponentService.class).insertStepData(Collections.singletonList(steps));
        // last night: 1 h light, 1 h deep, 20 min awake, 1 h light
        List<MotionSizeEntity> motion = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            MotionSizeEntity m = new MotionSizeEntity();
            // Forty samples five minutes apart start an hour before midnight, so the last one
            // falls at 02:15.
            m.time = today(0, 0) - 3600 + i * 300L;
            // By index, 0-11 are 10, 12-23 are 1, 24-27 are 60 and 28-39 are 15. That gives 12 × 5
            // = 60 minutes for each long run and 4 × 5 = 20 minutes awake.
            m.value = i < 12 ? 10 : i < 24 ? 1 : i < 28 ? 60 : 15;
            m.userId = KernelHelper.getTagId();
            motion.add(m);
        }
        KernelHelper.getInstance().getService(MotionSizeModelComponentService.class).insertMotionData(motion);
        HeartRateModel heart = new HeartRateModel();
        heart.time = today(0, 1);
        heart.value = 77;
        heart.userId = KernelHelper.getTagId();
        heart.dataSource = HeartRateModelComponentService.WATCH;
        KernelHelper.getInstance().getService(HeartRateModelComponentService.class).save(heart);
        // 126 over 82 at 00:02 is what the blood-pressure card should show, together with its
        // time.
        KernelHelper.getInstance().getService(BloodPressureModelComponentService.class).save(126, 82, today(0, 2), 1);

        HomeActivity home = home();
        FragmentNewHomeBinding binding = DataBindingUtil.getBinding(dashboard(home).getView());
        View page = dashboard(home).getView();
        // Steps are read from the bound view, while heart rate and blood pressure are found as
        // whole texts next to their times.
        waitUntil("the cards' numbers", () -> "1234".equals(binding.homeStepNum.getText().toString())
                && shows(page, "77", "00:01", "126/82", "00:02"));
        // Three one-hour runs make 3 hours and 0 minutes, so the 20 awake minutes are not counted
        // as sleep.
        waitUntil("the night", () -> "3".equals(binding.homeSleepHour.getText().toString()));
        assertEquals("0", binding.homeSleepMinute.getText().toString());

        // opens clears earlier intents before each tap, so the four checks do not depend on each
        // other.
        assertEquals(StepActivity.class.getName(), opens(home, binding.homeStepLayout));
        assertEquals(SleepActivity.class.getName(), opens(home, binding.homeSleepLayout));
        assertEquals(HeartRateActivity.class.getName(), opens(home, binding.homeHrLayout));
        assertEquals(BloodPressureActivity.class.getName(), opens(home, binding.homeBloodPress));
    }

    @Test
    public void aHotActivityOpensItsPageAndThePlanAndSportCardsOpenTheirScreens() {
        signIn();
        JsonObject campaign = new JsonObject();
        campaign.addProperty("title", "Run the bay");
        // jumpType 2 opens inside the app, as the final wait shows.
        campaign.addProperty("jumpType", 2);
        campaign.addProperty("url", "https://campaign.example/bay");
        ApiServer.table("activities").add(campaign);
        HomeActivity home = home();
        FragmentNewHomeBinding binding = DataBindingUtil.getBinding(dashboard(home).getView());

        // The plan and sport cards need no server data to start their screens.
        assertEquals(PlanActivity.class.getName(), opens(home, binding.homePlanLayout));
        assertEquals(SportActivity.class.getName(), opens(home, binding.homeSportLayout));

        RecyclerView list = binding.homeActivityRv;
        waitUntil("the hot activity", () -> {
            // Robolectric does not lay the list out by itself, so each poll measures it at 1080
            // wide and up to 4000 high and lays it out before asking for the first holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        // The hot activity opens as a fragment on top of the home, not as a new activity, so the
        // wait checks the top fragment.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the activity page", () -> {
            Fragment top = (Fragment) home.getTopFragment();
            return top instanceof ActivityFragment && top.getView() != null;
        });
    }
}
