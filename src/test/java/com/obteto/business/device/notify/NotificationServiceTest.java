package com.obteto.business.device.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.obteto.business.BusinessManager;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.protocol.ble.BleProtocolComponentService;
import com.obteto.protocol.ble.c001.BleProtocolC001Impl;

import hosts.band.Band;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification listener forwards app notifications to the band and serves the band's keys and requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationServiceTest {

    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationsGoToTheBandAndTheBandIsServed() {
        Band band = Band.start();
        Application app = RuntimeEnvironment.getApplication();
        BusinessManager.init(app);
        idle();
        BleProtocolComponentService protocol = KernelHelper.getInstance().getBleProtocolComponentService();
        protocol.connectDevice(band.mac).test();
        idle();
        protocol.authorization(true).test();
        idle();
        assertTrue(protocol.isAuthorized());

        NotificationService service = Robolectric.setupService(NotificationService.class);
        idle();
        assertTrue(band.clockSet);

        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, "Bob");
        notification.extras.putString(Notification.EXTRA_TEXT, "Lunch?");
        service.onNotificationPosted(new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 7, null, 1000, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        idle();
        assertTrue(band.alerts.contains(BleProtocolC001Impl.code(com.obteto.core.component.model.api.MessageType.WeChat)));
        assertEquals("5:WeChat\u0000Bob:Lunch?", band.messages.get(band.messages.size() - 1));

        band.clockSet = false;
        band.sendEvent(BleProtocolC001Impl.EVENT_TIME_GET);
        idle();
        assertTrue(band.clockSet);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        band.sendEvent(BleProtocolC001Impl.EVENT_MUSIC_VOLUME, 1);
        idle();
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
