/*
 * Drives one connected band through its phone-facing events and checks what each one starts on the
 * phone, with a single NotifyService instance handling all of them. A switch-music key must become
 * a media-button broadcast, and a pause key must start ControlMusicService. A ringing call must
 * notify the band and an idle call must withdraw that notification. Find phone must make the
 * service's player ring.
 */
package pmpd.lenovo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.smart.smartble.SmartBandTestBase;
import com.smart.smartble.event.Action;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pmpd.lenovo.service.ControlMusicService;
import pmpd.lenovo.service.NotifyService;
import pmpd.lenovo.service.SmartMediaPlay;
import pmpd.lenovo.utils.SPUtils;

/**
 * What the band starts: music keys, calls and find phone (through the notification service).
 */
@RunWith(RobolectricTestRunner.class)
public class BandEventsPresenterTest extends SmartBandTestBase {

    @Test
    public void musicKeysCallsAndFindPhoneGoThroughTheNotificationService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This instance is kept because its private player is inspected at the end.
        NotifyService service = Robolectric.setupService(NotifyService.class);
        idle();
        connectBand();
        band.musicKey(Action.REQUEST_ACTION_SWITCH_MUSIC, 1);
        idle();
        // Only the newest broadcast is checked; with value 1 the switch action is expected as the
        // next-track key.
        Intent key = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_BUTTON, key.getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, key.<KeyEvent>getParcelableExtra(Intent.EXTRA_KEY_EVENT).getKeyCode());
        band.musicKey(Action.REQUEST_ACTION_PAUSE_MUSIC, 0);
        idle();
        List<String> started = new ArrayList<>();
        // Every queued service start is drained, since only the presence of ControlMusicService
        // matters, not its position.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.contains(ControlMusicService.class.getName()));

        // The call switch preference is turned on first; the ringing state must then reach the
        // band as a single notification entry.
        SPUtils.putBoolean(app, "PHONE_SWITCH_KEY", true);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        service.doReceivePhone(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        assertEquals("[1024]", band.notifications.toString());
        band.phoneKey(false);
        idle();
        // After the band's phone key, the call going idle must cancel the same entry that was
        // sent.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        service.doReceivePhone(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        assertEquals("[1024]", band.cancelled.toString());

        // a ringtone the phone can play, at a volume above zero
        Uri ring = Uri.parse("file:///system/media/ring.ogg");
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, ring);
        // Robolectric's shadow player accepts a data source only with registered media info; here
        // it lasts 3000 ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        band.findPhone();
        idle();
        // No accessor exposes the player, so the private field is read by reflection, and renaming
        // it breaks this test.
        Field play = NotifyService.class.getDeclaredField("mSmartMediaPlay");
        play.setAccessible(true);
        assertTrue("find phone rings", ((SmartMediaPlay) play.get(service)).isRinging());
    }
}
