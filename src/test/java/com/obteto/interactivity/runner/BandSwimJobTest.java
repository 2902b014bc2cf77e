/*
 * Checks that sport records stored on a linked band reach the sport pages, the local history and
 * the server. Each test starts a band and links it through linkedBand(), then seeds records with
 * addSportRecord. It then opens the sport page on a given tab and reads the shown values. The
 * first argument of addSportRecord selects the sport: records with 5 end up as swims, 3 as runs
 * and 4 as climbs.
 */
package com.obteto.interactivity.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obteto.business.BusinessHelper;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.SwimEntity;
import com.obteto.interactivity.runner.service.UploadSportHistoryService;
import com.obteto.interactivity.runner.ui.climb.detail.ClimbDetailFragment;
import com.obteto.interactivity.runner.ui.run.detail.RunDetailFragment;
import com.obteto.interactivity.runner.ui.swim.SwimMainFragment;

import hosts.ApiServer;
import hosts.band.Band;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The band's own sport records: swims shown on the swim page, stored and uploaded; runs and climbs opened in their details, once. */
@RunWith(RobolectricTestRunner.class)
public class BandSwimJobTest extends SportScreens {

    @Test
    public void swimRecordsFromTheBandReachTheSwimPage() {
        // The band must be connected and authorised before the sport page opens, so that the page
        // can pull its records.
        Band band = linkedBand();
        long start = System.currentTimeMillis() / 1000 - 7200;
        // Judging by the values shown, the arguments after the sport are start time, count,
        // distance, kcal and seconds. This swim started a day before the other, so it is not the
        // latest.
        band.addSportRecord(5, start - 86400, 300, 0, 90, 900);
        band.addSportRecord(5, start, 620, 0, 210, 1860);
        band.addSportRecord(3, start, 4000, 3100, 180, 1500);

        Activity activity = sport(3);
        SwimMainFragment swim = page(activity, SwimMainFragment.class);
        TextView strokes = swim.getView().findViewById(R.id.swim_quantity);
        waitUntil("the latest swim", () -> "620".equals(strokes.getText().toString()));
        // 1860 s is 31 minutes, shown as "00:31:00". The frequency is 620 strokes over 31 minutes,
        // which is 20 a minute.
        assertEquals("00:31:00", ((TextView) swim.getView().findViewById(R.id.swim_time_length)).getText().toString());
        assertEquals("210", ((TextView) swim.getView().findViewById(R.id.swim_kcal)).getText().toString());
        assertEquals("20", ((TextView) swim.getView().findViewById(R.id.swim_frequency)).getText().toString());

        List<SwimEntity> saved = BusinessHelper.getInstance().getSportBusinessComponentService().listAllSwimHistory();
        // Both swims are stored, but the run record on the band is not counted among them.
        assertEquals(2, saved.size());

        Intent upload = null;
        // Drains every service started so far and keeps the last upload intent. It then runs the
        // upload by hand, because Robolectric only records the start.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (UploadSportHistoryService.class.getName().equals(i.getComponent().getClassName())) {
                upload = i;
            }
        }
        Robolectric.buildService(UploadSportHistoryService.class, upload).create().startCommand(0, 1);
        long userId = user.get("userId").getAsLong();
        // Counts only this user's rows with strokes, so that rows from other tests do not count.
        // Both stored swims must arrive.
        waitUntil("the swims on the server", () -> ApiServer.table("sport_swim").stream()
                .filter(r -> r.get("userId").getAsLong() == userId && r.get("strokeNumber").getAsInt() > 0).count() == 2);
    }

    @Test
    public void theBandsLatestRunOpensInTheRunDetail() {
        Band band = linkedBand();
        long start = System.currentTimeMillis() / 1000 - 7200;
        // Runs 3160 m in 1500 s with 4000 steps. Detail values: distance 3.16 km shows as "3.2";
        // pace is 1500 / 3.16 ≈ 474.7 s a km, which is 7′54″; stride is 3160 m / 4000 steps = 0.79
        // m, which is 79 cm.
        band.addSportRecord(3, start - 86400, 2000, 1500, 90, 900);
        band.addSportRecord(3, start, 4000, 3160, 180, 1500);

        Activity activity = sport(0);
        View detail = page(activity, RunDetailFragment.class).getView();
        TextView distance = detail.findViewById(R.id.run_count);
        waitUntil("the band's run", () -> "3.2".equals(distance.getText().toString()));
        // 1500 s over 3160 m and 4000 steps, in the phone's units: seconds a km, stride in cm
        assertEquals("7′54″", ((TextView) detail.findViewById(R.id.run_pace)).getText().toString());
        assertEquals("79", ((TextView) detail.findViewById(R.id.run_stride)).getText().toString());
        List<RunEntity> saved = BusinessHelper.getInstance().getSportBusinessComponentService().listAllRunHistory();
        assertEquals(2, saved.size());

        // the band hands a record over once: Back leaves the run page, and no run is saved again
        activity.onBackPressed();
        // Spends two seconds of real time idling the looper in 100 ms steps. This gives the band
        // time to hand the record over again, if it were going to.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
            idleFor(100);
        }
        assertNull(find(activity, RunDetailFragment.class));
        assertEquals(2, BusinessHelper.getInstance().getSportBusinessComponentService().listAllRunHistory().size());
    }

    @Test
    public void theBandsClimbOpensInTheClimbDetailWithItsSpeed() {
        // 600 m in 2400 s, which is 40 minutes. That is 900 m an hour, shown as "0.9" km/h.
        linkedBand().addSportRecord(4, System.currentTimeMillis() / 1000 - 7200, 1330, 600, 80, 2400);
        TextView speed = page(sport(1), ClimbDetailFragment.class).getView().findViewById(R.id.climb_speed);
        // 600 m in 40 minutes: 900 m an hour, shown in km/h
        waitUntil("the band's climb", () -> "0.9".equals(speed.getText().toString()));
    }

    private static Band linkedBand() {
        // Starting the band gives a MAC address to connect to and an authorized flag to poll.
        Band band = Band.start();
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // Idles the looper so that pending start-up work has run before the connect call.
        idle();
        // test() subscribes with an RxJava TestObserver, so the call runs. The result is then read
        // from the device state, not from the observer.
        device.connectDevice(band.mac).test();
        waitUntil("connected", device::isConnected);
        device.authorization(true).test();
        waitUntil("authorised", () -> band.authorized);
        return band;
    }
}
