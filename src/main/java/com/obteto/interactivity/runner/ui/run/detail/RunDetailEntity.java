/*
 * Flat holder for one run's summary figures and track points, filled field by field from a stored
 * run or by Gson from server JSON, then read by RunDetailFragment.displayDetail to fill the detail
 * screen.
 */
package com.obteto.interactivity.runner.ui.run.detail;

import com.obteto.business.component.entity.sport.TrackEntity;

import java.util.List;

public class RunDetailEntity {
    public long startTime;
    public long endTime;
    public int place;//place == 1 means in China
    public int altitude;
    public int stride;
    public int calorie;
    /**
     * Read as metres: displayDetail divides it by 1000 to show kilometres.
     */
    public long distanceTotal;
    public long timeTotal;
    public int stepNumTotal;
    public int speedAverage;
    public int speedQuickest;
    public int speedSlowest;
    public int strideFrequencyAverage;
    public int strideFrequencyQuickest;
    public int strideFrequencySlowest;
    public int heartRateAverage;
    public int heartRateQuickest;
    public int heartRateSlowest;

    public List<TrackEntity> trackList;
}
