/*
 * Robolectric tests drive the device screens against the band model from SmartBandTestBase, using
 * its connectBand, idle and idleFor helpers. The static helpers open fully set-up activities,
 * click and idle, read the class of the next started screen, and flatten visible text into
 * bracketed strings. The other device test classes import them. The tests cover the device page's
 * tiles before and after the link drops, and search with authorisation. They also cover the
 * equipment screen's battery, rename, clear-data and unbind rows, the alarm write, the UV reading
 * and the third-party list.
 */
package pmpd.lenovo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.smartble.SmartBandTestBase;
import com.smart.smartble.SmartManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.ui.activity.device.AuthorActivity;
import pmpd.lenovo.ui.activity.device.DeviceMainActivity;
import pmpd.lenovo.ui.activity.device.SearchDevicesActivity;
import pmpd.lenovo.ui.activity.device.ThirdPartyActivity;
import pmpd.lenovo.ui.activity.device.UVActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmActivity;
import pmpd.lenovo.ui.activity.device.alarm.AlarmCacheHelper;
import pmpd.lenovo.ui.activity.device.alarm.AlarmEditActivity;
import pmpd.lenovo.ui.activity.device.camera.CameraActivity;
import pmpd.lenovo.ui.activity.device.equipment.ChangeBleActivity;
import pmpd.lenovo.ui.activity.device.equipment.EquipmentActivity;
import pmpd.lenovo.utils.SPUtils;

