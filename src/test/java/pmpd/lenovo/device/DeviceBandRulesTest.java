/*
 * Robolectric tests check the rules the device screens rest on, reusing open, click and texts from
 * DeviceBandJobsTest. They cover the editor's day bits and PM hours, and alarms sent to and read
 * back from the band through AlarmContract.AlarmPresenter. They also check 12-hour display at noon
 * and midnight, and do-not-disturb ranges kept by DisturbCacheHelper, which drops duplicates and
 * stops at five. The rest covers UV level boundaries and the rules NotifyService uses to pick
 * notifications to forward.
 */
package pmpd.lenovo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pmpd.lenovo.device.DeviceBandJobsTest.click;
import static pmpd.lenovo.device.DeviceBandJobsTest.open;
import static pmpd.lenovo.device.DeviceBandJobsTest.texts;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.smart.smartble.SmartBandTestBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.presenter.alarm.AlarmContract;
import pmpd.lenovo.service.NotifyService;
import pmpd.lenovo.ui.activity.device.UVActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmCacheHelper;
import pmpd.lenovo.ui.activity.device.alarm.AlarmEditActivity;
import pmpd.lenovo.ui.activity.device.watchMode.DisturbCacheHelper;
import pmpd.lenovo.ui.activity.device.watchMode.DisturbTimeBean;
import pmpd.lenovo.ui.activity.device.watchMode.WatchModeActivity;
import pmpd.lenovo.utils.SPUtils;

