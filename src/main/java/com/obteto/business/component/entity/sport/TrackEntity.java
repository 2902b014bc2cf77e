package com.obteto.business.component.entity.sport;

/**
 * One GPS fix of a sport track.
 */
public class TrackEntity {
    public double latitude;
    public double longitude;
    public float speed;
    public float brearing;
    public long time;
    public String provider;
}
