/*
 * Drives the plan screens through real UI clicks and checks the results in the ApiServer tables
 * that the app talks to. Each test first signs in a fresh "plan" user and can seed rows for that
 * user. It opens the plan activity through plans(), then moves between fragments with page(),
 * which waits for the top fragment of the wanted class. The static controller links plans() to the
 * recreate step at the end of the second test. The tests check that new, edited, done and deleted
 * plans reach the server and show in the lists.
 */
package com.obteto.interactivity.plan;

import static com.obteto.TestSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obteto.TestSteps;
import com.obteto.basicres.view.PMPDBar;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.plan.databinding.FragmentAddPlanBinding;

import hosts.ApiServer;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's plans and a plan list, from the plan host as the home page opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {
    /**
     * Set before each test from the sign-in reply, and written into every seeded plan so the app
     * lists it for this user.
     */
    private long userId;

    @BeforeClass
    public static void startServer() {
        // Runs once per class, before any test signs in, because signing in already needs the
        // server.
        ApiServer.start();
    }

    @Before
    public void signIn() {
        userId = TestSteps.signIn("plan").get("userId").getAsLong();
    }

    /**
     * Static so a test can recreate the activity that plans() last built, and then read the edit
     * page back from the new activity.
     */
    private static org.robolectric.android.controller.ActivityController<PlanActivity> controller;

    /**
     * Opens the plans the way the home page does: a plain activity asks the plan component to
     * start the plan activity, the shadow hands back the intent it started, and PlanActivity is
     * then built from that same intent, so any extras the component puts in it reach the activity.
     */
    private static Activity plans() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getPlanInteractivityComponentService().startPlanActivity(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        controller = Robolectric.buildActivity(PlanActivity.class, intent).setup();
        return controller.get();
    }

    private static Fragment top(Activity activity) {
        // The fragmentation library keeps its own fragment stack, and its top fragment is the page
        // the user sees.
        return (Fragment) ((SupportActivity) activity).getTopFragment();
    }

    /**
     * Polls until the top fragment is of the given class and its view is inflated, then returns
     * that view. Any find on a page therefore comes after the page has settled.
     */
    private static View page(Activity activity, Class<?> cls) {
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(top(activity)) && top(activity).getView() != null);
        return top(activity).getView();
    }

    /**
     * Pages save from the text on the right of their toolbar, so this one click serves both the
     * add page and the repeat page.
     */
    private static void save(View page) {
        ((PMPDBar) page.findViewById(R.id.toolbar)).getRightTv().performClick();
    }

    /**
     * Seeds a plan for the signed-in user that is in no list, with a reminder set to now. The same
     * object that goes into the table is returned, and the second test polls it, so it expects the
     * server to update the stored row in place.
     */
    private JsonObject plan(String name, int status) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", ApiServer.nextId());
        plan.addProperty("userId", userId);
        plan.addProperty("planListId", 0);
        plan.addProperty("level", 1);
        plan.addProperty("name", name);
        plan.addProperty("note", "");
        plan.addProperty("remind", 1);
        plan.addProperty("remindTime", java.util.Calendar.getInstance().getTimeInMillis() / 1000);
        plan.addProperty("repeatNumber", 0);
        plan.addProperty("repeatType", 0);
        plan.addProperty("status", status);
        ApiServer.table("plans").add(plan);
        return plan;
    }

    /**
     * Only the rows that the RecyclerView has attached are searched. The match uses startsWith,
     * because a row's text can hold more than the name.
     */
    private static View row(View page, String name) {
        RecyclerView list = page.findViewById(R.id.plan_todayplan_rv);
        // A one-slot array, because the lambda cannot assign to a local variable.
        View[] found = new View[1];
        waitUntil("the row " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.todayplan_content);
                if (content != null && content.getText().toString().startsWith(name)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Adds a plan from inside a seeded plan list. It turns on a reminder and picks weekly repeat,
     * then checks the stored fields and the list.
     */
    @Test
    public void aPlanWithAReminderRepeatingWeeklyIsAddedToThePlanList() {
        long listId = ApiServer.nextId();
        JsonObject list = new JsonObject();
        list.addProperty("id", listId);
        list.addProperty("userId", userId);
        list.addProperty("name", "My first plan list");
        ApiServer.table("planLists").add(list);
        Activity activity = plans();
        page(activity, TodayPlanFragment.class);
        ((SupportFragment) top(activity)).start(BusinessHelper.getInstance().getPlanInteractivityComponentService()
                .getPlanListFragment(String.valueOf(listId), "My first plan list"));
        page(activity, MyFirstPlanListFragment.class).findViewById(R.id.plan_addanewplan).performClick();
        View add = page(activity, AddPlanFragment.class);
        ((EditText) add.findViewById(R.id.addplan_et)).setText("Swim 1 km");
        ((CheckBox) add.findViewById(R.id.plan_switch_remind)).setChecked(true);
        // the reminder reads as today's date, then the time
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar months count from zero, hence the +1. The parts are not zero-padded, so a ninth
        // month gives "-9-" and not "-09-". The trailing space separates the date from the time.
        String today = now.get(java.util.Calendar.YEAR) + "-" + (now.get(java.util.Calendar.MONTH) + 1) + "-" + now.get(java.util.Calendar.DAY_OF_MONTH) + " ";
        String remind = ((FragmentAddPlanBinding) DataBindingUtil.getBinding(add)).planRemindtimeTv.getText().toString();
        assertTrue(remind, remind.startsWith(today));
        ((FragmentAddPlanBinding) DataBindingUtil.getBinding(add)).planRepeatTv.performClick();
        View repeat = page(activity, RepeatItemFragment.class);
        // the choices: never, every day, every week ...
        TextView weekly = (TextView) ((ViewGroup) repeat.findViewById(R.id.repeat_rg)).getChildAt(2);
        assertEquals("Every week", weekly.getText().toString());
        weekly.performClick();
        save(repeat);
        // Saving the repeat page pops back to the add page. The add view is still used after this,
        // so it must be the one kept on the stack.
        page(activity, AddPlanFragment.class);
        TextView shown = ((FragmentAddPlanBinding) DataBindingUtil.getBinding(add)).planRepeatTv;
        waitUntil("the repeat shown", () -> "Every week".equals(shown.getText().toString()));
        save(add);
        waitUntil("the plan on the server", () -> ApiServer.find("plans", "name", "Swim 1 km") != null);
        JsonObject saved = ApiServer.find("plans", "name", "Swim 1 km");
        assertEquals(listId, saved.get("planListId").getAsLong());
        assertEquals(1, saved.get("remind").getAsInt());
        // The weekly choice is expected to be stored as a repeat number of 1 with a repeat type of
        // 2.
        assertEquals(1, saved.get("repeatNumber").getAsInt());
        assertEquals(2, saved.get("repeatType").getAsInt());
        // The stored reminder may differ from now by up to 600 s.
        assertEquals(java.util.Calendar.getInstance().getTimeInMillis() / 1000, saved.get("remindTime").getAsLong(), 600);
        // back on the plan list, the new plan is listed
        page(activity, MyFirstPlanListFragment.class);
        RecyclerView rows = top(activity).getView().findViewById(R.id.plan_planlist_rv);
        // Waits for the adapter to have an item, because the list is filled after the page comes
        // back.
        waitUntil("the plan in the list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    /**
     * Covers the path from a plan that is not done, through marking it done, to editing it,
     * deleting it by a long press, and editing another plan across an activity recreation.
     */
    @Test
    public void todaysPlanIsMarkedDoneEditedAndDeleted() {
        // Status 2 gives the one plan still to do, and status 1 gives the one already done, so the
        // done count starts at "1".
        JsonObject plan = plan("Read a book", 2);
        plan("Done already", 1);
        Activity activity = plans();
        View today = page(activity, TodayPlanFragment.class);
        TextView done = today.findViewById(R.id.plan_done_num);
        waitUntil("the counts", () -> "1".equals(done.getText().toString()));

        row(today, "Read a book").findViewById(R.id.todayplan_select_iv).performClick();
        // The server changes the returned plan object itself, so polling it shows the status once
        // the click has gone through.
        waitUntil("done on the server", () -> plan.get("status").getAsInt() == 1);
        waitUntil("the done count", () -> "2".equals(done.getText().toString()));
        // done plans are hidden until the toolbar shows all
        ((PMPDBar) today.findViewById(R.id.toolbar)).getRightIcon().performClick();

        // With all plans shown, the plan just marked done can be found again and opened for
        // editing.
        row(today, "Read a book").findViewById(R.id.planlist_ll).performClick();
        View edit = page(activity, AddPlanFragment.class);
        assertEquals("Read a book", ((EditText) edit.findViewById(R.id.addplan_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.addplan_et)).setText("Read two books");
        save(edit);
        waitUntil("the new name on the server", () -> "Read two books".equals(plan.get("name").getAsString()));

        View back = page(activity, TodayPlanFragment.class);
        // A long press on the row deletes the plan; a plain click on the same view edits it.
        row(back, "Read two books").findViewById(R.id.planlist_ll).performLongClick();
        waitUntil("the plan deleted", () -> ApiServer.find("plans", "name", "Read two books") == null);
        assertNull(ApiServer.find("plans", "name", "Read two books"));
        // The delete removes only the plan that was pressed.
        assertTrue(ApiServer.find("plans", "name", "Done already") != null);

        // the system recreates the edit page: it keeps the plan that it edits
        row(back, "Done already").findViewById(R.id.planlist_ll).performClick();
        page(activity, AddPlanFragment.class);
        // Recreate destroys the activity and builds a new one from the saved state, the way the
        // system does. The new activity must come from the controller, so that page() reads its
        // fragment stack.
        Activity again = controller.recreate().get();
        View edit2 = page(again, AddPlanFragment.class);
        assertEquals("Done already", ((EditText) edit2.findViewById(R.id.addplan_et)).getText().toString());
        ((EditText) edit2.findViewById(R.id.addplan_et)).setText("Done twice");
        save(edit2);
        waitUntil("the edited plan renamed", () -> ApiServer.find("plans", "name", "Done twice") != null);
    }
}
