/*
 * Plain holder with public mutable fields and no behavior. Every number stays 0 and trackList
 * stays null until a caller assigns them.
 */
package com.obteto.interactivity.runner.ui.climb.detail;

import com.obteto.business.component.entity.sport.TrackEntity;

import java.util.List;

/**
 * One climb as the detail screen shows it, from the local store or the server.
 */
public class ClimbDetailEntity {
    public long startTime;
    public long endTime;
    public int place;
    /**
     * Stored apart from startTime and endTime; nothing here keeps it equal to their difference.
     */
    public long timeTotal;
    public long distanceTotal;
    public int calorie;
    public int verticalSpeed;
    public int downHeight;
    public int upHeight;
    public int seaAltitudeAverage;
    public int seaAltitudeHighest;
    public int seaAltitudeLowest;
    public int speedAverage;
    public int speedQuickest;
    public int speedSlowest;
    public int stepNumTotal;
    public int heartRateAverage;
    public int heartRateQuickest;
    public int heartRateSlowest;
    public int strideFrequencyAverage;
    public int strideFrequencyQuickest;
    public int strideFrequencySlowest;
    /**
     * Holds whatever list is assigned, without copying it; readers must handle null.
     */
    public List<TrackEntity> trackList;
}
