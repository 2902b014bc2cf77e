/*
 * Flat, publicly mutable record of one packaged scene: totals, altitude extremes, five
 * t-durations, sn and time, plus the local-only startTime, userId and uploadState. Only userId and
 * uploadState carry Gson's @Expose, which matters only when the Gson instance is built to skip
 * fields without it.
 */
package com.obteto.core.component.model.sport;

import com.google.gson.annotations.Expose;

/**
 * 多少段记录
 */
public class PackageSceneModel {
    public int value;
    public int style;
    public int totalStep;
    public int totalDistance;
    public int totalCal;
    public int totalTime;
    public int upDistance;
    public int downDistance;
    public int totalPull;
    public int highestAltitude;
    public int lowestAltitude;
    public int sceneCount;
    public int t1Duration;
    public int t2Duration;
    public int t3Duration;
    public int t4Duration;
    public int t5Duration;
    public String sn;
    /**
     * 开始时间=结束时间-运动时间
     */
    public long time;


    /**
     * 本地自动填充不用上传服务器
     */
    public long startTime;
    /**
     * 本地自动填充不用上传服务器
     */
    @Expose
    public long userId;

    //data_number=0 代表上传服务器
    //  data_number=5 代表上传过服务器了
    @Expose
    public int uploadState;
}
