/*
 * Robolectric tests for the dialogs that DialogUtil and DialogFactory build from a layout. The
 * tests check that the requested strings land in the named text views, and that only the buttons
 * handed a listener report clicks. Clicks are caught by one shared listener that records view ids
 * in order. Each dialog is read back through ShadowDialog.getLatestDialog.
 */
package com.smart.smartui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.smart.smartui.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Dialogs built from a layout: their texts, and their buttons calling the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogFactoryTest {
    private Activity activity;
    /**
     * Ids of clicked views, in click order; each test starts with a new, empty list.
     */
    private final List<Integer> clicks = new ArrayList<>();
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clicks.add(v.getId());
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static showTwoBtnDialog calls below take no context, so the activity is handed to
        // DialogUtil here before any of them runs.
        DialogUtil.getInstance(activity);
    }

    /**
     * Reads the text of a view in the most recently shown dialog. The cast fails if the id names a
     * view that is not a TextView.
     */
    private String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void twoButtonDialogShowsItsTextAndBothButtonsCallTheListener() {
        DialogUtil.showTwoBtnDialog(R.layout.smart_wheel_problem_layout, R.string.common_problem, R.id.tv_dialog_title,
                listener, R.id.iv_left, R.id.iv_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.common_problem), text(R.id.tv_dialog_title));
        // Both button ids were given to the listener, so two clicks give two entries, left first.
        dialog.findViewById(R.id.iv_left).performClick();
        dialog.findViewById(R.id.iv_right).performClick();
        assertEquals(2, clicks.size());
        assertEquals(R.id.iv_left, (int) clicks.get(0));
        assertEquals(R.id.iv_right, (int) clicks.get(1));
    }

    @Test
    public void titledDialogPutsConfirmOnTheLeftAndCancelOnTheRight() {
        // The arguments map as follows: layout, then a string and the view it goes into, the
        // listener, the left and right button ids, a title string and its view, and last the left
        // and right button texts. The assertions below check each string against its view.
        DialogUtil.showTwoBtnDialog(R.layout.time_wheel_view, R.string.start_time, R.id.tv, listener,
                R.id.tv_left, R.id.tv_right, R.string.device_notify_spacing, R.id.time_wheel_title,
                R.string.save, R.string.end_time);
        assertEquals(activity.getString(R.string.start_time), text(R.id.tv));
        assertEquals(activity.getString(R.string.device_notify_spacing), text(R.id.time_wheel_title));
        assertEquals(activity.getString(R.string.save), text(R.id.tv_left));
        assertEquals(activity.getString(R.string.end_time), text(R.id.tv_right));
    }

    @Test
    public void oneButtonDialogCallsTheListenerAndDismissCloses() {
        DialogFactory factory = new DialogFactory(activity);
        factory.show(R.layout.smart_wheel_problem_layout, R.string.common_problem, R.id.tv_dialog_title);
        // Only iv_right gets the listener. The click on iv_left below therefore adds nothing, and
        // the count stays at 1.
        factory.setOnClickListener(listener, R.id.iv_right);
        factory.findViewById(R.id.iv_right).performClick();
        factory.findViewById(R.id.iv_left).performClick();
        assertEquals(1, clicks.size());
        // The dialog is captured before dismiss so that its showing state can be checked
        // afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        factory.dismiss();
        assertFalse(dialog.isShowing());
    }
}
