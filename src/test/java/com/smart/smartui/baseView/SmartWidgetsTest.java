/*
 * Builds widgets of the smartui kit in Robolectric activities and drives them as a user would.
 * Tests click the toolbar, a device row and the calendar arrows, tap the rulers, set seek-bar
 * progress, animate the ring and inflate every layout of the kit. Private state, mThumbX and
 * mDegree, is read by reflection; everything else is checked through views found by id, listener
 * reports or the activity.
 */
package com.smart.smartui.baseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.smartui.R;
import com.smart.smartui.baseView.calendar.SmartCalendarView;
import com.smart.smartui.baseView.ruler.SmartHorRulerView;
import com.smart.smartui.baseView.ruler.SmartVerRulerView;
import com.smart.smartui.baseView.smartMain.HorizontalView;
import com.smart.smartui.baseView.smartMain.SmartEProView;
import com.smart.smartui.bean.HorItemBean;
import com.smart.smartui.stateUi.DeviceItemView;
import com.smart.smartui.stateUi.NoScrollSeekBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The toolbar shows its title and goes back; the switch of a device row toggles and reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartWidgetsTest {

    @Test
    public void toolbarShowsTitleAndItsBackViewGoesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartToolbar toolbar = new SmartToolbar(activity);
        activity.setContentView(toolbar);
        toolbar.setTittle("Steps");
        TextView right = new TextView(activity);
        right.setId(R.id.tv);
        toolbar.addRightView(right);
        View back = new View(activity);
        toolbar.addBackView(back);
        assertEquals(right, toolbar.findViewById(R.id.tv));
        boolean titled = false;
        // Only direct children are scanned for a TextView showing the title, so a title nested
        // deeper would not be found.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            titled |= child instanceof TextView && "Steps".contentEquals(((TextView) child).getText());
        }
        assertTrue(titled);
        // Clicking the added back view finishes the activity, which isFinishing then reports.
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyLayoutOfTheKitInflatesAndDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each layout is inflated into a fresh FrameLayout, measured at 720 wide and up to 1280
        // tall, laid out and drawn, so view code that runs in measure, layout or draw is
        // exercised.
        int[] layouts = {R.layout.data_subtitle, R.layout.dialog_obtain, R.layout.disturb_time, R.layout.edittext_popuwindow,
                R.layout.head_layout, R.layout.home_date_layout, R.layout.horizontal_layout, R.layout.item_bar_view,
                R.layout.item_calendar_adapter, R.layout.item_friend, R.layout.item_health_view, R.layout.item_layout_state,
                R.layout.item_normal_view, R.layout.item_smart, R.layout.smart_time_layout_view,
                R.layout.itme_layout_lv_item_device, R.layout.itme_layout_lv_item_plan, R.layout.login_popuwindow,
                R.layout.message_notice, R.layout.slide_layout, R.layout.smart_calendar_layout, R.layout.smart_time_zone_wheel,
                R.layout.smart_wheel_custom_layout, R.layout.smart_wheel_date_layout, R.layout.smart_wheel_problem_layout,
                R.layout.time_clock_layout, R.layout.time_type_popup, R.layout.time_wheel_view, R.layout.view_entry};
        for (int layout : layouts) {
            FrameLayout root = new FrameLayout(activity);
            if (layout == R.layout.data_subtitle) {
                // the rulers draw their numbers in the kit's font asset
                root.addView(new SmartHorRulerView(activity));
                root.addView(new SmartVerRulerView(activity));
            }
            LayoutInflater.from(activity).inflate(layout, root, true);
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 720, root.getMeasuredHeight());
            // The bitmap height is at least 1 because Bitmap.createBitmap rejects a zero height,
            // which a layout measuring to nothing would give.
            root.draw(new Canvas(Bitmap.createBitmap(720, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
            // The layout's entry name is the failure message, so a failing layout is named in the
            // report.
            assertTrue(activity.getResources().getResourceEntryName(layout), root.getChildCount() > 0);
        }
    }

    @Test
    public void deviceRowSwitchTogglesAndReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceItemView row = new DeviceItemView(activity, null);
        final List<Boolean> states = new ArrayList<>();
        row.setDeviceItemSwitchListener(new DeviceItemView.DeviceItemSwitchListener() {
            @Override
            public void getSwitchState(boolean switchSate) {
                states.add(switchSate);
            }
        });
        // Each click flips the selection and reports the new state: first true, then false.
        SmartSwitchView switchView = (SmartSwitchView) row.findViewById(R.id.smart_switch);
        switchView.performClick();
        assertTrue(switchView.isSelected());
        switchView.performClick();
        assertFalse(switchView.isSelected());
        assertEquals(2, states.size());
        assertTrue(states.get(0));
        assertFalse(states.get(1));
    }

    @Test
    public void seekBarThumbGoesFromTheLeftEndAtTheMinimumToTheRightEndAtTheMaximum() throws Exception {
        NoScrollSeekBar bar = new NoScrollSeekBar(Robolectric.buildActivity(Activity.class).setup().get());
        // Read after each setProgress with no layout pass in between.
        Field thumbX = NoScrollSeekBar.class.getDeclaredField("mThumbX");
        thumbX.setAccessible(true);
        bar.setProgress(bar.getMinProgress());
        assertEquals(40, thumbX.getInt(bar));
        bar.setProgress(bar.getMaxProgress());
        assertEquals(675, thumbX.getInt(bar));
        // With the maximum equal to the minimum the range is zero, and the minimum progress must
        // still put the thumb at the left end.
        bar.setMaxProgress(bar.getMinProgress());
        bar.setProgress(bar.getMinProgress());
        assertEquals(40, thumbX.getInt(bar));
    }

    @Test
    public void ringPastAFullCircleEndsItsAnimationSoTheNextOneRuns() throws Exception {
        SmartEProView ring = new SmartEProView(Robolectric.buildActivity(Activity.class).setup().get());
        Field degree = SmartEProView.class.getDeclaredField("mDegree");
        degree.setAccessible(true);
        // 400 degrees is more than a full circle. The loop below has no deadline and waits until
        // mDegree reaches 358 or more.
        ring.setDegreeByAnimation(400);
        while (degree.getFloat(ring) < 358) {
            Thread.sleep(50);
        }
        // A second animation must then run: within ten seconds, polled every 50 ms with real
        // sleeps, mDegree has to come within 3 degrees of 180.
        ring.setDegreeByAnimation(180);
        long deadline = System.currentTimeMillis() + 10000;
        while (Math.abs(180 - degree.getFloat(ring)) >= 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(Math.abs(180 - degree.getFloat(ring)) < 3);
    }

    @Test
    public void weekCardShowsTheSevenDaySum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalView strip = new HorizontalView(activity);
        strip.setHorItemBean(Collections.singletonList(new HorItemBean("Week", HorizontalView.ANA_VIEW)));
        // 1.5 + 2 + 1 = 4.5, shown after the text of the string resource.
        strip.setWeekAna(new float[]{1.5f, 2f, 0, 0, 0, 0, 1f});
        assertEquals(activity.getString(R.string.main_week_sum_distance) + "4.5",
                ((TextView) strip.findViewById(R.id.item_main_week_distance_tv)).getText().toString());
    }

    @Test
    public void calendarTitleShowsTheShownMonthAndFollowsTheArrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartCalendarView calendar = new SmartCalendarView(activity);
        // Calendar months count from zero, so month 2 is the third month of the year, and the
        // left-arrow layout steps the title back one month.
        calendar.setCurrentDate(new GregorianCalendar(2024, 2, 15).getTime());
        TextView title = (TextView) calendar.findViewById(R.id.smart_calendar_title_tv);
        assertEquals("2024-03", title.getText().toString());
        calendar.findViewById(R.id.home_date_left_layout).performClick();
        assertEquals("2024-02", title.getText().toString());
    }

    @Test
    public void rulerPositionSetAfterLayoutMovesTheArrowThere() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartHorRulerView ruler = new SmartHorRulerView(activity);
        ruler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 720, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 200, Bitmap.Config.ARGB_8888));
        // Drawn once after layout and again after setRulerPosition(100), so the position is set
        // only after the view has its size.
        ruler.draw(canvas);
        ruler.setRulerPosition(100);
        ruler.draw(canvas);
        final List<Float> values = new ArrayList<>();
        ruler.setOnRulerSelectListener(new SmartHorRulerView.OnRulerSelectListener() {
            @Override
            public void onRulerSelect(float value) {
                values.add(value);
            }
        });
        // The down and up at (5, 5) make the ruler report its current value to the listener.
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The vertical ruler goes through the same steps in a 200 by 600 box, so its report lands
        // second in values.
        SmartVerRulerView upright = new SmartVerRulerView(activity);
        upright.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        upright.layout(0, 0, 200, 600);
        canvas = new Canvas(Bitmap.createBitmap(200, 600, Bitmap.Config.ARGB_8888));
        upright.draw(canvas);
        upright.setRulerPosition(100);
        upright.draw(canvas);
        upright.setOnRulerSelectListener(new SmartVerRulerView.OnRulerSelectListener() {
            @Override
            public void onRulerSelect(float value) {
                values.add(value);
            }
        });
        upright.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        upright.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(2, values.size());
        // Each value may be up to 2 away from the 100 that was set; the message prints both values
        // when the check fails.
        assertTrue("arrows at " + values, Math.abs(values.get(0) - 100) <= 2 && Math.abs(values.get(1) - 100) <= 2);
    }
}
