/*
 * Robolectric tests drive the band settings screens against the band model from SmartBandTestBase.
 * They cover notification switches and the app list, the long-sit reminder, and do-not-disturb
 * read from and written back to the band, plus a cancelled first range. They also cover the
 * contact form with its label screen, the camera's remote shutter, hand calibration with clock and
 * zone, and the time zone picker. RecyclerViews are measured and laid out by hand so their rows
 * exist as children before rowWith searches them. Results pass between screens through the
 * shadow's receiveResult.
 */
package pmpd.lenovo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pmpd.lenovo.device.DeviceBandJobsTest.click;
import static pmpd.lenovo.device.DeviceBandJobsTest.open;
import static pmpd.lenovo.device.DeviceBandJobsTest.texts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.smartble.SmartBandTestBase;
import com.smart.smartui.stateUi.DeviceItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.NFCBean;
import pmpd.lenovo.ui.activity.device.SmartTimeZoneActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.nfc.BusinessCardActivity;
import pmpd.lenovo.ui.activity.device.nfc.ContactPersonActivity;
import pmpd.lenovo.ui.activity.device.nfc.LableActivity;
import pmpd.lenovo.ui.activity.device.nfc.NFCCacheHelper;
import pmpd.lenovo.ui.activity.device.notify.AppActivity;
import pmpd.lenovo.ui.activity.device.notify.LongSitRemindActivity;
import pmpd.lenovo.ui.activity.device.notify.NotifyActivity;
import pmpd.lenovo.ui.activity.device.time.TimeActivity;
import pmpd.lenovo.ui.activity.device.time.TimeGuideActivity;
import pmpd.lenovo.ui.activity.device.watchMode.WatchModeActivity;
import pmpd.lenovo.utils.SPUtils;

