/*
 * Builds a DataSubtitleView in a Robolectric activity and records every day, week and month its
 * listener reports. Pressing the arrows, it checks stepping across month and year ends and that
 * the view never steps past the present. It also checks the report sent at once when the style
 * changes and how week numbers wrap into the year before.
 */
package com.smart.smartui.baseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.smart.smartui.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The analysis screens' date header: day, week and month stepping and what it tells its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSubtitleViewTest {
    private DataSubtitleView view;
    /**
     * One entry per callback in order of arrival; months arrive 1-based, so the tests compare them
     * with Calendar.MONTH plus one.
     */
    private final List<int[]> days = new ArrayList<>();
    private final List<int[]> weeks = new ArrayList<>();
    private final List<int[]> months = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new DataSubtitleView(activity);
        view.setOnDateChangedListener(new DataSubtitleView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                days.add(new int[]{year, month, day});
            }

            @Override
            public void onWeekChanged(int year, int week) {
                weeks.add(new int[]{year, week});
            }

            @Override
            public void onMonthChanged(int year, int month) {
                months.add(new int[]{year, month});
            }
        });
    }

    private void back() {
        view.findViewById(R.id.subtitle_left_arrow).performClick();
    }

    private void forward() {
        view.findViewById(R.id.subtitle_right_arrow).performClick();
    }

    @Test
    public void stepsBackDayByDayThroughMonthsYearsAndLeapDays() {
        // Checked against a Calendar stepped back alongside; 800 days back always crosses many
        // month ends and at least two year ends.
        Calendar expected = Calendar.getInstance();
        for (int i = 0; i < 800; i++) {
            back();
            expected.add(Calendar.DAY_OF_MONTH, -1);
            int[] day = days.get(i);
            assertEquals(expected.get(Calendar.YEAR), day[0]);
            assertEquals(expected.get(Calendar.MONTH) + 1, day[1]);
            assertEquals(expected.get(Calendar.DAY_OF_MONTH), day[2]);
        }
        // The center text shows the final day as year/month/day with two-digit month and day;
        // Locale.US keeps the digits ASCII.
        String text = ((TextView) view.findViewById(R.id.subtitle_center_tv)).getText().toString();
        assertEquals(String.format(Locale.US, "%d/%02d/%02d", expected.get(Calendar.YEAR),
                expected.get(Calendar.MONTH) + 1, expected.get(Calendar.DAY_OF_MONTH)), text);
        forward();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        // The forward press after 800 backs is the 801st report, at index 800.
        assertEquals(expected.get(Calendar.DAY_OF_MONTH), days.get(800)[2]);
    }

    @Test
    public void neverStepsPastThePresentAndStyleShowsThePresent() {
        forward();
        assertTrue(days.isEmpty());
        Calendar today = Calendar.getInstance();
        // Switching to month style reports the current month at once, so the first back lands at
        // index 1 and the thirteenth at index 13.
        view.setDateStyle(DataSubtitleView.STYLE_MONTH);
        assertEquals(today.get(Calendar.MONTH) + 1, months.get(0)[1]);
        forward();
        assertEquals(1, months.size());
        for (int i = 0; i < 13; i++) {
            back();
        }
        int[] last = months.get(13);
        today.add(Calendar.MONTH, -13);
        assertEquals(today.get(Calendar.YEAR), last[0]);
        assertEquals(today.get(Calendar.MONTH) + 1, last[1]);
    }

    /** Weeks of a year: week 1 from 1 January, one more for every Sunday after it. */
    private static int weeksIn(int year) {
        // Counting starts from the second day so that a year beginning on a Sunday does not count
        // that Sunday twice: it is week 1, and the next Sunday opens week 2.
        int weeks = 1;
        Calendar day = new GregorianCalendar(year, Calendar.JANUARY, 2);
        while (day.get(Calendar.YEAR) == year) {
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                weeks++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }

    @Test
    public void weeksCountDownToWeekOneThenGoOnFromTheLastWeekOfTheYearBefore() {
        view.setDateStyle(DataSubtitleView.STYLE_WEEK);
        int[] now = weeks.get(0);
        Calendar today = Calendar.getInstance();
        int sundays = 0;
        // The same rule up to today: one plus the Sundays after the first day of the year gives
        // the week number the view should report.
        for (Calendar d = new GregorianCalendar(now[0], Calendar.JANUARY, 2); !d.after(today); d.add(Calendar.DAY_OF_MONTH, 1)) {
            if (d.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                sundays++;
            }
        }
        assertEquals(1 + sundays, now[1]);
        // The first now[1]-1 presses reach week 1, and the last one moves into the year before,
        // landing on its last week as counted by weeksIn.
        for (int i = 1; i <= now[1]; i++) {
            back();
        }
        int[] last = weeks.get(weeks.size() - 1);
        assertEquals(now[0] - 1, last[0]);
        assertEquals(weeksIn(now[0] - 1), last[1]);
        assertEquals(1, weeks.get(weeks.size() - 2)[1]);
    }
}
