/*
 * Puts samples of several types on the band, reads each type's packages, and checks the decoded
 * times and values and that the read empties the band. A second test checks that a read is refused
 * while another one is running.
 */
package com.obteto.protocol.ble;

import static org.junit.Assert.assertEquals;

import hosts.band.Band;

import io.reactivex.observers.TestObserver;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Band data sync: the packages of each data type, read and then deleted on the band. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandSyncTest extends BandTestBase {

    /**
     * Epoch seconds for the start of the current hour minus six hours, so every sample lies in the
     * past and on an hour boundary; at 14:37 this gives 08:00.
     */
    private final long start = System.currentTimeMillis() / 1000 / 3600 * 3600 - 6 * 3600;

    @Test
    public void packagesOfEachTypeComeOverAndLeaveTheBand() throws Exception {
        connectAndAuthorize();
        // 10 steps in a run, a gap, then 2 more: two directories, the first over two packages
        for (int i = 0; i < 10; i++) {
            // Ten samples 300 s apart carry values 100 to 109, and two more follow at 3600 and
            // 3900 s, twelve in all.
            band.addSample(Band.STEP, start + i * 300, 100 + i);
        }
        band.addSample(Band.STEP, start + 3600, 7);
        band.addSample(Band.STEP, start + 3900, 8);
        for (int i = 0; i < 20; i++) {
            // Twenty heart rates 120 s apart carry values 60 to 79, so entry 19 is at start + 2280
            // with 79.
            band.addSample(Band.HEART_RATE, start + i * 120, 60 + i);
        }
        band.addBloodPressure(start + 100, 121, 79);
        band.addBloodPressure(start + 5000, 135, 88);
        band.addSample(Band.BODY_TEMPERATURE, start, 365);

        JSONArray steps = new JSONArray(done(protocol.reqPackageData(BleProtocolComponent.STEP).test()));
        assertEquals(12, steps.length());
        // Entry 9 is the last sample of the first run, at start + 2700 with 109; entry 11 is the
        // second sample after the gap.
        assertEquals(start + 9 * 300, steps.getJSONObject(9).getLong("time"));
        assertEquals(109, steps.getJSONObject(9).getInt("value"));
        assertEquals(start + 3900, steps.getJSONObject(11).getLong("time"));
        assertEquals(0, band.sampleCount(Band.STEP));

        JSONArray heart = new JSONArray(done(protocol.reqPackageData(BleProtocolComponent.HEART_RATE).test()));
        assertEquals(20, heart.length());
        assertEquals(start + 19 * 120, heart.getJSONObject(19).getLong("time"));
        assertEquals(79, heart.getJSONObject(19).getInt("value"));

        JSONArray pressure = new JSONArray(done(protocol.reqPackageData(BleProtocolComponent.BLOOD_PRESSURE).test()));
        assertEquals(2, pressure.length());
        assertEquals(start + 5000, pressure.getJSONObject(1).getLong("time"));
        assertEquals(135, pressure.getJSONObject(1).getInt("highPressure"));
        assertEquals(88, pressure.getJSONObject(1).getInt("lowPressure"));

        JSONArray temperature = new JSONArray(done(protocol.reqPackageData(BleProtocolComponent.BODY_TEMPERATURE).test()));
        // The 365 put on the band comes back divided by ten, as 36.5.
        assertEquals(36.5, temperature.getJSONObject(0).getDouble("value"), 0.001);

        // No sleep samples were added, so the sleep read yields an empty JSON array.
        assertEquals("[]", done(protocol.reqPackageData(BleProtocolComponent.SLEEP).test()));
    }

    @Test
    public void secondReadWhileOneRunsIsRefusedAsRunning() {
        connectAndAuthorize();
        band.addSample(Band.SLEEP, start, 30);
        // The first read is left pending because the looper is not idled yet; the second is
        // refused at once with Running.
        TestObserver<String> first = protocol.reqPackageData(BleProtocolComponent.SLEEP).test();
        TestObserver<String> second = protocol.reqPackageData(BleProtocolComponent.STEP).test();
        second.assertErrorMessage("Running");
        idle();
        first.assertValueCount(1);
        // Once the first read has finished, a new read is accepted.
        done(protocol.reqPackageData(BleProtocolComponent.STEP).test());
    }
}