/**
 * The older version's device jobs, each from its screen as the app opens it, against the band stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBandJobsTest extends SmartBandTestBase {

    static <T extends Activity> T open(Class<T> type) {
        // setup takes the activity through create, start and resume; the idle after it lets work
        // posted during start-up finish.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Same as above for screens that read extras from the launching intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String nextStarted(Activity activity) {
        // Each call removes one intent from the shadow's queue, so consecutive clicks are checked
        // in order; returns null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Produces text such as "[Connected][Alarm]" in depth-first order, so assertions can search
     * for "[64%]" to match one view's whole text rather than part of another.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view ends the walk for its whole subtree, so text under an invisible
        // parent never appears even if the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static View row(RecyclerView rows, String text) {
        // A RecyclerView's children are only the rows currently attached, so a row that was never
        // laid out is not found and the error lists the text that was.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(rows));
    }

    @Test
    public void devicePageShowsTheLinkAndOpensItsTiles() {
        // The band is connected before the page opens so the page is created with a live link.
        connectBand();
        DeviceMainActivity page = open(DeviceMainActivity.class);
        assertEquals("Connected", ((TextView) page.findViewById(R.id.tv_device_name)).getText().toString());
        click(page, R.id.div_alarm);
        assertEquals(AlarmActivity.class.getName(), nextStarted(page));
        click(page, R.id.div_camera);
        assertEquals(CameraActivity.class.getName(), nextStarted(page));
        click(page, R.id.ll_top);
        assertEquals(EquipmentActivity.class.getName(), nextStarted(page));

        // After the link drops, idleFor(1000) gives the state change time to reach the page. The
        // top bar then starts search for a result instead of the equipment screen.
        band.dropLink();
        idleFor(1000);
        assertEquals("Tap to connect", ((TextView) page.findViewById(R.id.tv_device_name)).getText().toString());
        click(page, R.id.ll_top);
        assertEquals(SearchDevicesActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void searchConnectAndAuthoriseTheBand() {
        // Nothing is connected first; the scan during idleFor(1000) must list the band under its
        // name.
        SearchDevicesActivity search = open(SearchDevicesActivity.class);
        idleFor(1000);
        ListView list = (ListView) search.findViewById(R.id.lv_devices);
        assertTrue(list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).contains(band.name));
        // Clicking the first row starts AuthorActivity for a result, and the test opens it with
        // that same intent so it gets the same extras.
        list.performItemClick(row, 0, 0);
        idleFor(500);
        Intent author = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(AuthorActivity.class.getName(), author.getComponent().getClassName());
        AuthorActivity authorActivity = open(AuthorActivity.class, author);
        // Waits past the band's authorization delay. The author screen finishes with result code
        // 1, which receiveResult hands back to search, and search then finishes too.
        idleFor(band.authorizationDelay + 500);
        assertTrue(authorActivity.isFinishing());
        assertEquals(1, shadowOf(authorActivity).getResultCode());
        shadowOf(search).receiveResult(author, 1, null);
        assertTrue(search.isFinishing());
        // isDiscovery is true once authorised; the unbind test below expects it false.
        assertTrue(SmartManager.isDiscovery());
    }

    @Test
    public void bandInfoShowsBatteryRenamesClearsDataAndUnbinds() {
        connectBand();
        // With battery type 1 and a level of 64 the screen must show "[64%]"; the assertion
        // message carries the whole screen text when it fails.
        SPUtils.putInt(SmartApplication.getContext(), "device_battery_type", 1);
        band.battery = 64;
        EquipmentActivity equipment = open(EquipmentActivity.class);
        idleFor(500);
        assertTrue(texts(equipment.getWindow().getDecorView()), texts(equipment.getWindow().getDecorView()).contains("[64%]"));

        ChangeBleActivity rename = open(ChangeBleActivity.class);
        idleFor(300);
        ((EditText) rename.findViewById(R.id.change_ble_edit)).setText("Wrist");
        // Confirming the rename must change the name held by the band.
        click(rename, R.id.right_confirm_layout);
        idleFor(500);
        assertEquals("Wrist", band.name);

        DbWatchBean record = new DbWatchBean();
        // The record is stored under WatchHelper.ID, the same id the clear-data check reads back.
        record.setUserId(WatchHelper.ID);
        record.setTime(1_700_000_000L);
        record.setValue(120);
        DbManager db = DbManager.getInstance(SmartApplication.getContext());
        db.insertDbWatchBean(java.util.Collections.singletonList(record));
        assertEquals(1, db.getDbWatchBean(WatchHelper.ID).size());
        RecyclerView rows = (RecyclerView) equipment.findViewById(R.id.device_recycler_view);
        // Rows are found by their text. Each opens a confirmation dialog, and its right-hand view
        // confirms the action.
        row(rows, "Clear data").performClick();
        idle();
        equipment.findViewByDialog(R.id.dialog_system_right_tv).performClick();
        idle();
        assertEquals(0, db.getDbWatchBean(WatchHelper.ID).size());

        row(rows, "Unbind").performClick();
        idle();
        equipment.findViewByDialog(R.id.dialog_system_right_tv).performClick();
        idleFor(500);
        // Unbinding clears the discovery flag and closes the screen.
        assertFalse(SmartManager.isDiscovery());
        assertTrue(equipment.isFinishing());
    }

    @Test
    public void alarmIsAddedOnTheScreenAndWrittenToTheBand() {
        connectBand();
        // The controller is kept so the alarm list can be paused, resumed and finally destroyed;
        // the band is checked only after destroy.
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        AlarmActivity alarms = controller.get();
        idleFor(500);
        click(alarms, R.id.alarm_float_action_btn);
        Intent edit = shadowOf(alarms).getNextStartedActivityForResult().intent;
        AlarmEditActivity editor = open(AlarmEditActivity.class, edit);
        // Monday and Friday give 0x22, bits 1 and 5 with Sunday as bit 0. onTimeClick(7, 30, 0)
        // gives 7 * 60 + 30 = 450 minutes; the rules test shows a last argument of 1 adding twelve
        // hours.
        click(editor, R.id.alarm_edit_mon_tv);
        click(editor, R.id.alarm_edit_fri_tv);
        editor.onTimeClick(7, 30, 0);
        // Choosing the time saves the alarm to the cache and closes the editor.
        assertTrue(editor.isFinishing());
        List<AlarmEventBean> saved = AlarmCacheHelper.getAlarmList(SmartApplication.getContext());
        assertEquals(1, saved.size());
        assertEquals(7 * 60 + 30, saved.get(0).getAlarmTime());
        assertEquals(0x22, saved.get(0).getRepeatTime());

        // Pausing and resuming makes the list show the cached alarm.
        controller.pause().resume();
        idle();
        assertTrue(texts(alarms.getWindow().getDecorView()).contains("[07:30]"));
        controller.pause().stop().destroy();
        idleFor(500);
        // The alarm lands in band slot 1 with its minutes, a second entry of 1, and the day bits
        // with 0x80 added, 0x22 | 0x80 = 0xA2.
        int[] slot = band.alarms.get(1);
        assertEquals(7 * 60 + 30, slot[0]);
        assertEquals(1, slot[1]);
        assertEquals(0x22 | 0x80, slot[2]);
    }

    @Test
    public void uvIndexIsMeasuredOnTheBand() {
        connectBand();
        band.uv = 745;
        UVActivity uv = open(UVActivity.class);
        idleFor(500);
        click(uv, R.id.act_uv_start_);
        idleFor(1000);
        String shown = texts(uv.getWindow().getDecorView());
        // Either one-decimal reading is accepted, and both fall in the High band the rules test
        // checks.
        assertTrue(shown, shown.contains("[7.5]") || shown.contains("[7.4]"));
        assertTrue(shown, shown.contains("[High]"));
    }

    @Test
    public void linkedThirdPartyAppsAreListed() {
        ThirdPartyActivity third = open(ThirdPartyActivity.class);
        ListView list = (ListView) third.findViewById(R.id.act_third_list_view);
        // The list has exactly two entries, and the first row's text must contain the expected app
        // name.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("微信运动"));
    }
}
