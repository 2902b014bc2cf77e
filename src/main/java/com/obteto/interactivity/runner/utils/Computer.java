/*
 * Stateless numeric helpers for workout tracking: route length is summed as straight-line
 * AMapUtils distances between consecutive TrackEntity points. The other methods turn distances,
 * counts and millisecond intervals into rates, calories, stride and altitude, or into display
 * strings for pace, duration and date. Each method stands alone, and the only field is the log
 * tag.
 */
package com.obteto.interactivity.runner.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.obteto.business.component.entity.sport.TrackEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Computer {
    private static final String TAG = "Computer";
    /**
     * A list of n points yields n-1 segments, so a single point, an empty list or null all give 0.
     */
    public static float computerDistance(List<TrackEntity> trackEntities) {
        float distance = 0;
        if (trackEntities != null && trackEntities.size() != 0) {
            for (int i = 0; i < trackEntities.size() - 1; i++) {
                TrackEntity locationBegin = trackEntities.get(i);
                TrackEntity locationEnd = trackEntities.get(i + 1);
                distance += AMapUtils.calculateLineDistance(
                        new LatLng(locationBegin.latitude, locationBegin.longitude),
                        new LatLng(locationEnd.latitude, locationEnd.longitude));
            }
        }
        return distance;
    }

    public static float computerTwoPointDistance(AMapLocation locationBegin, AMapLocation locationEnd) {
        if (locationBegin == null || locationEnd == null) {
            return 0;
        }
        return AMapUtils.calculateLineDistance(
                new LatLng(locationBegin.getLatitude(), locationBegin.getLongitude()),
                new LatLng(locationEnd.getLatitude(), locationEnd.getLongitude()));
    }

    /**
     * Linear in both inputs: weight 60 and distance 5000 give 60*5000*1.036/1000, about 310.8.
     */
    public static double computerKcal(double weight, float distance) {
        return weight * distance * 1.036f / 1000;
    }

    // Barometric altitude from the air pressure in hPa
    public static double computerAltitude(double pressure){
        // At exactly 1013.25 the power term is 1, so the result is 0.
        return 44330000 * (1 - Math.pow(pressure / 1013.25, 0.00019029495718363463));
    }

    public static double computerStepFrequency(double stepCount, long startTime, long endTime){
        long time = endTime - startTime;
        Log.i(TAG, "computerStepFrequency: stepCount=" + stepCount + ",time=" + time);
        // Milliseconds become minutes: 1200 steps over 600000 ms is 10 minutes, giving 120; the
        // guard below keeps a zero-length interval from dividing by zero.
        double minutes = time / 1000.0 / 60;

        if(minutes == 0 || stepCount <= 0){
            return 0;
        }
        return stepCount / minutes;
    }

    public static String parsePace(float pace) {
        if(pace<=0){
            return "--";
        }
        // Minutes and seconds are cut toward zero from the float, so 330.7 gives 5′30″.
        return String.format("%d′%02d″", (int)(pace/60), (int)(pace%60));
    }

    public static String parseTime(long second) {
        long sec = second % 60;
        long min = (second / 60) % 60;
        // Hours are not wrapped at 24: 90000 gives 25:00:00, and 3725 gives 01:02:05.
        long hour = (second / 60 / 60);
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    public static String parseDate(long seconds) {
        // Input is in seconds, scaled to milliseconds and formatted in the default time zone and
        // locale.
        return new SimpleDateFormat("MM-dd  HH:mm").format(new Date(seconds * 1000));
    }

    public static String parseDateWithTab(long seconds) {
        return new SimpleDateFormat("MM-dd    HH:mm").format(new Date(seconds * 1000));
    }

    public  static float computerSKM2MH(float distanceMin){
        if (distanceMin <= 0) {
            return 0;
        }
        // The int constant 3600000 is divided as a float: 300000 gives 12.
        return 60 * 60 * 1000 / distanceMin;
    }

    public static float computerSpeed(float distanceMin){
        if (distanceMin <= 0) {
            return 0;
        }
        return 1000 / distanceMin;
    }

    public static float computerSpeed(float distance, long startTime, long endTime){
        if (distance <= 0) {
            return 0;
        }
        long time = endTime - startTime;
        // Returns elapsed time per unit of distance, not distance per time: 600000 over 2000 gives
        // 300; only distance is guarded.
        return  time/distance;
    }

    public static float computerSpeed2(float distanceMin){
        if (distanceMin <= 0) {
            return 0;
        }
        return 60 * 60 / distanceMin;
    }

    public static float computerStride(float distanceMin,float stepfrequency){
        if(stepfrequency==0){
            return 0;
        }
        // 120 and 150 give 120*100/150 = 80; a zero frequency returns 0 instead of dividing.
        return distanceMin * 100 /stepfrequency;
    }

    public static float computerVerticalSpeed(float ascent,long start,long end){
        if (end == start) {
            return 0;
        }
        // Ascent 50 over an interval of 100000 gives 0.5; equal times return 0 rather than
        // dividing by zero.
        return ascent * 1000 / (end - start);
    }
}
