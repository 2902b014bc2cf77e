/*
 * Robolectric tests open the device page on a paired band, drive one or more settings screens,
 * then poll the band for the records those screens wrote. band.setting(group, command) gives the
 * last record stored for that pair, or null until one arrives, so each check waits past null
 * before reading indexes. Several tests press back to return to the device page between screens.
 * Two-byte numbers are combined high byte first.
 */
package com.obteto.interactivity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obteto.interactivity.device.alarm.EditAlarmFragment;
import com.obteto.interactivity.device.alarm.SmartAlarmFragment;
import com.obteto.interactivity.device.camera.CameraActivity;
import com.obteto.interactivity.device.camera.CameraFragment;
import com.obteto.interactivity.device.databinding.FragmentSmartAlarmBinding;
import com.obteto.interactivity.device.disturb.DisturbFragment;
import com.obteto.interactivity.device.elevation.ElevationCalibrationFragment;
import com.obteto.interactivity.device.mode.WatchModeFragment;
import com.obteto.interactivity.device.notify.AppRemindFragment;
import com.obteto.interactivity.device.notify.LongSitRemindFragment;
import com.obteto.interactivity.device.notify.NotifyFragment;
import com.obteto.interactivity.device.related.RelatedThirdPartyFragment;
import com.obteto.interactivity.device.systemsetting.LanguageFragment;
import com.obteto.interactivity.device.systemsetting.SystemSettingFragment;
import com.obteto.interactivity.device.time.PointerCorrectionFragment;
import com.obteto.interactivity.device.uv.UVDetectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device page's settings screens, each written to the paired band. */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsJobsTest extends DeviceScreens {
    /**
     * Group codes passed first to band.setting; the second argument picks the command within the
     * group.
     */
    private static final int SYSTEM = 0x01, REMIND = 0x02, HEALTH = 0x03;

    /**
     * Every test starts here; idle lets the page finish loading before the first tap.
     */
    private DeviceActivity page() {
        pair();
        DeviceActivity activity = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        idle();
        return activity;
    }

    @Test
    public void alarmsAreAddedWithRepeatDaysAndDeleted() {
        DeviceActivity activity = page();
        click(activity.findViewById(R.id.alarm_tv));
        SmartAlarmFragment alarms = (SmartAlarmFragment) top(activity);
        FragmentSmartAlarmBinding binding = DataBindingUtil.getBinding(alarms.getView());
        // The add button is tapped only after the model exists and isAdd reads false.
        waitUntil("alarms read", () -> binding.getModel() != null && !binding.getModel().isAdd.get());
        click(binding.alarmFloatActionBtn);
        EditAlarmFragment edit = (EditAlarmFragment) top(activity);
        click(edit.getView().findViewById(R.id.alarm_mon_tv));
        click(edit.getView().findViewById(R.id.alarm_wed_tv));
        // a day tapped twice is off again
        click(edit.getView().findViewById(R.id.alarm_tue_tv));
        click(edit.getView().findViewById(R.id.alarm_tue_tv));
        // Saves at 6:45 with Monday and Wednesday on and Tuesday back off.
        edit.onTimeClick(6, 45, 0);
        waitUntil("alarm on the band", () -> band.setting(REMIND, 0x02, 0) != null);
        byte[] alarm = band.setting(REMIND, 0x02, 0);
        // Index 2 reads 1 while the alarm exists and 0 after the deletion below.
        assertEquals(1, alarm[2]);
        // 0x8A is 0x80 plus 0x0A, the value the blood-pressure reminders expect for Monday and
        // Wednesday; Tuesday, tapped twice, adds nothing.
        assertEquals(0x8A, alarm[3] & 0xFF);
        // Minutes, high byte first: 6 * 60 + 45 = 405, stored as 0x01 then 0x95.
        assertEquals(6 * 60 + 45, ((alarm[5] & 0xFF) << 8) | (alarm[6] & 0xFF));
        waitUntil("listed", () -> binding.getModel().mAlarms.size() == 1);

        // A fragment result is delivered to the alarm page by hand before the model deletes the
        // one alarm.
        alarms.onFragmentResult(0, 0, null);
        binding.getModel().deleteAlarm(binding.getModel().mAlarms.get(0));
        waitUntil("deleted", () -> binding.getModel().mAlarms.isEmpty());
        // The record stays stored after deletion, with index 2 reset to 0.
        assertEquals(0, band.setting(REMIND, 0x02, 0)[2]);
    }

    @Test
    public void messageRemindersSwitchAppsOnTheBand() {
        DeviceActivity activity = page();
        click(activity.findViewById(R.id.remind_tv));
        assertTrue(top(activity) instanceof NotifyFragment);
        idle();
        click(activity.findViewById(R.id.app_reminder_rl));
        waitUntil("app list", () -> top(activity) instanceof AppRemindFragment);
        RecyclerView apps = activity.findViewById(R.id.app_remind_rcv);
        idle();
        // The second app row is switched; idle before and after lets the list lay out and the tap
        // apply.
        apps.getChildAt(1).performClick();
        idle();
        ((com.obteto.basicres.view.PMPDBar) ((AppRemindFragment) top(activity)).getView().findViewById(R.id.toolbar))
                .getRightTv().performClick();
        // Saving must return to the reminder page and write REMIND 0x04.
        waitUntil("switches written", () -> top(activity) instanceof NotifyFragment && band.setting(REMIND, 0x04) != null);
    }

    @Test
    public void longSitAndDoNotDisturbAreWritten() {
        DeviceActivity activity = page();
        click(activity.findViewById(R.id.remind_tv));
        click(activity.findViewById(R.id.long_sit_reminder_rl));
        assertTrue(top(activity) instanceof LongSitRemindFragment);
        // Four setting rows must be listed before rows 0 and 1 are tapped by index.
        waitUntil("settings listed", () -> ((RecyclerView) activity.findViewById(R.id.long_sit_setting_rcv)).getAdapter().getItemCount() == 4);
        click(activity.findViewById(R.id.long_sit_switch_iv));
        // the interval as the wheel first shows it, confirmed
        click(((RecyclerView) activity.findViewById(R.id.long_sit_setting_rcv)).getChildAt(0));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_iv));
        // the start time as its wheels first show it, 1:01, confirmed
        click(((RecyclerView) activity.findViewById(R.id.long_sit_setting_rcv)).getChildAt(1));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_iv));
        ((com.obteto.basicres.view.PMPDBar) ((LongSitRemindFragment) top(activity)).getView().findViewById(R.id.toolbar)).getRightTv().performClick();
        // The switch tapped above must leave 1 at index 0 of REMIND 0x08.
        waitUntil("long-sit on the band", () -> band.setting(REMIND, 0x08) != null && band.setting(REMIND, 0x08)[0] == 1);
        // Index 8 of REMIND 0x07 must hold 35 after the interval is confirmed as first shown.
        assertEquals(35, band.setting(REMIND, 0x07)[8]);
        // Bytes 0 and 1 hold the start time in minutes, high byte first: 1:01 is 60 + 1 = 61.
        assertEquals(61, ((band.setting(REMIND, 0x07)[0] & 0xFF) << 8) | (band.setting(REMIND, 0x07)[1] & 0xFF));

        // Two back presses leave the reminder pages for the device page.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        click(activity.findViewById(R.id.disturb_tv));
        assertTrue(top(activity) instanceof DisturbFragment);
        idle();
        android.view.View disturb = ((DisturbFragment) top(activity)).getView();
        // The switch is reached through the page's data binding; this page's toolbar id is
        // toolBar, not toolbar.
        click(((com.obteto.interactivity.device.databinding.FragmentDisturbBinding) DataBindingUtil.getBinding(disturb)).notDisturbIv);
        ((com.obteto.basicres.view.PMPDBar) disturb.findViewById(R.id.toolBar)).getRightTv().performClick();
        // Saving must write 1 at index 0 of REMIND 0x06.
        waitUntil("do-not-disturb on the band", () -> band.setting(REMIND, 0x06) != null && band.setting(REMIND, 0x06)[0] == 1);
    }

    @Test
    public void watchModeSystemSettingsLanguageUvAndElevation() {
        // Four function codes are added to the band before the page opens.
        band.functions.add("00100002");
        band.functions.add("00200010");
        band.functions.add("00300011");
        band.functions.add("00300015");
        DeviceActivity activity = page();
        click(activity.findViewById(R.id.watch_mode_tv));
        assertTrue(top(activity) instanceof WatchModeFragment);
        click(activity.findViewById(R.id.power_save_mode_rl));
        // Power saving is written straight from the tap, with no save button.
        waitUntil("power saving", () -> band.setting(SYSTEM, 0x16) != null && band.setting(SYSTEM, 0x16)[0] == 1);
        activity.onBackPressed();

        click(activity.findViewById(R.id.system_setting2_tv));
        assertTrue(top(activity) instanceof SystemSettingFragment);
        click(((SystemSettingFragment) top(activity)).getView().findViewById(R.id.time_12_unit_iv));
        // SYSTEM 0x06 holds the time format at index 1 and, as the next step checks, the language
        // at index 0.
        waitUntil("12 hours", () -> band.setting(SYSTEM, 0x06) != null && band.setting(SYSTEM, 0x06)[1] == 1);
        click(((SystemSettingFragment) top(activity)).getView().findViewById(R.id.chinese_iv));
        assertTrue(top(activity) instanceof LanguageFragment);
        RecyclerView languages = activity.findViewById(R.id.language_rcv);
        idle();
        // Picking the second language row must write 1 at index 0 and return to the system
        // settings page.
        languages.getChildAt(1).performClick();
        waitUntil("English", () -> band.setting(SYSTEM, 0x06)[0] == 1 && top(activity) instanceof SystemSettingFragment);
        activity.onBackPressed();

        // The band reports UV index 4, which the page must show as text.
        band.uvIndex = 4;
        click(activity.findViewById(R.id.uv_tv));
        assertTrue(top(activity) instanceof UVDetectionFragment);
        waitUntil("UV level", () -> "4".equals(((TextView) activity.findViewById(R.id.uv_value_tv)).getText().toString()));
        activity.onBackPressed();

        click(activity.findViewById(R.id.elevation_calibration_tv));
        assertTrue(top(activity) instanceof ElevationCalibrationFragment);
        // a decimal altitude is refused on the page, not a crash
        ((EditText) activity.findViewById(R.id.elevation_et)).setText("12.5");
        click(activity.findViewById(R.id.calibration_tv));
        // With 12.5 entered, the tap leaves the page where it is; the whole number below is sent.
        assertTrue(top(activity) instanceof ElevationCalibrationFragment);
        ((EditText) activity.findViewById(R.id.elevation_et)).setText("320");
        click(activity.findViewById(R.id.calibration_tv));
        waitUntil("altitude on the band", () -> band.setting(HEALTH, 0x08) != null);
        byte[] altitude = band.setting(HEALTH, 0x08);
        // Bytes 2 and 3, high byte first: 0x01 and 0x40 make 256 + 64 = 320.
        assertEquals(320, ((altitude[2] & 0xFF) << 8) | (altitude[3] & 0xFF));
    }

    @Test
    public void pointerCalibrationTimeSyncRelatedAppsAndTestPage() {
        band.pointers = 2;
        DeviceActivity activity = page();
        // With pointers set to 2, the device page shows the time entry.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.time_layout).getVisibility());
        // Pointer correction opens in its own DeviceActivity, which must finish once the time is
        // sent.
        DeviceActivity pointer = deviceActivity(DeviceActivity.OPEN_POINTER_CORRECTION_FRAGMENT);
        assertTrue(top(pointer) instanceof PointerCorrectionFragment);
        com.obteto.interactivity.device.databinding.FragmentPointerCorrectionBinding input =
                DataBindingUtil.getBinding(((PointerCorrectionFragment) top(pointer)).getView());
        input.timeInputHourEdit.setText("10");
        input.timeInputMinEdit.setText("8");
        input.timeInputSecEdit.setText("30");
        idle();
        click(input.nextBtn);
        waitUntil("calibrated", () -> pointer.isFinishing());
        // SYSTEM 0x14 holds the hour at index 0 and the minute at index 2; the 30 seconds entered
        // are not checked.
        byte[] position = band.setting(SYSTEM, 0x14);
        assertEquals(10, position[0]);
        assertEquals(8, position[2]);

        click(activity.findViewById(R.id.relation_tv));
        assertTrue(top(activity) instanceof RelatedThirdPartyFragment);

        DeviceActivity test = deviceActivity(DeviceActivity.OPEN_DEVICE_FRAGMENT);
        // The test page is loaded by hand into another device activity's frame layout; its
        // heart-rate request button shows it rendered.
        test.loadRootFragment(R.id.frame_layout, TestFragment.getInstance());
        idle();
        assertNotNull(test.findViewById(R.id.req_heart_rate_btn));
    }

    @Test
    public void bandKeyTakesThePhoto() {
        DeviceActivity activity = page();
        click(activity.findViewById(R.id.camera_tv));
        // The camera entry must start CameraActivity, which is then opened from that intent.
        Intent camera = nextActivity(activity);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        CameraActivity cameraActivity = open(CameraActivity.class, camera);
        CameraFragment fragment = cameraActivity.findFragment(CameraFragment.class);
        // Opening the camera must switch camera mode on at the band, with 1 at index 0 of SYSTEM
        // 0x17.
        waitUntil("camera mode on", () -> band.setting(SYSTEM, 0x17) != null && band.setting(SYSTEM, 0x17)[0] == 1);
        // A key event from the band must then take exactly one photo.
        band.sendEvent(0x0E, 1);
        waitUntil("photo taken", () -> fragment.getPhotoCount() == 1);
    }
}
