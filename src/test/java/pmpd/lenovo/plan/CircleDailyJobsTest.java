/*
 * Opens the friends, family, state and daily-log screens with Robolectric and checks what their
 * adapters and rows hold, without any server. The click-by-label, texts and byText helpers come
 * from PlanTestBase. A RecyclerView only creates rows after it has been laid out, so the local
 * layout helper measures it and lays it out before any row is searched.
 */
package pmpd.lenovo.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.bean.FriendBean;
import pmpd.lenovo.state.activity.StateActivity;
import pmpd.lenovo.ui.activity.circle.FamilyActivity;
import pmpd.lenovo.ui.activity.circle.FriendActivity;
import pmpd.lenovo.ui.activity.daily.DailyActivity;

/** Friends, family and state pages, and the daily activity log. */
@RunWith(RobolectricTestRunner.class)
public class CircleDailyJobsTest extends PlanTestBase {

    /**
     * Measures with spec 0, which is UNSPECIFIED, then lays the view out 480 wide and 4000 tall so
     * the RecyclerView binds the rows that fit. It then runs pending main-thread work; without
     * this, findViewById on the list finds no row views.
     */
    private static void layout(android.view.View view) {
        view.measure(0, 0);
        view.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void friendsAreSortedSearchedAndChosen() {
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        ListView list = friends.findViewById(R.id.country_lv_list);
        assertEquals(6, list.getAdapter().getCount());
        String previous = "";
        // Each row's getPinying must not sort before the row above it under String.compareTo;
        // starting from "" lets the first row pass.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String letter = ((FriendBean) list.getAdapter().getItem(i)).getPinying();
            assertTrue(previous + " before " + letter, previous.compareTo(letter) <= 0);
            previous = letter;
        }
        ((EditText) friends.findViewById(R.id.country_et_search)).setText("夏");
        assertEquals(2, list.getAdapter().getCount());
        ((FriendBean) list.getAdapter().getItem(0)).setCheck(true);
        click(friends, "Confirm");
        assertEquals(Activity.RESULT_OK, shadowOf(friends).getResultCode());
        assertTrue(shadowOf(friends).getResultIntent().getStringExtra("NAME").startsWith("夏"));
    }

    @Test
    public void familyAndStatePagesShowTheirRows() {
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        RecyclerView rows = family.findViewById(R.id.RV);
        // only the rows on the screen are bound (the photo row below loads a picture from the web)
        shadowOf(Looper.getMainLooper()).idle();
        // More than five rows exist, and the checked text is in a row that is already bound.
        assertTrue(rows.getAdapter().getItemCount() > 5);
        assertTrue(texts(rows).contains("一起来监督"));

        StateActivity state = Robolectric.buildActivity(StateActivity.class).setup().get();
        ListView list = state.findViewById(R.id.lv_state);
        // the header with the tabs and six suggestions
        assertEquals(7, list.getAdapter().getCount());
        // Row 0 of the adapter is the header, built through getView with no recycled view.
        assertTrue(byText(list.getAdapter().getView(0, null, list), "我自己") != null);
    }

    @Test
    public void statePageShowsThePersonTabs() {
        StateActivity state = Robolectric.buildActivity(StateActivity.class).setup().get();
        ListView list = state.findViewById(R.id.lv_state);
        android.view.View header = list.getAdapter().getView(0, null, list);
        // In the header the person tabs are visible and the top line is gone.
        assertEquals(android.view.View.VISIBLE, header.findViewById(R.id.tl).getVisibility());
        assertEquals(android.view.View.GONE, header.findViewById(R.id.line_top).getVisibility());
    }

    @Test
    public void dailyLogRowIsDeleted() {
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class).setup().get();
        RecyclerView rows = daily.findViewById(R.id.daily_recycler_view);
        // Layout comes first so the delete button of a bound row can be found.
        layout(rows);
        int before = rows.getAdapter().getItemCount();
        assertTrue(before > 0);
        // findViewById on the RecyclerView returns the first match depth-first, which is the first
        // row's delete area; one click removes exactly one row.
        rows.findViewById(R.id.daily_delete_layout).performClick();
        assertEquals(before - 1, rows.getAdapter().getItemCount());
    }
}
