/*
 * Robolectric tests that drive the plan screens and the database together to pin down how plans
 * behave. Each test sets up data either through DbManager or through an activity's own dialog and
 * click handlers. It then reads the result from a view's text, from the activity's result intent,
 * or by querying the saved plans back. A user id is stored in shared preferences before every
 * test. The helpers inherited from PlanTestBase click views and run the main looper, so each
 * click's effects are done before the next assertion.
 */
package pmpd.lenovo.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.smart.smartui.stateUi.PlanListItemView;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pmpd.lenovo.R;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.utils.SPUtils;

/** The rules plans rest on: repeat modes and labels, reminder times, completed and overdue counts. */
@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest extends PlanTestBase {

    private Context context;

    /**
     * Runs before each test, so the user id "7" is stored before any activity or DbManager call in
     * that test.
     */
    @Before
    public void login() {
        context = RuntimeEnvironment.getApplication();
        SPUtils.putString(context, "CUSERID", "7");
    }

    /**
     * Builds the edit screen for a plan that carries only a name and the given repeat string, and
     * returns the label its repeat row shows. This is how the stored form of a repeat is checked
     * against what a user reads.
     */
    private String repeatLabel(String repeat) {
        NewPlanBean bean = new NewPlanBean();
        bean.setPlanName("x");
        bean.setRepeat(repeat);
        AddPlanActivity edit = Robolectric.buildActivity(AddPlanActivity.class,
                new Intent(context, AddPlanActivity.class).putExtra("NEWPLANBEAN", bean)).setup().get();
        return ((PlanListItemView) edit.findViewById(R.id.pliv_again)).getTvChoiceText();
    }

    @Test
    public void repeatIsStoredAsModeOrModeCountUnitAndReadBack() {
        // Modes 0 to 4 are stored as one digit. Mode 5 is stored as mode, count, unit, so "5,6,2"
        // must read as every 6 months: the count comes before the unit word for units 0, 2 and 3.
        String[][] cases = {{"0", "Never"}, {"1", "Every day"}, {"2", "Every week"}, {"3", "Every month"},
                {"4", "Every year"}, {"5,2,0", "Every 2Day"}, {"5,6,2", "Every 6Month"}, {"5,9,3", "Every 9Year"}};
        for (String[] c : cases) {
            // The stored string is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], repeatLabel(c[0]));
        }
    }

    @Test
    public void repeatScreenAnswersTheChosenMode() {
        // The repeat chooser opens with "Never" at position 0 selected.
        AgainActivity again = Robolectric.buildActivity(AgainActivity.class,
                new Intent(context, AgainActivity.class).putExtra("SELECTED", "Never").putExtra("SEL", 0)).setup().get();
        click(again, R.id.pliv_3);
        click(again, "Confirm");
        // Choosing the fourth row and confirming must finish with result code 50, the chosen
        // position 3 under "SEL", and no "customChooseSum" extra for this non-custom mode.
        assertEquals(50, shadowOf(again).getResultCode());
        assertEquals(3, shadowOf(again).getResultIntent().getIntExtra("SEL", -1));
        assertFalse(shadowOf(again).getResultIntent().hasExtra("customChooseSum"));
    }

    @Test
    public void reminderIsBuiltFromTheChosenDateAndTwelveHourTime() {
        PlanListBean list = new PlanListBean();
        list.setPlanListName("Times");
        // All three plans go into one new list, so queryPlans(id) returns exactly these plans and
        // the size check below counts only them.
        long id = DbManager.getInstance(context).insertPlanListBean(list);
        Intent start = new Intent(context, AddPlanActivity.class).putExtra("PLAN_LIST_Id", id);

        // Each screen is built afresh from the same intent, and each Confirm click saves one plan.
        AddPlanActivity both = Robolectric.buildActivity(AddPlanActivity.class, start).setup().get();
        ((PlanListItemView) both.findViewById(R.id.pliv)).setEt("both");
        // Month 3 here is March, as the Calendar.MARCH check below shows. The third time argument
        // 1 gives the afternoon: 3, 5, 1 must show "3:05 PM" and store 15:05.
        both.dialogDate(2030, 3, 4);
        both.dialogTime(3, 5, 1);
        assertEquals("3:05 PM", ((PlanListItemView) both.findViewById(R.id.pliv_weak_time)).getTvChoiceText());
        click(both, "Confirm");

        // Only a date is picked, so the reminder is expected at midnight of that date.
        AddPlanActivity dateOnly = Robolectric.buildActivity(AddPlanActivity.class, start).setup().get();
        ((PlanListItemView) dateOnly.findViewById(R.id.pliv)).setEt("date only");
        dateOnly.dialogDate(2030, 3, 4);
        click(dateOnly, "Confirm");

        // Neither a date nor a time is picked, so the stored reminder is expected to be 0.
        AddPlanActivity none = Robolectric.buildActivity(AddPlanActivity.class, start).setup().get();
        ((PlanListItemView) none.findViewById(R.id.pliv)).setEt("none");
        click(none, "Confirm");

        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, which set() would otherwise keep from the
        // current time. This lets the expected millis match a reminder built from the date and
        // minutes alone.
        c.clear();
        c.set(2030, Calendar.MARCH, 4, 15, 5);
        List<NewPlanBean> saved = DbManager.getInstance(context).queryPlans((int) id);
        assertEquals(3, saved.size());
        // Plans are matched by name, so the query order is not relied on. The date-only branch
        // reuses c, resetting it to midnight.
        for (NewPlanBean bean : saved) {
            if ("both".equals(bean.getPlanName())) {
                assertEquals(c.getTimeInMillis(), bean.getReminderTime());
            } else if ("date only".equals(bean.getPlanName())) {
                c.set(2030, Calendar.MARCH, 4, 0, 0);
                assertEquals(c.getTimeInMillis(), bean.getReminderTime());
            } else {
                assertEquals(0, bean.getReminderTime());
            }
        }
    }

    @Test
    public void completedAndOverdueTasksAreCounted() {
        PlanListBean list = new PlanListBean();
        list.setPlanListName("Counts");
        DbManager db = DbManager.getInstance(context);
        // A fresh list keeps the counts to these four plans only.
        int id = (int) db.insertPlanListBean(list);
        // Two days back at 10:15, so the reminder is in the past whatever the current time is.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -2);
        past.set(Calendar.HOUR_OF_DAY, 10);
        past.set(Calendar.MINUTE, 15);
        // A copy set to hour 0 and minute 0 of the same day, the form a date-only reminder takes.
        Calendar pastMidnight = (Calendar) past.clone();
        pastMidnight.set(Calendar.HOUR_OF_DAY, 0);
        pastMidnight.set(Calendar.MINUTE, 0);
        // Plans 0 to 3 are: open due at 10:15 two days ago, completed due at 10:15, open due at
        // midnight, and open with no reminder (0).
        long[] times = {past.getTimeInMillis(), past.getTimeInMillis(), pastMidnight.getTimeInMillis(), 0};
        boolean[] done = {false, true, false, false};
        for (int i = 0; i < times.length; i++) {
            NewPlanBean bean = new NewPlanBean();
            bean.setPlanListId(id);
            bean.setPlanName("t" + i);
            bean.setReminderTime(times[i]);
            bean.setComplete(done[i]);
            bean.setRepeat("0");
            db.insertPlanBean(bean);
        }
        // The bean passed to the screen carries the inserted id, tying the screen to these rows.
        list.setPlanListId(id);
        Activity plans = Robolectric.buildActivity(PlanListActivity.class,
                new Intent(context, PlanListActivity.class).putExtra("PLAN_ITEM", list)).setup().get();
        // one completed; only the open task with a past, non-midnight reminder is overdue
        assertEquals("1 items", ((TextView) plans.findViewById(R.id.tv_complete)).getText().toString());
        assertEquals("1 items", ((TextView) plans.findViewById(R.id.tv_overdueNum)).getText().toString());
    }

    @Test
    public void hiddenCompletedTasksStayCountedAndAreSaved() {
        PlanListBean list = new PlanListBean();
        list.setPlanListName("Hidden");
        DbManager db = DbManager.getInstance(context);
        int id = (int) db.insertPlanListBean(list);
        // 10:00:00 two days ago. The minute and second are zero but the hour is not, which sets it
        // apart from a midnight reminder.
        Calendar onTheHour = Calendar.getInstance();
        onTheHour.add(Calendar.DAY_OF_MONTH, -2);
        onTheHour.set(Calendar.HOUR_OF_DAY, 10);
        onTheHour.set(Calendar.MINUTE, 0);
        onTheHour.set(Calendar.SECOND, 0);
        // h0 is completed with no reminder, h1 is open with no reminder, and h2 is open and past
        // due.
        long[] times = {0, 0, onTheHour.getTimeInMillis()};
        for (int i = 0; i < times.length; i++) {
            NewPlanBean bean = new NewPlanBean();
            bean.setPlanListId(id);
            bean.setPlanName("h" + i);
            bean.setReminderTime(times[i]);
            bean.setComplete(i == 0);
            bean.setRepeat("0");
            db.insertPlanBean(bean);
        }
        list.setPlanListId(id);
        // The controller is kept so that the activity can be paused later in the test.
        ActivityController<PlanListActivity> controller = Robolectric.buildActivity(PlanListActivity.class,
                new Intent(context, PlanListActivity.class).putExtra("PLAN_ITEM", list)).setup();
        PlanListActivity plans = controller.get();
        // an open task past due at 10:00 sharp is overdue
        assertEquals("1 items", ((TextView) plans.findViewById(R.id.tv_overdueNum)).getText().toString());
        // completed tasks hidden, then an open one completed: both stay counted and are saved
        click(plans, R.id.card_show_complete);
        // Marks position 0 of the list as now shown, with the completed task hidden, as complete.
        plans.isComplete(0, true);
        // The one task completed before plus this one make two, so the hidden task is still
        // counted.
        assertEquals("2 items", ((TextView) plans.findViewById(R.id.tv_complete)).getText().toString());
        // Pausing is the point by which the changed state is expected to reach the database, as
        // the query below checks.
        controller.pause();
        int done = 0;
        for (NewPlanBean bean : db.queryPlans(id)) {
            done += bean.isComplete() ? 1 : 0;
        }
        assertEquals(2, done);
    }
}