/**
 * The older version's band settings screens, each opened as the device page opens it, against the band stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBandSettingsTest extends SmartBandTestBase {

    /**
     * Returns null when no attached row matches, unlike the jobs test's row helper, which throws;
     * callers check with assertNotNull.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View barText(View bar, String text) {
        // Only touchable views in the toolbar are searched. contentEquals compares the text's
        // characters, so styled text still matches, and a missing label throws.
        for (View v : bar.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void notifySettingsAndAppListAreSaved() {
        connectBand();
        NotifyActivity notify = open(NotifyActivity.class);
        RecyclerView rows = (RecyclerView) notify.findViewById(R.id.notify_recycler_view);
        // Without a measure and layout the list has no size and attaches no rows, so getChildCount
        // would be 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        boolean phone = SPUtils.getBoolean(SmartApplication.getContext(), "PHONE_SWITCH_KEY", false);
        // Item 1 flips the phone switch; reading it first makes the check hold whichever way it
        // starts.
        notify.onItemClick(1);
        assertEquals(!phone, SPUtils.getBoolean(SmartApplication.getContext(), "PHONE_SWITCH_KEY", false));
        View apps = rowWith(rows, "App notifications");
        assertNotNull(apps);
        apps.performClick();
        idle();
        // The app notifications row starts AppActivity for a result, opened below with that same
        // intent.
        Intent next = shadowOf(notify).getNextStartedActivityForResult().intent;
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

        AppActivity app = open(AppActivity.class, next);
        RecyclerView list = (RecyclerView) app.findViewById(R.id.notify_recycler_view);
        list.measure(0, 0);
        // A 4000-pixel height lets the long app list attach enough rows to include the one sought.
        list.layout(0, 0, 1080, 4000);
        View weibo = rowWith(list, "[Weibo]");
        assertNotNull(weibo);
        ((CheckBox) weibo.findViewById(R.id.notify_check)).performClick();
        idle();
        // Confirm stores the checked state under the app's package name and closes the screen.
        click(app, R.id.right_confirm_layout);
        assertTrue(app.isFinishing());
        assertTrue(SPUtils.getBoolean(SmartApplication.getContext(), "com.sina.weibo", false));
    }

    @Test
    public void longSitReminderIsSwitchedOnTheBand() {
        connectBand();
        // The band starts with the reminder off; tapping the first row must turn it on in the band
        // and in the stored flag.
        band.sitOpen = false;
        LongSitRemindActivity sit = open(LongSitRemindActivity.class);
        idleFor(500);
        RecyclerView rows = (RecyclerView) sit.findViewById(R.id.act_sit_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        idleFor(300);
        assertTrue(band.sitOpen);
        assertTrue(SPUtils.getBoolean(SmartApplication.getContext(), "LONG_SIT_IS_REMIND", false));
    }

    @Test
    public void longSitReminderOnTheBandIsShownAndSentBackWithItsInterval() {
        connectBand();
        band.sitOpen = true;
        // The screen reads the band's values, and Confirm must send the 45 back unchanged.
        band.sitTime[8] = 45;
        LongSitRemindActivity sit = open(LongSitRemindActivity.class);
        idleFor(500);
        barText(sit.findViewById(R.id.act_sit_toolbar), "Confirm").performClick();
        idleFor(300);
        assertTrue(band.sitOpen);
        assertEquals(45, band.sitTime[8]);
    }

    @Test
    public void doNotDisturbFollowsTheBandAndIsSentBack() {
        connectBand();
        // The band reports do-not-disturb on from 23:00 to 6:30, which the screen shows as its
        // switch and as "11:00 PM" to "06:30 AM".
        band.disturbOpen = true;
        band.disturbStart = 23 * 60;
        band.disturbEnd = 6 * 60 + 30;
        ActivityController<WatchModeActivity> controller = Robolectric.buildActivity(WatchModeActivity.class).setup();
        WatchModeActivity mode = controller.get();
        idleFor(500);
        assertTrue(((DeviceItemView) mode.findViewById(R.id.act_watch_mode_disturb)).isSwitchState());
        java.util.List<pmpd.lenovo.ui.activity.device.watchMode.DisturbTimeBean> ranges =
                pmpd.lenovo.ui.activity.device.watchMode.DisturbCacheHelper.getDisturbList(SmartApplication.getContext());
        assertEquals("11:00 PM", ranges.get(0).getStartTime());
        assertEquals("06:30 AM", ranges.get(0).getEndTime());
        // The band's fields are changed after the screen has read them, so the values found after
        // destroy can only come from the screen's own write.
        band.disturbOpen = false;
        band.disturbStart = 0;
        controller.pause().stop().destroy();
        idleFor(500);
        assertTrue(band.disturbOpen);
        assertEquals(23 * 60, band.disturbStart);
    }

    @Test
    public void aFirstRangeCancelledAtItsEndTimeIsNotKeptAndTurnsDoNotDisturbOff() {
        pmpd.lenovo.ui.activity.device.watchMode.DisturbCacheHelper.clearDisturbTime(SmartApplication.getContext());
        // With no ranges stored and the switch on, opening the screen brings up the range picker
        // popup.
        SPUtils.putBoolean(SmartApplication.getContext(), "DISTURB_KEY", true);
        WatchModeActivity mode = open(WatchModeActivity.class);
        idleFor(100);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup pages = (android.view.ViewGroup) popup.getContentView().findViewById(R.id.disturb_viewpager);
        // The first page's right arrow moves to the end-time page, and that page's left arrow
        // cancels. No range is kept and the switch turns off.
        pages.getChildAt(0).findViewById(R.id.iv_right).performClick();
        pages.getChildAt(1).findViewById(R.id.iv_left).performClick();
        idle();
        assertEquals(0, ((android.widget.ListView) mode.findViewById(R.id.act_watch_mode_lv_time)).getAdapter().getCount());
        assertFalse(((DeviceItemView) mode.findViewById(R.id.act_watch_mode_disturb)).isSwitchState());
    }

    @Test
    public void businessCardIsCreatedFromTheContactFormWithLabels() {
        connectBand();
        BusinessCardActivity card = open(BusinessCardActivity.class);
        // The create button starts the contact form for a result.
        click(card, R.id.businessCard_btn_create);
        Intent form = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(ContactPersonActivity.class.getName(), form.getComponent().getClassName());
        ContactPersonActivity contact = open(ContactPersonActivity.class, form);
        ((EditText) contact.findViewById(R.id.addContectPerson_edit_userName)).setText("Ann Lee");
        ((EditText) contact.findViewById(R.id.addContectPerson_edit_company)).setText("Acme");
        click(contact, R.id.addContectPerson_tv_birthday);
        Intent labels = shadowOf(contact).getNextStartedActivityForResult().intent;
        // The birthday field starts the label screen for a result, with a title extra that the
        // screen then shows.
        assertEquals("生日标签", labels.getStringExtra("title"));
        LableActivity lable = open(LableActivity.class, labels);
        assertTrue(texts(lable.getWindow().getDecorView()).contains("[生日标签]"));
        RecyclerView rows = (RecyclerView) lable.findViewById(R.id.lable_rc);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View memorial = rowWith(rows, "[纪念日]");
        assertNotNull(memorial);
        memorial.performClick();
        idle();
        barText(lable.findViewById(R.id.lable_toolbar), "Confirm").performClick();
        // The label screen's result code and intent are handed to the form, which must then show
        // the chosen label.
        shadowOf(contact).receiveResult(labels, shadowOf(lable).getResultCode(), shadowOf(lable).getResultIntent());
        assertEquals("纪念日", ((TextView) contact.findViewById(R.id.addContectPerson_tv_birthday)).getText().toString());
        // Done saves the card through NFCCacheHelper and closes the form; its result code, passed
        // to the card screen, makes the name appear there.
        barText(contact.findViewById(R.id.addContectPerson_toolbar), "Done").performClick();
        idle();
        assertTrue(contact.isFinishing());
        NFCBean saved = NFCCacheHelper.getNfcBean(SmartApplication.getContext());
        assertEquals("Ann Lee", saved.getName());
        shadowOf(card).receiveResult(form, shadowOf(contact).getResultCode(), null);
        idle();
        assertTrue(texts(card.getWindow().getDecorView()).contains("[Ann Lee]"));
    }

    @Test
    public void remoteShutterKeyReachesTheCameraScreenUntilTheLinkDrops() {
        connectBand();
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        info.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back camera with the shadow so the camera screen has a device to open.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, info);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        idleFor(500);
        // Opening the screen puts the band in camera mode and shows camera_rel.
        assertTrue(band.cameraMode);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.camera_rel).getVisibility());
        band.pressShutter();
        // A shutter press from the band hides camera_rel, and await polls until a history image
        // exists; dropping the link then closes the screen.
        idleFor(500);
        assertEquals(View.GONE, camera.findViewById(R.id.camera_rel).getVisibility());
        await(() -> pmpd.lenovo.presenter.camera.ImageUntil.getHistoryImage() != null);
        band.dropLink();
        idle();
        assertTrue(camera.isFinishing());
        controller.pause().stop();
    }

    @Test
    public void theCameraScreenClosesWithoutStartingAgain() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        // Without a band link, the back button and a full teardown must leave the screen
        // destroyed.
        click(controller.get(), R.id.camera_back_img);
        controller.pause().stop().destroy();
        idle();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void handsAreCalibratedAndTheClockIsSet() throws Exception {
        connectBand();
        SPUtils.putBoolean(SmartApplication.getContext(), "pointer_confirm", true);
        TimeActivity time = open(TimeActivity.class);
        idleFor(300);
        // Opening the screen puts the band into time mode.
        assertTrue(band.timeMode);
        ((EditText) time.findViewById(R.id.time_input_hour_edit)).setText("10");
        ((EditText) time.findViewById(R.id.time_input_min_edit)).setText("8");
        ((EditText) time.findViewById(R.id.time_input_sec_edit)).setText("30");
        // The button is clicked until the screen finishes, with at most six clicks so a step that
        // never ends cannot loop forever.
        for (int i = 0; i < 6 && !time.isFinishing(); i++) {
            click(time, R.id.time_nest_tv);
        }
        idleFor(500);
        assertTrue(time.isFinishing());
        // The screen ends with result code 3 after writing hand 1 and the clock. The zone goes in
        // quarter hours: a UTC+8 offset of 28,800,000 ms / 900,000 = 32.
        assertEquals(3, shadowOf(time).getResultCode());
        assertTrue(band.hands.containsKey(1));
        assertTrue(band.clockSeconds > 0);
        assertEquals(java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (15 * 60 * 1000), band.zoneQuarters);

        TimeActivity again = open(TimeActivity.class);
        // On a fresh screen the right-hand item opens the guide.
        click(again, R.id.item_right_layout);
        assertEquals(TimeGuideActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        TimeGuideActivity guide = open(TimeGuideActivity.class);
        assertTrue(texts(guide.getWindow().getDecorView()).contains("[Help]"));
        // the guide page calls its back method on the bridge's own thread
        TimeGuideActivity.AndroidAndJs page = (TimeGuideActivity.AndroidAndJs) shadowOf((android.webkit.WebView) guide.findViewById(R.id.help_web)).getJavascriptInterface("smartmovt");
        // FutureTask lets get() wait for backOver and rethrow anything it throws; the idle after
        // it runs the work it posted to the main thread.
        java.util.concurrent.FutureTask<Void> back = new java.util.concurrent.FutureTask<>(page::backOver, null);
        new Thread(back).start();
        back.get();
        idle();
        assertTrue(guide.isFinishing());
        // Leaving the time screen through back takes the band out of time mode.
        click(again, R.id.back_layout);
        assertFalse(band.timeMode);
    }

    @Test
    public void timeZoneOffsetIsPicked() {
        SmartTimeZoneActivity zone = open(SmartTimeZoneActivity.class);
        // The UTC row opens a picker popup. Its right-hand choice closes it and fills in a
        // non-empty offset.
        click(zone, R.id.act_time_zone_utc_rel);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.choose_right).performClick();
        idle();
        assertFalse(popup.isShowing());
        String offset = ((TextView) zone.findViewById(R.id.act_time_zone_utc_h)).getText().toString();
        assertFalse(offset.isEmpty());
    }
}
