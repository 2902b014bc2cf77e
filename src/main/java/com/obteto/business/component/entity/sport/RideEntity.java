package com.obteto.business.component.entity.sport;

import java.util.List;

public class RideEntity {
    public int _id;//主键id
    public long startTime;//开始时间
    public long endTime;//结束时间
    public long timeTotal;//运动时间 ms
    public long distanceTotal;//运动距离 m
    public int calorie;//Int 卡路里 kcal
    /**
     * Metrics default to -1 to mark them unset. Time, distance and calorie default to 0 instead,
     * so only the -1 fields can signal absence.
     */
    public int downHeight = -1;//下降高度 m
    public int upHeight = -1;//上升高度 m
    public int climbingDistance = -1;//水平高度 m
    public int speedAverage = -1;//平均速度 m/s
    public int speedQuickest = -1;//最快速度 m/s
    public int speedSlowest = -1;//最慢速度 m/s
    public int seaAltitudeAverage = -1;//平均海拔高度 m
    public int seaAltitudeHighest = -1;//最高海拔高度 m
    public int seaAltitudeLowest = -1;//最低海拔高度 m
    public int heartRateAverage = -1;//平均心率 次/m
    public int heartRateQuickest = -1;//最快心率 次/m 大于运动心率
    public int heartRateSlowest = -1;//最慢心率 次/m 等于运动心率
    public int type;// 运动类型 0-骑行
    public int dataSource;// 数据来源 0-手环 1-手机
    public int place;// 运动地点 0-户外 1-室内
    public boolean upload = false;//true被替换的数据已经上传，防止服务器数据重复插入
    public long userId;//用户id
    public List<TrackEntity> trackList;
}
