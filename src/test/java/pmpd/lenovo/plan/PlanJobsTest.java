/*
 * Drives the plan screens as user 7, whose id is stored under CUSERID, with lists and tasks
 * inserted straight into the DbManager database; the tests then check the screens against the
 * database and the database against what the screens saved. Each screen is opened from the intent
 * that the screen before it started. The last test calls the today-plan presenter directly against
 * the ApiServer and waits for its view callbacks.
 */
package pmpd.lenovo.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smart.smartui.stateUi.PlanListItemView;

import java.util.Calendar;
import java.util.List;

import hosts.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import pmpd.lenovo.R;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.plan.revised.PlanRemindActivity;
import pmpd.lenovo.presenter.PlanListContract;
import pmpd.lenovo.utils.SPUtils;

/** Plans as a signed-in user keeps them: lists and tasks in the local database, today's list from the server. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest extends PlanTestBase {

    private Context context;
    private DbManager db;
    private PlanListContract.PlanListView view; // Mosby's presenter holds its view weakly

    @Before
    public void login() {
        context = RuntimeEnvironment.getApplication();
        SPUtils.putString(context, "CUSERID", "7");
        db = DbManager.getInstance(context);
    }

    /**
     * Inserts a plan list for user 7, stamped with the current time, and returns the id the
     * database gave it.
     */
    private long list(String name) {
        PlanListBean bean = new PlanListBean();
        bean.setPlanListName(name);
        bean.setcUserId(7);
        bean.setPlanListCreateTime(System.currentTimeMillis());
        return db.insertPlanListBean(bean);
    }

    /**
     * Today's date at hour:30, with seconds and milliseconds left as they are now; todayAt(9) is
     * 09:30 today.
     */
    private static long todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 30);
        return c.getTimeInMillis();
    }

    @Test
    public void todayAndListsComeFromTheLocalDatabaseAndANewListIsCreated() {
        long id = list("Reading");
        NewPlanBean task = new NewPlanBean();
        task.setPlanListId((int) id);
        task.setPlanName("Read a chapter");
        task.setReminderTime(todayAt(9));
        task.setRepeat("0");
        db.insertPlanBean(task);
        NewPlanBean tomorrow = new NewPlanBean();
        tomorrow.setPlanListId((int) id);
        tomorrow.setPlanName("Swim");
        // Exactly 24 hours later, which is tomorrow at 09:30, so the today count below stays at 1
        // even though the list holds two tasks.
        tomorrow.setReminderTime(todayAt(9) + 24 * 3600 * 1000L);
        tomorrow.setRepeat("0");
        db.insertPlanBean(tomorrow);

        PlanRemindActivity remind = Robolectric.buildActivity(PlanRemindActivity.class).setup().get();
        assertEquals("1", ((TextView) remind.findViewById(R.id.tv_today_Sum)).getText().toString());
        assertTrue(texts(remind.getWindow().getDecorView()).contains("Reading"));

        // today's card opens today's plans
        click(remind, R.id.cv_today_plan);
        Intent today = shadowOf(remind).getNextStartedActivity();
        PlanListActivity todayList = Robolectric.buildActivity(PlanListActivity.class, today).setup().get();
        assertTrue(texts(todayList.getWindow().getDecorView()).contains("Read a chapter"));
        assertFalse(texts(todayList.getWindow().getDecorView()).contains("Swim"));

        // a new list is named and saved, then opened
        click(remind, R.id.ll_create);
        CreatePlanListActivity create = Robolectric.buildActivity(CreatePlanListActivity.class,
                shadowOf(remind).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_Name)).setText("Sport");
        // Confirm both saves the list and opens it, passing the new name and id as extras.
        click(create, "Confirm");
        Intent opened = shadowOf(create).getNextStartedActivity();
        assertEquals(PlanListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sport", opened.getStringExtra("PLAN_LIST_NAME"));
        boolean saved = false;
        for (PlanListBean bean : db.queryPlanList(7)) {
            // The loop looks for a list of user 7 that is named Sport and has the same id as the
            // opened screen's extra.
            saved |= "Sport".equals(bean.getPlanListName()) && bean.getPlanListId() == opened.getLongExtra("PLAN_LIST_Id", -1);
        }
        assertTrue(saved);

        // a list is deleted from its row after the dialog's confirmation, with its tasks
        ListView lists = remind.findViewById(R.id.lv_plan);
        int rows = lists.getAdapter().getCount();
        // Without measure and layout the ListView has no child rows, so getChildAt(0) would return
        // null.
        lists.measure(0, 0);
        lists.layout(0, 0, 480, 2000);
        lists.getChildAt(0).findViewById(R.id.plan_item_delete).performClick();
        // Runs main-thread work so the confirmation dialog is showing before its right button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        remind.findViewByDialog(R.id.dialog_system_right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows - 1, lists.getAdapter().getCount());
        // The list's tasks are deleted with it, so the tasks inserted under the Reading id are
        // gone.
        assertTrue(db.queryPlans((int) id).isEmpty());
    }

    @Test
    public void aTaskIsAddedWithACustomRepeatAndEditedBack() {
        long id = list("Home");
        PlanListActivity plans = Robolectric.buildActivity(PlanListActivity.class,
                new Intent(context, PlanListActivity.class).putExtra("PLAN_LIST_NAME", "Home").putExtra("PLAN_LIST_Id", id)).setup().get();
        click(plans, R.id.ll_create);
        ActivityController<AddPlanActivity> controller = Robolectric.buildActivity(AddPlanActivity.class,
                shadowOf(plans).getNextStartedActivity()).setup();
        AddPlanActivity add = controller.get();
        ((PlanListItemView) add.findViewById(R.id.pliv)).setEt("Water the plants");
        // Picks priority level 2, which is checked on the saved task below.
        click(add, R.id.fl_choose_level_2);

        // the repeat screen answers "every 3 weeks" (mode 5, count 3, unit 1)
        click(add, R.id.pliv_again);
        Intent again = shadowOf(add).getNextStartedActivity();
        assertEquals(AgainActivity.class.getName(), again.getComponent().getClassName());
        // Result code 50 with SEL 5, count 3 and unit 1 shows as "Every 3Week" and is saved as
        // "5,3,1", the three values joined by commas.
        shadowOf(add).receiveResult(again, 50, new Intent().putExtra("SEL", 5).putExtra("customChooseSum", 3).putExtra("customChooseUnit", 1));
        assertEquals("Every 3Week", ((PlanListItemView) add.findViewById(R.id.pliv_again)).getTvChoiceText());
        click(add, "Confirm");
        assertTrue(add.isFinishing());

        List<NewPlanBean> saved = db.queryPlans((int) id);
        assertEquals(1, saved.size());
        assertEquals("Water the plants", saved.get(0).getPlanName());
        assertEquals("5,3,1", saved.get(0).getRepeat());
        assertEquals(2, saved.get(0).getLevel());

        // editing shows the saved repeat and writes the change back
        AddPlanActivity edit = Robolectric.buildActivity(AddPlanActivity.class,
                new Intent(context, AddPlanActivity.class).putExtra("NEWPLANBEAN", saved.get(0))).setup().get();
        assertEquals("Every 3Week", ((PlanListItemView) edit.findViewById(R.id.pliv_again)).getTvChoiceText());
        click(edit, R.id.pliv_again);
        // SEL 1 with no custom values is saved simply as "1", replacing "5,3,1" on the same task.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 50, new Intent().putExtra("SEL", 1));
        click(edit, "Confirm");
        assertEquals("1", db.queryPlans((int) id).get(0).getRepeat());
    }

    @Test
    public void membersAndSharingShowTheirRows() {
        MemberMangeActivity members = Robolectric.buildActivity(MemberMangeActivity.class).setup().get();
        RecyclerView rv = members.findViewById(R.id.recyclerview);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        // Layout is done first so the rows exist before the text check.
        assertTrue(rv.getAdapter().getItemCount() > 3);
        assertTrue(texts(rv).contains("陈明远"));

        SharePlanActivity share = Robolectric.buildActivity(SharePlanActivity.class).setup().get();
        ViewPager pager = share.findViewById(R.id.viewPager);
        // The share screen has two pages, and its plan list shows six rows.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(share.getWindow().getDecorView()).contains("Managed by me"));
        ListView shared = share.findViewById(R.id.lv_plan);
        assertEquals(6, shared.getAdapter().getCount());

        ShareApplyActivity apply = Robolectric.buildActivity(ShareApplyActivity.class).setup().get();
        assertEquals(6, ((RecyclerView) apply.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void todayPlanListIsAskedOfTheServer() throws Exception {
        JsonObject plan = new JsonObject();
        plan.addProperty("cuserId", "8");
        plan.addProperty("name", "From server");
        // A server row for user 8, matched by cuserId.
        ApiServer.table("smartPlans").add(plan);
        // Here the user id is stored as an int, for the presenter to read.
        SPUtils.putInt(context, "CUSERID", 8);
        final String[] seen = new String[1];
        PlanListContract.PlanListPresenter presenter = new PlanListContract.PlanListPresenter();
        // The view goes into the field so that it stays reachable while the test waits.
        presenter.attachView(view = new PlanListContract.PlanListView() {
            public void showPLoading() { }
            // Records "closed" only when nothing else was recorded first, so a failure reported
            // before closing keeps its "fail" message.
            public void closePLoading() { seen[0] = seen[0] == null ? "closed" : seen[0]; }
            public void getPlansSuccess(List<NewPlanBean> list) { }
            public void createPlanList(long planListId) { }
            public void onFail(String s) { seen[0] = "fail " + s; }
        });
        presenter.getTodayPlanList();
        // Waits up to 2000 passes of 10 ms real time and 10 ms looper time for either callback.
        for (int i = 0; i < 2000 && seen[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        // Success means loading closed with no onFail before it.
        assertEquals("closed", seen[0]);
    }
}
