/*
 * Tests the rules behind the alarm and do-not-disturb screens. Alarms are edited in an
 * EditAlarmFragment started for result from a small host fragment that records what comes back.
 * DisturbCacheHelper is exercised on parsing 12- and 24-hour times, on picking the selected
 * period, and on not storing the same period twice.
 */
package com.obteto.interactivity.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.obteto.interactivity.device.alarm.EditAlarmFragment;
import com.obteto.interactivity.device.model.AlarmModel;
import com.obteto.business.device.NotDisturbInfoModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the device screens apply: alarm repeat days, do-not-disturb periods. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest extends DeviceScreens {

    /**
     * A bare host fragment whose only job is to keep the result code and bundle that a fragment
     * started from it returns. The request code is ignored.
     */
    public static class ResultCatcher extends com.obteto.basicres.mvvm.BaseFragment<com.obteto.interactivity.device.databinding.FragmentTestBinding, TestViewModel> {
        Bundle result;
        int code;

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_test;
        }

        @Override
        protected TestViewModel initViewModel() {
            return new TestViewModel(getContext());
        }

        @Override
        protected void onBindingView() {
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            code = resultCode;
            result = data;
        }
    }

    /**
     * Each call opens a new DeviceActivity, loads the catcher as its root, and starts the editor
     * with request code 1. It taps the given day views, then confirms a time through onTimeClick
     * and returns the alarm the editor hands back under ALARM.
     */
    private AlarmModel edit(AlarmModel alarm, int... dayIds) {
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        ResultCatcher catcher = new ResultCatcher();
        activity.loadRootFragment(R.id.frame_layout, catcher);
        idle();
        catcher.startForResult(EditAlarmFragment.getInstance(alarm, false), 1);
        idle();
        EditAlarmFragment edit = (EditAlarmFragment) top(activity);
        for (int id : dayIds) {
            click(edit.getView().findViewById(id));
        }
        edit.onTimeClick(7, 5, 0);
        idle();
        // The editor returns RESULT_CODE_FALSE, and it is checked here so that a missing result
        // fails before the bundle is read.
        assertEquals(EditAlarmFragment.RESULT_CODE_FALSE, catcher.code);
        return (AlarmModel) catcher.result.getSerializable(EditAlarmFragment.ALARM);
    }

    @Test
    public void anAlarmWithoutDaysRingsOnce() {
        // With no days tapped, the whole repeat value comes back as 0, including the 0x80 bit.
        // 0x82 has 0x02 in its low seven bits, and one tap on the Monday view clears them to 0.
        assertEquals(0, edit(new AlarmModel(0, 0, 0x80, false, 0)).getRepeatTime());
        assertEquals(0, edit(new AlarmModel(0, 0, 0x82, false, 0), R.id.alarm_mon_tv).getRepeatTime() & 0x7F);
    }

    @Test
    public void doNotDisturbPeriodsReadTwelveAndTwentyFourHourTimes() {
        NotDisturbInfoModel pm = new NotDisturbInfoModel();
        // "10:30:00 PM" is read as 22:30 and "12:15:00 PM" as 12:15, so the AM/PM suffix is
        // applied.
        pm.setStartTime("10:30:00 PM");
        pm.setEndTime("12:15:00 PM");
        pm.setSelect(true);
        NotDisturbInfoModel off = new NotDisturbInfoModel();
        off.setStartTime("01:00:00");
        off.setEndTime("02:00:00");
        // The selected period is found even though it is not first in the list.
        List<NotDisturbInfoModel> list = Arrays.asList(off, pm);
        assertTrue(DisturbCacheHelper.hasSelectDisturb(list));
        Date[] range = DisturbCacheHelper.getSelectTime(list);
        assertEquals(22, range[0].getHours());
        assertEquals(30, range[0].getMinutes());
        assertEquals(12, range[1].getHours());
        assertEquals(15, range[1].getMinutes());
        // A list with no selected period gives false and an empty array rather than null.
        assertFalse(DisturbCacheHelper.hasSelectDisturb(Arrays.asList(off)));
        assertEquals(0, DisturbCacheHelper.getSelectTime(Arrays.asList(off)).length);
    }

    @Test
    public void aRepeatedPeriodIsSelectedNotAddedTwice() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The list persists for the application context, so it is cleared first to keep entries
        // from other tests out of the count.
        DisturbCacheHelper.clearDisturbTime(context);
        NotDisturbInfoModel period = new NotDisturbInfoModel();
        period.setStartTime("11:00:00 PM");
        period.setEndTime("07:00:00 AM");
        DisturbCacheHelper.addDisturbTimeByCheck(context, period);
        NotDisturbInfoModel same = new NotDisturbInfoModel();
        same.setStartTime("11:00:00 PM");
        same.setEndTime("07:00:00 AM");
        // An equal start and end time is recognised as the same period, so it is kept once and
        // marked selected instead of being added again.
        DisturbCacheHelper.addDisturbTimeByCheck(context, same);
        List<NotDisturbInfoModel> saved = DisturbCacheHelper.getDisturbList(context);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).isSelect());
    }
}
