package com.obteto.interactivity.runner.run.base.entity;

import com.obteto.business.component.entity.sport.TrackEntity;

import java.util.List;

/**
 * What the GPS gave for one session: times, distance (m), speeds and the track.
 */
public class GpsEntity {
    public long startTime;
    public long endTime;
    public long distanceTotal;
    public int speedAverage;
    public int speedQuickest;
    public int speedSlowest;
    public int place;
    public List<TrackEntity> trackList;
}
