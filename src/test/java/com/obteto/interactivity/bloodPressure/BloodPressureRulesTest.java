/*
 * Tests the blood pressure rules with no screen open. It checks the hand-entry validity check, the
 * zone a pair of values falls in, and how BloodPressureBusinessComponent.period sums a week of
 * readings into JSON. It also checks where DataUtil.getEffectiveDate cuts a list of dates.
 */
package com.obteto.interactivity.bloodPressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obteto.business.bloodPressure.BloodPressureBusinessComponent;
import com.obteto.core.component.model.blood.pressure.BloodPressureEntity;
import com.obteto.interactivity.bloodPressure.utils.BloodPressureDocuments;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;
import com.obteto.interactivity.bloodPressure.viewmodels.HnadInputViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Manual-entry checks, zones, and how a week of readings is summed up. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRulesTest {

    private static BloodPressureEntity reading(int high, int low) {
        // Only the two pressures are set. The rules tested here read nothing else.
        BloodPressureEntity e = new BloodPressureEntity();
        e.highPressure = high;
        e.lowPressure = low;
        return e;
    }

    @Test
    public void manualEntryNeedsSystolicAboveDiastolicWithinRange() {
        // The bounds are 300 for systolic and 30 for diastolic, both inclusive. 301 and 29 fail,
        // and so does a systolic that is not above the diastolic.
        assertTrue(HnadInputViewModel.isValid(120, 80));
        assertTrue(HnadInputViewModel.isValid(300, 30));
        assertFalse(HnadInputViewModel.isValid(80, 120));
        assertFalse(HnadInputViewModel.isValid(301, 80));
        assertFalse(HnadInputViewModel.isValid(120, 29));
    }

    @Test
    public void zonesFollowTheSystolicAndDiastolicLimits() {
        // Low means systolic under 90 or diastolic under 60. Normal reaches up to 139/89. High
        // begins at 140 systolic or 90 diastolic, with either value alone enough.
        assertEquals(R.string.blood_document_low, BloodPressureDocuments.zone(89, 70));
        assertEquals(R.string.blood_document_low, BloodPressureDocuments.zone(120, 59));
        assertEquals(R.string.blood_document_normal, BloodPressureDocuments.zone(139, 89));
        assertEquals(R.string.blood_document_high, BloodPressureDocuments.zone(140, 80));
        assertEquals(R.string.blood_document_high, BloodPressureDocuments.zone(120, 90));
    }

    @Test
    public void aWeekAveragesOnlyTheDaysWithReadings() throws Exception {
        // Day one averages 130/85, day two is empty, and day three is 100/70. The empty day is
        // skipped, so the averages are (130+100)/2 = 115 and (85+70)/2 = 77, using integer
        // division.
        List<List<BloodPressureEntity>> days = new ArrayList<>();
        days.add(Arrays.asList(reading(120, 80), reading(140, 90)));
        days.add(Collections.<BloodPressureEntity>emptyList());
        days.add(Collections.singletonList(reading(100, 70)));
        Date[] dates = {new Date(), new Date(), new Date()};
        JSONObject week = new BloodPressureBusinessComponent().period(days, dates);
        assertEquals((130 + 100) / 2, week.getInt("averageBloodPressureAverageHigh"));
        assertEquals((85 + 70) / 2, week.getInt("averageBloodPressureAverageLow"));
        // Averages each day's highest systolic: 140 on day one and 100 on day three, giving 120.
        assertEquals((140 + 100) / 2, week.getInt("maxBloodPressureAverageHigh"));
        assertEquals(140, week.getInt("bloodPressureMax"));
        // The average list holds only the two days with readings, while the main list keeps one
        // entry for every day, three in all.
        assertEquals(2, week.getJSONArray("averageDataListHigh").length());
        assertEquals(3, week.getJSONObject("mainDataList").getJSONArray("mainDataList").length());
        assertEquals(3, week.getJSONObject("total").getInt("size"));
        // The size is the three readings. The third zone entry covers one reading of three, and
        // 100/3 truncates to 33.
        assertEquals(33, week.getJSONObject("total").getJSONArray("list").getJSONObject(2).getInt("per"));
    }

    @Test
    public void aPeriodEndsBeforeItsFirstDayAfterNow() {
        long day = 86400000L, now = System.currentTimeMillis();
        // The dates are two days ago, yesterday, tomorrow and yesterday again. Cutting at the
        // first future date leaves 2, even though a past date follows it. A lone future date
        // leaves nothing.
        Date[] days = {new Date(now - 2 * day), new Date(now - day), new Date(now + day), new Date(now - day)};
        assertEquals(2, DataUtil.getEffectiveDate(days).length);
        assertEquals(0, DataUtil.getEffectiveDate(new Date[]{new Date(now + day)}).length);
    }
}
