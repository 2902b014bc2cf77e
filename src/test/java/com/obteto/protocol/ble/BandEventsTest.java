/*
 * Checks that find-phone, phone-key and blood-pressure events sent by the band reach the streams
 * the protocol exposes for them.
 */
package com.obteto.protocol.ble;

import static org.junit.Assert.assertEquals;

import com.obteto.protocol.ble.c001.BleProtocolC001Impl;

import io.reactivex.observers.TestObserver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The band's own requests and keys, as the notification service listens to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandEventsTest extends BandTestBase {

    @Test
    public void keysAndRequestsOfTheBandReachTheirListeners() throws Exception {
        connectAndAuthorize();
        // All three streams are subscribed and the looper is idled before the band sends anything,
        // so no event is lost.
        TestObserver<String> find = protocol.setSearchPhoneListener().test();
        TestObserver<Boolean> phone = protocol.setPhoneListener().test();
        TestObserver<String> pressure = protocol.bloodPressureResult().test();
        idle();
        band.sendEvent(BleProtocolC001Impl.EVENT_SEARCH_PHONE);
        band.sendEvent(BleProtocolC001Impl.EVENT_PHONE, 1);
        band.addBloodPressure(System.currentTimeMillis() / 1000, 118, 76);
        // The pressure stream receives its value only after this package read.
        done(protocol.setBloodPressureHeartPackage().test());
        idle();
        find.assertValueCount(1);
        // The phone event sent with 1 arrives as true.
        phone.assertValue(true);
        assertEquals(118, new JSONObject(pressure.values().get(0)).getInt("highPressure"));
    }
}
