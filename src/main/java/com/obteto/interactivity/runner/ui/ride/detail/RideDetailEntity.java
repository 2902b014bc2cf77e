package com.obteto.interactivity.runner.ui.ride.detail;

import com.obteto.business.component.entity.sport.TrackEntity;

import java.util.List;

public class RideDetailEntity {
    //开始时间
    public long startTime;
    //结束时间
    public long endTime;
    //地点 0：外国, 1：中国
    public int place;
    //累计下山距离,单位:cm
    public int downHeight;
    //累计上升距离
    public int upHeight;
    //爬山距离
    public int climbingDistance;
    //卡路里
    public int calorie;
    //距离
    public long distanceTotal;
    //时间
    public long timeTotal;
    //平均速度
    public int speedAverage;
    //最快速度
    public int speedQuickest;
    //最慢速度
    public int speedSlowest;
    //平均心率
    public int heartRateAverage;
    //最高心率
    public int heartRateQuickest;
    //最低心率
    public int heartRateSlowest;
    //平均海拔
    public int seaAltitudeAverage;
    //最高海拔
    public int seaAltitudeHighest;
    //最低海拔
    public int seaAltitudeLowest;
    //轨迹列表
    public List<TrackEntity> trackList;
}
