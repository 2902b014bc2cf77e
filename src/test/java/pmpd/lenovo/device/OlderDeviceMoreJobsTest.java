/*
 * Three checks run against the band connected through SmartBandTestBase. The device page's connect
 * dialog leads to ConnectDeviceActivity, which finishes only when the search screen returns
 * SearchDevicesActivity.RESULT_CODE. An SMS broadcast reaches band.notifications only after the
 * SMS row in NotifyActivity is switched on. An alarm from the band makes NotifyService's
 * SmartMediaPlay ring. Each step is followed by idle() so that posted work has run before anything
 * is asserted.
 */
package pmpd.lenovo.device;

import static com.obteto.TestSteps.deliverPdu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.smart.smartble.SmartBandTestBase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pmpd.lenovo.R;
import pmpd.lenovo.service.NotifyService;
import pmpd.lenovo.service.SmartMediaPlay;
import pmpd.lenovo.ui.activity.device.ConnectDeviceActivity;
import pmpd.lenovo.ui.activity.device.DeviceMainActivity;
import pmpd.lenovo.ui.activity.device.SearchDevicesActivity;
import pmpd.lenovo.ui.activity.device.notify.NotifyActivity;

/** The older connect screen, and the SMS and alarm-ring jobs of the background NotifyService, against the band stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderDeviceMoreJobsTest extends SmartBandTestBase {

    @Test
    public void theConnectDialogOpensTheConnectScreenWhichClosesOnceSearchPairs() throws Exception {
        DeviceMainActivity page = DeviceBandJobsTest.open(DeviceMainActivity.class);
        // nothing in the first commit calls showDialog: it is shown here as it would show
        Method show = DeviceMainActivity.class.getDeclaredMethod("showDialog");
        show.setAccessible(true);
        show.invoke(page);
        assertEquals(page.getString(R.string.device_connect_device_first),
                ((TextView) page.findViewByDialog(R.id.item_connect_content_tv)).getText().toString());
        page.findViewByDialog(R.id.tv_connect).performClick();
        // idle lets the click's posted work run before the started activity is read.
        idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ConnectDeviceActivity.class.getName(), next.getComponent().getClassName());

        ConnectDeviceActivity connect = DeviceBandJobsTest.open(ConnectDeviceActivity.class, next);
        assertTrue(DeviceBandJobsTest.texts(connect.getWindow().getDecorView()).contains("[Device]"));
        // Clicking pliv must start SearchDevicesActivity for a result, which the next lines answer
        // by hand.
        DeviceBandJobsTest.click(connect, R.id.pliv);
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(connect).getNextStartedActivityForResult();
        assertEquals(SearchDevicesActivity.class.getName(), search.intent.getComponent().getClassName());
        // A result code other than SearchDevicesActivity.RESULT_CODE must leave the connect screen
        // open; only the matching code below finishes it.
        shadowOf(connect).receiveResult(search.intent, 3, null);
        assertFalse(connect.isFinishing());
        shadowOf(connect).receiveResult(search.intent, SearchDevicesActivity.RESULT_CODE, null);
        assertTrue(connect.isFinishing());
    }

    @Test
    public void anSmsReachesTheBandOnceTheSmsRowIsSwitchedOn() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupService(NotifyService.class);
        idle();
        connectBand();
        // The same SMS intent is broadcast twice, once before and once after the row is switched
        // on, so the only difference between the two deliveries is the setting.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu("5550123", "Lunch at one?")}).putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        idle();
        // With the row still off, the first broadcast must leave the band's notification list
        // empty.
        assertEquals("[]", band.notifications.toString());

        NotifyActivity notify = DeviceBandJobsTest.open(NotifyActivity.class);
        RecyclerView rows = (RecyclerView) notify.findViewById(R.id.notify_recycler_view);
        // RecyclerView creates no view holders until it is measured and laid out. Without these
        // calls, findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Position 2 is taken to be the SMS row.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        app.sendBroadcast(sms);
        idle();
        // After the switch, the second broadcast must add exactly one entry to the band's list.
        assertEquals("[2048]", band.notifications.toString());
    }

    @Test
    public void theBandsAlarmRingsThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotifyService service = Robolectric.setupService(NotifyService.class);
        idle();
        connectBand();
        Uri ring = Uri.parse("file:///system/media/ring.ogg");
        // ShadowMediaPlayer fails to prepare a data source that has no registered MediaInfo. The
        // default ringtone URI is therefore given a 3000 ms duration with no preparation delay.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, ring);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        // mSmartMediaPlay is private and is read by reflection both before and after the alarm, so
        // the assertions show a change from not ringing to ringing.
        Field play = NotifyService.class.getDeclaredField("mSmartMediaPlay");
        play.setAccessible(true);
        assertFalse(((SmartMediaPlay) play.get(service)).isRinging());
        band.ringAlarm(1);
        idle();
        assertTrue("the alarm rings", ((SmartMediaPlay) play.get(service)).isRinging());
    }
}