/**
 * Rules the device jobs rest on: alarm repeat days, reminder time ranges, UV levels, and which
 * notifications the background service forwards.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBandRulesTest extends SmartBandTestBase {

    /**
     * Keeping the view in a field gives it a strong reference, so the lambda is not collected
     * while attached.
     */
    private AlarmContract.AlarmView view; // Mosby's presenter holds its view weakly

    private static AlarmEventBean alarm(int minutes, int days) {
        // Starting from the default bean keeps every other field at its default; only the time and
        // days are set.
        AlarmEventBean bean = AlarmCacheHelper.getADefaultEventBean();
        bean.setAlarmTime(minutes);
        bean.setRepeatTime(days);
        return bean;
    }

    @Test
    public void alarmRepeatDays() {
        Context context = RuntimeEnvironment.getApplication();
        // the editor toggles one bit a day: Sunday bit 0 ... Saturday bit 6
        AlarmEditActivity editor = open(AlarmEditActivity.class, new android.content.Intent()
                .putExtra(AlarmEditActivity.ALARM, alarm(6 * 60, 0x01)).putExtra(AlarmEditActivity.ADD, true));
        // The editor starts with 0x01 (Sunday). Clicking Sunday clears bit 0, Saturday sets 0x40
        // and Wednesday 0x08, giving 0x48; onTimeClick(9, 15, 1) then saves 21 * 60 + 15 = 1275
        // minutes.
        click(editor, R.id.alarm_edit_sun_tv);
        click(editor, R.id.alarm_edit_sat_tv);
        click(editor, R.id.alarm_edit_wes_tv);
        editor.onTimeClick(9, 15, 1);
        List<AlarmEventBean> saved = AlarmCacheHelper.getAlarmList(context);
        assertEquals(0x48, saved.get(0).getRepeatTime());
        assertEquals(21 * 60 + 15, saved.get(0).getAlarmTime());

        // a one-off alarm goes to the band for today only; a weekly one carries the repeat bit
        connectBand();
        List<AlarmEventBean> list = new ArrayList<>();
        list.add(alarm(7 * 60, 0));
        // 0x0A sets bits 1 and 3, Monday and Wednesday.
        list.add(alarm(21 * 60 + 15, 0x0A));
        AlarmCacheHelper.refreshAlarm(context, list);
        AlarmContract.AlarmPresenter presenter = new AlarmContract.AlarmPresenter();
        final List<List<AlarmEventBean>> shown = new ArrayList<>();
        presenter.attachView(view = shown::add);
        idleFor(500);
        // the band's answer to the presenter's read arrives before it is detached
        drainWorker();
        idleFor(500);
        // The list is stored again after the band's read answer has been handled; the band's slots
        // are checked only after detachView and a wait.
        AlarmCacheHelper.refreshAlarm(context, list);
        presenter.detachView();
        idleFor(500);
        // DAY_OF_WEEK runs from 1 for Sunday, so today becomes 0 to 6. On a Wednesday, 4 - 1 = 3
        // and a one-off alarm is sent as 0x08 without 0x80. The weekly one goes as 0x0A | 0x80 =
        // 0x8A, and no third slot exists for two alarms.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(1 << today, band.alarms.get(1)[2]);
        assertEquals(0x0A | 0x80, band.alarms.get(2)[2]);
        assertFalse(band.alarms.containsKey(3));

        // read back: without the repeat bit the days are dropped and the alarm is a one-off
        presenter = new AlarmContract.AlarmPresenter();
        presenter.attachView(view);
        idleFor(500);
        // Band slot n is read into cache index n - 1. Slot 1's days 0x05 lack 0x80 and are dropped
        // to 0. Slot 2 keeps all of 0x85, so isRepeat is true, and its third argument of 0 leaves
        // isOpenType false.
        presenter.alarm(1, 8 * 60, 1, 0x05);
        AlarmEventBean read = AlarmCacheHelper.getAlarmEventBean(context, 0);
        assertEquals(0, read.getRepeatTime());
        assertFalse(read.isRepeat());
        presenter.alarm(2, 9 * 60, 0, 0x85);
        read = AlarmCacheHelper.getAlarmEventBean(context, 1);
        assertEquals(0x85, read.getRepeatTime());
        assertTrue(read.isRepeat());
        assertFalse(read.isOpenType());
        presenter.detachView();
    }

    @Test
    public void alarmsAtNoonAndMidnightKeepTheirHalfOfTheDay() {
        Context context = RuntimeEnvironment.getApplication();
        // 12 PM on the dial is noon; the list shows noon as 12 PM and midnight as 12 AM
        AlarmEditActivity editor = open(AlarmEditActivity.class, new android.content.Intent()
                .putExtra(AlarmEditActivity.ALARM, alarm(6 * 60, 0)).putExtra(AlarmEditActivity.ADD, true));
        // With the PM flag, hour 12 stays noon: 12 * 60 + 30 = 750 minutes, not 1470.
        editor.onTimeClick(12, 30, 1);
        List<AlarmEventBean> saved = AlarmCacheHelper.getAlarmList(context);
        assertEquals(12 * 60 + 30, saved.get(0).getAlarmTime());
        // An alarm at 5 minutes past midnight is added beside it to check the AM side.
        saved.add(alarm(5, 0));
        AlarmCacheHelper.refreshAlarm(context, saved);
        String shown = texts(open(AlarmActivity.class).getWindow().getDecorView());
        // The time and its half of the day sit in adjacent text views, hence "[12:30][PM]" and
        // "[12:05][AM]".
        assertTrue(shown, shown.contains("[12:30][PM]") && shown.contains("[12:05][AM]"));
    }

    private static String hm(Date date) {
        // Gives the hour from 0 to 23 and the minute without padding, such as "22:0" or "0:30".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
    }

    @Test
    public void reminderTimeRanges() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing first makes the list start empty, so index 0 is the first range added here.
        DisturbCacheHelper.clearDisturbTime(context);
        ActivityController<WatchModeActivity> controller = Robolectric.buildActivity(WatchModeActivity.class).setup();
        WatchModeActivity mode = controller.get();
        // the band's minutes become "hh:mm AM/PM" and read back across noon and midnight
        mode.disturbTime(12 * 60 + 30, 30);
        List<DisturbTimeBean> ranges = DisturbCacheHelper.getDisturbList(context);
        assertEquals("00:30 PM", ranges.get(0).getStartTime());
        assertEquals("00:30 AM", ranges.get(0).getEndTime());
        Date[] selected = DisturbCacheHelper.getSelectTime(ranges);
        assertEquals("12:30", hm(selected[0]));
        assertEquals("0:30", hm(selected[1]));

        // the same range again is not added twice, but becomes the selected one
        mode.disturbTime(22 * 60, 7 * 60);
        mode.disturbTime(12 * 60 + 30, 30);
        ranges = DisturbCacheHelper.getDisturbList(context);
        assertEquals(2, ranges.size());
        assertTrue(ranges.get(0).isSelect());
        assertFalse(ranges.get(1).isSelect());
        // A "10:00 PM" start reads back as hour 22.
        assertEquals("22:0", hm(DisturbCacheHelper.getSelectTime(java.util.Collections.singletonList(
                new DisturbTimeBean("10:00 PM", "07:00 AM", true)))[0]));

        // at most five ranges: the add button then only says so
        mode.disturbTime(1 * 60, 2 * 60);
        mode.disturbTime(3 * 60, 4 * 60);
        mode.disturbTime(5 * 60, 6 * 60);
        assertEquals(5, DisturbCacheHelper.getDisturbList(context).size());
        // With the switch on and five ranges stored, the add button shows the limit toast.
        SPUtils.putBoolean(context, "DISTURB_KEY", true);
        mode.disturbOpen(true);
        click(mode, R.id.act_watch_mode_add);
        assertEquals(mode.getString(R.string.limit_time_5), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void uvLevels() {
        UVActivity uv = open(UVActivity.class);
        // The upper bounds are inclusive: 3 is still Low while 3.1 is Moderate, and 12 is Very
        // high while 12.1 is Extreme.
        assertEquals("Low", uv.dealUvTip(0f));
        assertEquals("Low", uv.dealUvTip(3f));
        assertEquals("Moderate", uv.dealUvTip(3.1f));
        assertEquals("Moderate", uv.dealUvTip(6f));
        assertEquals("High", uv.dealUvTip(9f));
        assertEquals("Very high", uv.dealUvTip(12f));
        assertEquals("Extreme", uv.dealUvTip(12.1f));
    }

    /**
     * Builds a posted notification on channel "c"; the tests vary only the package and the id.
     */
    private static StatusBarNotification posted(String pkg, int id) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c").setContentTitle("t").build();
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void notifyServiceForwardsOnlyChosenAppsOncePerInterval() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotifyService service = Robolectric.setupService(NotifyService.class);
        idle();
        connectBand();
        // Each app's switch is a boolean stored under its package name, and only packages switched
        // on are forwarded.
        SPUtils.putBoolean(context, "com.sina.weibo", true);
        SPUtils.putBoolean(context, "com.twitter.android", false);
        service.onNotificationPosted(posted("com.sina.weibo", 7));
        idle();
        assertEquals("[16]", band.notifications.toString());
        // a second one within 3 s is dropped
        service.onNotificationPosted(posted("com.sina.weibo", 8));
        idle();
        assertEquals("[16]", band.notifications.toString());
        // Waits in real time past the 3 s interval before the next post, so this test takes over
        // six seconds.
        Thread.sleep(3100);
        service.onNotificationPosted(posted("com.twitter.android", 9));
        idle();
        // The interval has passed, but this package is switched off, so nothing is added.
        assertEquals("[16]", band.notifications.toString());
        Thread.sleep(3100);
        SPUtils.putBoolean(context, "com.twitter.android", true);
        service.onNotificationPosted(posted("com.twitter.android", 10));
        idle();
        // Once switched on, the same package is forwarded and a second entry is recorded.
        assertEquals("[16, 64]", band.notifications.toString());
    }
}
