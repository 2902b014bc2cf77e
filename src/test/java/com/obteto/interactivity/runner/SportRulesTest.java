/*
 * Unit checks on pure helpers, needing no Android runtime: the distance and pace worked out from a
 * track, path smoothing, and comparing version strings. Each test builds its input inline and
 * checks the helper's output against numbers that can be worked by hand.
 */
package com.obteto.interactivity.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.obteto.business.component.entity.sport.TrackEntity;
import com.obteto.business.util.PathSmoothTool;
import com.obteto.interactivity.runner.utils.Computer;
import com.obteto.interactivity.upgrade.service.CheckUpgradeService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Distance and pace from a track, path smoothing, and version comparison. */
public class SportRulesTest {

    /**
     * Only latitude and longitude are set, since the distance works from those alone.
     */
    private static TrackEntity fix(double lat, double lng) {
        TrackEntity t = new TrackEntity();
        t.latitude = lat;
        t.longitude = lng;
        return t;
    }

    @Test
    public void distanceAndPaceComeFromTheTrack() {
        // three fixes 0.009 degrees of latitude apart: about 1 km each
        List<TrackEntity> track = Arrays.asList(fix(39.900, 116.4), fix(39.909, 116.4), fix(39.918, 116.4));
        // 0.009 degrees of latitude is about 1000.5 m, so two gaps come to about 2001 m, within 10
        // m.
        float distance = Computer.computerDistance(track);
        assertEquals(2001, distance, 10);
        // A single fix gives no segment, so the distance is 0.
        assertEquals(0, Computer.computerDistance(track.subList(0, 1)), 0);
        // 2 km in 11 minutes: 5'30" a kilometre
        float pace = Computer.computerSpeed(2000, 0, 11 * 60 * 1000);
        assertEquals("5′30″", Computer.parsePace(pace));
        // With no distance, no pace can be worked out, and "--" is shown.
        assertEquals("--", Computer.parsePace(Computer.computerSpeed(0, 0, 1000)));
    }

    @Test
    public void smoothingKeepsTheEndsAndDropsPointsOnAStraightLine() {
        List<LatLng> line = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            line.add(new LatLng(39.9 + i * 0.0001, 116.4));
        }
        PathSmoothTool tool = new PathSmoothTool();
        // At intensity 0, all eleven points lie on one meridian. Only the two ends are expected to
        // remain, unchanged to 1e-9.
        tool.setIntensity(0);
        List<LatLng> out = tool.pathOptimize(line);
        assertEquals(2, out.size());
        assertEquals(line.get(0).latitude, out.get(0).latitude, 1e-9);
        assertEquals(line.get(10).latitude, out.get(1).latitude, 1e-9);
    }

    @Test
    public void smoothingDampsAZigzag() {
        List<LatLng> zigzag = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Longitude flips by ±0.0001 each step, so the largest jump before smoothing is
            // 0.0002. After smoothing it must be below 0.0001.
            zigzag.add(new LatLng(39.9 + i * 0.0001, 116.4 + (i % 2 == 0 ? 0.0001 : -0.0001)));
        }
        PathSmoothTool tool = new PathSmoothTool();
        tool.setIntensity(4);
        List<LatLng> out = tool.pathOptimize(zigzag);
        double before = 0;
        double after = 0;
        for (int i = 1; i < zigzag.size(); i++) {
            before = Math.max(before, Math.abs(zigzag.get(i).longitude - zigzag.get(i - 1).longitude));
        }
        for (int i = 1; i < out.size(); i++) {
            after = Math.max(after, Math.abs(out.get(i).longitude - out.get(i - 1).longitude));
        }
        assertTrue("zigzag " + before + " -> " + after, after < before / 2);
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Versions compare number by number, so 10 is greater than 9. A leading "V" is ignored,
        // and a missing trailing part counts as 0, so 3.1 equals 3.1.0.
        assertTrue(CheckUpgradeService.compareVersion("1.10", "1.9") > 0);
        assertTrue(CheckUpgradeService.compareVersion("V2.0.1", "2.0") > 0);
        assertEquals(0, CheckUpgradeService.compareVersion("3.1", "3.1.0"));
        assertTrue(CheckUpgradeService.compareVersion("3.1.4", "3.1.5") < 0);
    }
}
