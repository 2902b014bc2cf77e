package com.obteto.protocol.ble;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import com.obteto.business.device.notify.SmartMediaPlay;
import com.obteto.protocol.ble.c001.BleProtocolC001Impl;

import io.reactivex.observers.TestObserver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The band's own requests and keys, as the notification service listens to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandEventsTest extends BandTestBase {

    @Test
    public void keysAndRequestsOfTheBandReachTheirListeners() throws Exception {
        connectAndAuthorize();
        TestObserver<String> find = protocol.setSearchPhoneListener().test();
        TestObserver<Integer> volume = protocol.setMusicVolumeListener().test();
        TestObserver<Boolean> phone = protocol.setPhoneListener().test();
        TestObserver<String> pressure = protocol.bloodPressureResult().test();
        idle();
        band.sendEvent(BleProtocolC001Impl.EVENT_SEARCH_PHONE);
        band.sendEvent(BleProtocolC001Impl.EVENT_MUSIC_VOLUME, 1);
        band.sendEvent(BleProtocolC001Impl.EVENT_PHONE, 1);
        band.addBloodPressure(System.currentTimeMillis() / 1000, 118, 76);
        done(protocol.setBloodPressureHeartPackage().test());
        idle();
        find.assertValueCount(1);
        phone.assertValue(true);
        assertEquals(118, new JSONObject(pressure.values().get(0)).getInt("highPressure"));

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        new SmartMediaPlay(RuntimeEnvironment.getApplication()).volume(volume.values().get(0));
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
