/*
 * pathOptimize copies the map library's points into plain pairs, smooths them with optimize and
 * builds new LatLng objects from the result. GooglePathSmoothTool reuses the static steps as well.
 * Each Kalman pass restarts from the first point, which it keeps unchanged. reduce always keeps
 * the first and last points.
 */
package com.obteto.business.util;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a GPS track for drawing: a Kalman filter run `intensity` times over latitude and
 * longitude, then points that lie within `threshold` metres of the line through their neighbours
 * are dropped.
 */
public class PathSmoothTool {
    /**
     * Mean Earth radius in metres, used to turn degree differences into metres.
     */
    private static final double EARTH_RADIUS = 6371000;
    private int intensity = 3;
    private float threshold = 0.3f;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public List<LatLng> pathOptimize(List<LatLng> originList) {
        List<double[]> points = new ArrayList<>();
        for (LatLng p : originList) {
            points.add(new double[]{p.latitude, p.longitude});
        }
        List<LatLng> result = new ArrayList<>();
        for (double[] p : optimize(points, intensity, threshold)) {
            result.add(new LatLng(p[0], p[1]));
        }
        return result;
    }

    /** The smoothing on plain {latitude, longitude} pairs, shared with GooglePathSmoothTool. */
    static List<double[]> optimize(List<double[]> points, int intensity, float threshold) {
        // Two or fewer points are returned unchanged, as a copy. reduce needs a distinct start and
        // end, and a shorter track has nothing to smooth.
        if (points.size() <= 2) {
            return new ArrayList<>(points);
        }
        List<double[]> filtered = points;
        // An intensity of 0 or less skips filtering, so only the point reduction runs.
        for (int i = 0; i < intensity; i++) {
            filtered = kalman(filtered);
        }
        return reduce(filtered, threshold);
    }

    /**
     * A scalar Kalman filter with process noise q and measurement noise r, whose single gain
     * serves both latitude and longitude. The first gain is 1.1/2.1, about 0.52. The gain then
     * settles near 0.27, so each output moves about a quarter of the way toward the new reading.
     * Repeated passes smooth more but lag the track further.
     */
    static List<double[]> kalman(List<double[]> points) {
        final double q = 0.1;
        final double r = 1;
        List<double[]> out = new ArrayList<>();
        double lat = points.get(0)[0];
        double lng = points.get(0)[1];
        double p = 1;
        out.add(new double[]{lat, lng});
        for (int i = 1; i < points.size(); i++) {
            p = p + q;
            double k = p / (p + r);
            lat = lat + k * (points.get(i)[0] - lat);
            lng = lng + k * (points.get(i)[1] - lng);
            p = (1 - k) * p;
            out.add(new double[]{lat, lng});
        }
        return out;
    }

    static List<double[]> reduce(List<double[]> points, float threshold) {
        List<double[]> out = new ArrayList<>();
        out.add(points.get(0));
        for (int i = 1; i < points.size() - 1; i++) {
            // Each interior point is measured against the last point kept and the next original
            // point. Once a point is dropped, the line starts from an earlier kept point.
            if (distanceToLine(points.get(i), out.get(out.size() - 1), points.get(i + 1)) >= threshold) {
                out.add(points.get(i));
            }
        }
        out.add(points.get(points.size() - 1));
        return out;
    }

    /** Metres from p to the line a-b, on a local flat projection around a. */
    static double distanceToLine(double[] p, double[] a, double[] b) {
        // Near point a the Earth is treated as flat. Longitude degrees shrink by the cosine of a's
        // latitude, which is accurate for the short spans between track points.
        double cos = Math.cos(Math.toRadians(a[0]));
        double px = Math.toRadians(p[1] - a[1]) * cos * EARTH_RADIUS;
        double py = Math.toRadians(p[0] - a[0]) * EARTH_RADIUS;
        double bx = Math.toRadians(b[1] - a[1]) * cos * EARTH_RADIUS;
        double by = Math.toRadians(b[0] - a[0]) * EARTH_RADIUS;
        double len = Math.hypot(bx, by);
        // When a and b coincide there is no line, so the distance to a is used instead.
        if (len == 0) {
            return Math.hypot(px, py);
        }
        // This is the perpendicular distance to the infinite line through a and b, found from the
        // cross product divided by the length. Take a at (0,0) and b at (0,0.001): a point at
        // latitude 0.00001 lies 1.11 m off the line, so it is kept at the 0.3 threshold.
        return Math.abs(px * by - py * bx) / len;
    }
}
