/*
 * Robolectric tests for the picker wheel: how setCurrentItem treats indexes out of range, with and
 * without cycling, and where a slow drag leaves the current item. Further tests drive the birthday
 * and plan-date pickers and check the date each one reports on confirm. Every test starts from a
 * ten-item wheel showing 3 rows, laid out 300 by 150. A listener records each change as an old and
 * new pair.
 */
package com.smart.smartui.stateUi.wheel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.smart.smartui.R;
import com.smart.smartui.stateUi.BirthdayWheelView;
import com.smart.smartui.stateUi.SmartWheelSelectDate;
import com.smart.smartui.stateUi.wheel.adapters.ArrayWheelAdapter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The picker wheel: which item it holds, how a drag moves it, and what it reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {
    private Activity activity;
    private WheelView wheel;
    /**
     * Each entry is {oldValue, newValue} from one change callback, in order.
     */
    private final List<int[]> changes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new WheelView(activity);
        // Items "0" to "9", so an item's text equals its index.
        wheel.setViewAdapter(new ArrayWheelAdapter<>(activity, new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"}));
        wheel.setVisibleItems(3);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 150);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(new int[]{oldValue, newValue});
            }
        });
    }

    /** A slow drag from the middle by dy px, then the finger lifts. */
    private void drag(float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 75, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 150, 75 + dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 150, 75 + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void outOfRangeItemIsIgnoredUnlessTheWheelIsCyclic() {
        wheel.setCurrentItem(4);
        // On a non-cyclic wheel, 10 and -1 fall outside 0 to 9 and are dropped. The wheel stays on
        // 4 and reports no change.
        wheel.setCurrentItem(10);
        wheel.setCurrentItem(-1);
        assertEquals(4, wheel.getCurrentItem());
        wheel.setCyclic(true);
        // Once cyclic, indexes wrap modulo the item count: 12 becomes 2 and -1 becomes 9. That
        // gives three changes in all (to 4, to 2, to 9), and the last is 2 to 9.
        wheel.setCurrentItem(12);
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(9, wheel.getCurrentItem());
        assertEquals(3, changes.size());
        assertEquals(2, changes.get(2)[0]);
        assertEquals(9, changes.get(2)[1]);
    }

    @Test
    public void dragUpStepsOneItemPerRowAndRestsOnTheNearest() {
        wheel.setCurrentItem(2);
        // The results match a 50 px row, 150 px over 3 rows. A drag of -120 is 2.4 rows and rests
        // 2 on, at 4. A drag of -30 is 0.6 of a row and rounds to one, reaching 5. A drag of +40
        // is 0.8 of a row back, to 4.
        drag(-120);
        assertEquals(4, wheel.getCurrentItem());
        drag(-30);
        assertEquals(5, wheel.getCurrentItem());
        drag(40);
        assertEquals(4, wheel.getCurrentItem());
    }

    @Test
    public void dragStopsAtTheEndsUnlessCyclic() {
        wheel.setCurrentItem(1);
        // Dragging 400 px, 8 rows, from item 1 stops at 0, and -2000 stops at 9. When cyclic, -100
        // is 2 rows on from 9 and wraps to 1.
        drag(400);
        assertEquals(0, wheel.getCurrentItem());
        drag(-2000);
        assertEquals(9, wheel.getCurrentItem());
        wheel.setCyclic(true);
        drag(-100);
        assertEquals(1, wheel.getCurrentItem());
    }

    @Test
    public void birthdayWheelsReportThePickedDate() {
        BirthdayWheelView view = new BirthdayWheelView(activity);
        view.setInitData(1990, 5, 20);
        final int[] picked = new int[3];
        view.setOnShowListener(new BirthdayWheelView.OnShowListener() {
            @Override
            public void success(int year, int month, int day) {
                picked[0] = year;
                picked[1] = month;
                picked[2] = day;
            }

            @Override
            public void cancel() {
            }
        });
        ((WheelView) view.findViewById(R.id.wheel_day)).setCurrentItem(30);
        // Day index 30 is reported as day 31, so day items count from 1. Year and month are
        // reported as set.
        view.findViewById(R.id.iv_right).performClick();
        assertEquals(1990, picked[0]);
        assertEquals(5, picked[1]);
        assertEquals(31, picked[2]);
    }

    @Test
    public void planDateWheelsKeepMonthAndDayWhenTheYearTurns() {
        LocalDate today = LocalDate.now();
        SmartWheelSelectDate view = new SmartWheelSelectDate(activity);
        // The day list is set just before clicking iv_right, which confirms the pick.
        view.setLimit(true);
        view.setInit(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        final int[] picked = new int[3];
        view.setOnShowListener(new SmartWheelSelectDate.OnShowListener() {
            @Override
            public void success(int year, int month, int day) {
                picked[0] = year;
                picked[1] = month;
                picked[2] = day;
            }

            @Override
            public void cancel() {
            }
        });
        // the lists of this year start at today's month and day; next year's start at 1
        ((WheelView) view.findViewById(R.id.wheel_year)).setCurrentItem(1);
        view.findViewById(R.id.iv_right).performClick();
        LocalDate next = today.plusYears(1);
        assertEquals(next.getYear(), picked[0]);
        assertEquals(next.getMonthValue(), picked[1]);
        assertEquals(next.getDayOfMonth(), picked[2]);
    }
}
