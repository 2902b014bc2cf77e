/*
 * Applies PathSmoothTool's smoothing to Google Maps points. It copies them into latitude/longitude
 * pairs, runs the shared optimize and builds new LatLng objects from the result. The threshold
 * stays at 0.3 metres because there is no setter for it.
 */
package com.obteto.business.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * PathSmoothTool for Google Maps points.
 */
public class GooglePathSmoothTool {
    private int intensity = 3;
    private float threshold = 0.3f;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> originList) {
        List<double[]> points = new ArrayList<>();
        for (LatLng p : originList) {
            points.add(new double[]{p.latitude, p.longitude});
        }
        List<LatLng> result = new ArrayList<>();
        for (double[] p : PathSmoothTool.optimize(points, intensity, threshold)) {
            result.add(new LatLng(p[0], p[1]));
        }
        return result;
    }
}
