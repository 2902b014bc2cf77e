package com.obteto.business.component.entity.sport;

import java.util.List;

//运动类型 0-远足 1-爬山 2-游玩 地点 0-户外 1-室内 经常变化而且多地点使用尽量不放入关系表
public class ClimbEntity {
    /**
     * Unlike RideEntity and RunEntity, no field here defaults to -1, so an unset metric reads as 0
     * and cannot be told apart from a measured zero.
     */
    public int _id;//主键id
    public long startTime;//开始时间
    public long endTime;//结束时间
    public long timeTotal;//运动时间 ms
    public long distanceTotal;//运动距离 m
    public int calorie;//Int 卡路里 kcal
    public int verticalSpeed;//垂直速度 m/h
    public int downHeight;//下降高度 m
    public int upHeight;//上升高度 m
    public int seaAltitudeAverage;//平均海拔高度 m
    public int seaAltitudeHighest;//最高海拔高度 m
    public int seaAltitudeLowest;//最低海拔高度 m
    public int speedAverage;//平均速度 m/s
    public int speedQuickest;//最快速度 m/s
    public int speedSlowest;//最慢速度 m/s
    public int stepNumTotal;//总步数 个
    public int heartRateAverage;//平均心率 次/m
    public int heartRateQuickest;//最快心率 次/m
    public int heartRateSlowest;//最慢心率 次/m
    public int strideFrequencyAverage;//平均频率 次/m
    public int strideFrequencyQuickest;//最快频率 次/m
    public int strideFrequencySlowest;//最慢频率 次/m
    public int type;// 运动类型 0-远足 1-爬山 2-游玩
    public int dataSource;// 数据来源 0-手环 1-手机
    public int place;// 运动地点 0-户外 1-室内
    public boolean upload = false;//true被替换的数据已经上传，防止服务器数据重复插入
    public long userId;//用户id
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<TrackEntity> trackList;
}
