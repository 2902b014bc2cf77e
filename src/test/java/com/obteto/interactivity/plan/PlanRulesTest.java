/*
 * Checks plan rules without going through the UI: how a picked hour becomes a reminder time, what
 * a new reminder starts at, and how today's plans are counted and filtered. The clock tests
 * compare against epoch seconds built for one fixed day. The filter test sets the static
 * isShowAll, which the view model reads. That flag is shared across tests and is reset to false at
 * the end.
 */
package com.obteto.interactivity.plan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.PlanBusinessComponentService;
import com.obteto.interactivity.plan.model.AddPlanViewModel;
import com.obteto.interactivity.plan.model.PlanBoListModel;
import com.obteto.interactivity.plan.model.PlanConstantModel;
import com.obteto.interactivity.plan.model.TodayPlanViewModel;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reminder times on 12- and 24-hour clocks, and the done and overdue counts of today's plans. */
@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest {

    /**
     * Epoch seconds for the test day at the given time, with seconds and milliseconds set to zero.
     * Example: at(15, 45) is that day at 15:45:00.000.
     */
    private static long at(int hourOfDay, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 5, hourOfDay, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Leaves the milliseconds as they are now, so the equality checks expect getSelectedTimeStamp
     * to drop them.
     */
    private static Calendar picked(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, 5, hour, minute, 0);
        return c;
    }

    @Test
    public void reminderTimesFollowTheClockAndAmPm() {
        Context context = RuntimeEnvironment.getApplication();
        PlanBusinessComponentService plans = BusinessHelper.getInstance().getPlanBusinessComponentService();
        // 12-hour clock: 12 marks AM, anything else PM
        assertEquals(at(0, 30), plans.getSelectedTimeStamp(context, picked(12, 30), 12, 12));
        assertEquals(at(9, 5), plans.getSelectedTimeStamp(context, picked(9, 5), 12, 12));
        assertEquals(at(12, 30), plans.getSelectedTimeStamp(context, picked(12, 30), 12, 1));
        assertEquals(at(15, 45), plans.getSelectedTimeStamp(context, picked(3, 45), 12, 1));
        // 24-hour clock: the hour as it is
        assertEquals(at(15, 45), plans.getSelectedTimeStamp(context, picked(15, 45), 24, 1));
    }

    @Test
    public void aNewReminderStartsNowOnEitherClock() {
        Context context = RuntimeEnvironment.getApplication();
        AddPlanViewModel model = new AddPlanViewModel(context);
        // The same call runs on both clocks, and each must give now in epoch seconds, within 600
        // s.
        for (int clock : new int[]{12, 24}) {
            long stamp = model.getTimeStampAndSettingRepeatTime(context, true, new View(context), new View(context),
                    new View(context), new View(context), new TextView(context), new TextView(context), clock);
            assertEquals(Calendar.getInstance().getTimeInMillis() / 1000, stamp, 600);
        }
        // With the reminder switched off, the stamp is 0, whatever the clock.
        assertEquals(0, model.getTimeStampAndSettingRepeatTime(context, false, new View(context), new View(context),
                new View(context), new View(context), new TextView(context), new TextView(context), 12));
    }

    /**
     * Builds the model from JSON, the way a server reply would, so fields that are left out keep
     * the defaults that Gson gives them.
     */
    private static PlanBoListModel plan(int status, int remind, long remindTime) {
        return new Gson().fromJson("{\"status\":" + status + ",\"remind\":" + remind + ",\"remindTime\":" + remindTime + "}",
                PlanBoListModel.class);
    }

    @Test
    public void doneAndOverduePlansAreCountedAndDonePlansHidden() {
        long now = System.currentTimeMillis() / 1000;
        TodayPlanViewModel model = new TodayPlanViewModel(RuntimeEnvironment.getApplication());
        // In order: a done plan; an overdue one with a past reminder; one that is due later; one
        // that is past but has remind 2. Only the second counts as overdue.
        java.util.List<PlanBoListModel> today = Arrays.asList(plan(1, 1, now - 60), plan(2, 1, now - 60),
                plan(2, 1, now + 3600), plan(2, 2, now - 60));
        PlanConstantModel.isShowAll = false;
        // With isShowAll false, the done plan is dropped, leaving 3 of the 4 items. With isShowAll
        // true, all 4 are kept.
        model.showDataFilter(today, 1);
        assertEquals(1, model.completedNums.get());
        assertEquals(1, model.overdueNums.get());
        assertEquals(3, model.itemDataList.size());
        PlanConstantModel.isShowAll = true;
        model.showDataFilter(today, 1);
        assertEquals(4, model.itemDataList.size());
        // Restored because the flag is static, and other tests expect done plans hidden.
        PlanConstantModel.isShowAll = false;
    }
}
