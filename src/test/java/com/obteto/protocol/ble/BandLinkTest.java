/*
 * Walks the link through its states against the band: scan, connect and authorise, an unexpected
 * drop followed by automatic reconnection, and a deliberate disconnect. Further tests cover a
 * command caught by a drop, a refused authorisation, and a band that stops answering.
 */
package com.obteto.protocol.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obteto.core.component.util.ble.BleUtilComponentService;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Link job: scan, connect, authorise, drop and reconnect, disconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandLinkTest extends BandTestBase {

    @Test
    public void scanConnectAuthoriseReconnectDisconnect() throws Exception {
        List<Boolean> auth = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        // Both listeners are added before any link activity, so auth records every change:
        // authorised, lost on the drop, then regained after reconnecting.
        protocol.addDeviceAuthStateChangeListener(auth::add);
        ble.addBleStateChangeListener(states::add);

        TestObserver<String> scan = protocol.startSearchDevice().test();
        idle();
        JSONObject found = new JSONObject(scan.values().get(0));
        assertEquals(band.mac, found.getString("mac"));
        assertEquals(band.name, found.getString("name"));
        // The scan is disposed once the band has been found, before connecting.
        scan.dispose();

        connectAndAuthorize();
        assertTrue(band.authorized);
        assertEquals(band.firmware, ble.getFirmwareNumber());
        assertEquals(band.sn, protocol.getSNCode());
        assertEquals(band.mac, protocol.getDeviceNumber());
        assertTrue(protocol.heartRate());
        assertFalse(protocol.swimSetting());

        // A drop clears the connection and the authorisation at once. Advancing the looper by 3500
        // ms then lets the automatic reconnection and re-authorisation run.
        band.dropLink();
        idle();
        assertFalse(protocol.isAuthorized());
        assertFalse(ble.isConnected());
        idleFor(3500);
        assertTrue(ble.isConnected());
        assertTrue(protocol.isAuthorized());
        assertEquals(Arrays.asList(true, false, true), auth);

        ble.disconnectDevice();
        // After a deliberate disconnect, the last reported state is STATE_DISCONNECTED and the
        // stored mac is cleared.
        idleFor(5000);
        assertFalse(ble.isConnected());
        assertEquals(BleUtilComponentService.STATE_DISCONNECTED, (int) states.get(states.size() - 1));
        assertEquals("", ble.getDeviceMac());
    }

    @Test
    public void dropFailsTheCommandOnTheAir() {
        connectAndAuthorize();
        // A command already sent fails with Disconnected when the link drops, and so does one
        // issued after the drop.
        TestObserver<String> pending = protocol.reqSNCode().test();
        // the drop comes before the band's answer is handled
        band.dropLink();
        idle();
        pending.assertErrorMessage("Disconnected");
        TestObserver<String> offline = protocol.reqElectricity().test();
        idle();
        offline.assertErrorMessage("Disconnected");
    }

    @Test
    public void refusedAuthorisationLeavesTheBandUnauthorised() {
        // When the band refuses, authorisation fails with Fail and isAuthorized stays false.
        band.acceptAuthorization = false;
        done(protocol.connectDevice(band.mac).test());
        TestObserver<String> auth = protocol.authorization(true).test();
        idle();
        auth.assertErrorMessage("Fail");
        assertFalse(protocol.isAuthorized());
    }

    @Test
    public void silentBandTimesOutAndTheNextCommandGoesThrough() {
        connectAndAuthorize();
        band.answering = false;
        // While the band is silent, the command stays pending without error. Only after 10001 ms
        // of looper time does it fail with Timeout; the next command then goes through, so the
        // timed-out one no longer holds the link.
        TestObserver<String> silent = protocol.reqElectricity().test();
        idle();
        silent.assertNotComplete().assertNoErrors();
        idleFor(10001);
        silent.assertErrorMessage("Timeout");
        band.answering = true;
        assertEquals(String.valueOf(band.battery), done(protocol.reqElectricity().test()));
    }
}
