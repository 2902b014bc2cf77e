/*
 * Checks the input rules of the profile completion screens and of the password check, using
 * MineJobsTest's activity and page helpers. Unlike the other mine tests it does not extend
 * TestSteps and never signs in; the helpers arrive through static imports. drag is also used by
 * MineJobsTest to move the height and weight rulers.
 */
package com.obteto.interactivity.mine;

import static com.obteto.TestSteps.*;
import static com.obteto.interactivity.mine.MineJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obteto.interactivity.mine.completion.CompletionBodyInfoFragment;
import com.obteto.interactivity.mine.completion.CompletionInfoFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The input checks of the profile completion (nickname, birthday years, height and weight bounds) and of a password change. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /**
     * Opens MineActivity on the completion flow, so CompletionInfoFragment is the first page.
     */
    private static Activity completion() {
        return MineJobsTest.mine(true);
    }

    /** Drags the ruler by dx pixels (negative: towards higher values). */
    static void drag(View ruler, float dx) {
        // All events share the down time t. The ten moves are 10 ms apart and each adds a tenth of
        // dx, so dx = -100000 moves the finger 10000 pixels per step away from the ruler's centre
        // at y = 10.
        long t = SystemClock.uptimeMillis();
        float x = ruler.getWidth() / 2f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, 10, 0));
        }
        // The up event lands at the full offset x + dx, stamped at t + 2000, well after the last
        // move at t + 100.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x + dx, 10, 0));
        // idle() comes from TestSteps; callers read the displayed values as soon as drag returns.
        idle();
    }

    @Test
    public void nicknameMustBeNonEmptyAndFreeOfChineseCharacters() {
        View page = page(completion(), CompletionInfoFragment.class);
        EditText nick = page.findViewById(R.id.nick_edt);
        View next = page.findViewById(R.id.next_tv);
        // Next follows every text change. It starts disabled for the empty field, "Mona" enables
        // it, and an empty or Chinese nickname disables it again; the Chinese case also shows
        // nick_prompt_tv.
        assertFalse(next.isEnabled());
        nick.setText("Mona");
        assertTrue(next.isEnabled());
        nick.setText("");
        assertFalse(next.isEnabled());
        nick.setText("莫娜");
        assertFalse(next.isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.nick_prompt_tv).getVisibility());
    }

    @Test
    public void birthdayYearsRunFromThisYearBackTwoHundredYears() {
        View page = page(completion(), CompletionInfoFragment.class);
        RecyclerView years = page.findViewById(R.id.date_picker_layout).findViewById(R.id.picker_rv);
        RecyclerView.Adapter adapter = years.getAdapter();
        // Position p shows thisYear - p, so 200 rows run from this year at position 0 to 199 years
        // earlier at position 199.
        assertEquals(200, adapter.getItemCount());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int position : new int[]{0, 199}) {
            // The holders are created and bound by hand, so rows that were never laid out on
            // screen can still be checked.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(years, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            assertEquals(String.valueOf(thisYear - position), ((TextView) holder.itemView).getText().toString());
        }
    }

    @Test
    public void heightAndWeightStayWithinTheirBounds() {
        Activity activity = completion();
        View page = page(activity, CompletionInfoFragment.class);
        ((EditText) page.findViewById(R.id.nick_edt)).setText("Mona");
        page.findViewById(R.id.next_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View body = page(activity, CompletionBodyInfoFragment.class);
        TextView height = body.findViewById(R.id.height_num_tv);
        TextView weight = body.findViewById(R.id.weight_num_tv);
        // The body page starts at 170. The drags below test the limits of 50 to 250 for height and
        // 20 to 200 for weight.
        assertEquals("170", height.getText().toString());
        drag(body.findViewById(R.id.height_view), -100000);
        assertEquals("250", height.getText().toString());
        drag(body.findViewById(R.id.height_view), 100000);
        assertEquals("50", height.getText().toString());
        drag(body.findViewById(R.id.weight_view), -100000);
        assertEquals("200", weight.getText().toString());
        drag(body.findViewById(R.id.weight_view), 100000);
        assertEquals("20", weight.getText().toString());
    }

    @Test
    public void aPasswordChangeNeedsTheOldPasswordAndARuleAbidingNewOne() {
        // Both cases must return the rule message mine_pwd_rule: one has an empty old password,
        // the other a new password of letters only.
        assertEquals(R.string.mine_pwd_rule, ChangePwdFragment.checkPassword("", "abc12345", "abc12345"));
        assertEquals(R.string.mine_pwd_rule, ChangePwdFragment.checkPassword("old12345", "abcdefgh", "abcdefgh"));
    }
}
