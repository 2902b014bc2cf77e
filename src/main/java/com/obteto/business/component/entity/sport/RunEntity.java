package com.obteto.business.component.entity.sport;

import java.util.List;

public class RunEntity {
    public int _id;//主键id
    public long startTime;//开始时间
    public long endTime;//结束时间
    public long timeTotal;//运动时间 ms
    public long distanceTotal;//运动距离 m
    /**
     * Goals stay -1 unless assigned; -1 marks an unset goal.
     */
    public long distanceGoal = -1;//模式目标距离 m
    public long timeGoal = -1;//模式目标时间 ms
    public int calorieGoal = -1;//模式目标卡路里 kcal
    public int altitude = -1;//水平高度 m
    public int stride = -1;//步长 cm
    /**
     * Calorie defaults to -1 here, unlike the 0 default in RideEntity, ClimbEntity and SwimEntity.
     */
    public int calorie = -1;//Int 卡路里 kcal
    public int speedAverage = -1;//平均速度 m/s
    public int speedQuickest = -1;//最快速度 m/s
    public int speedSlowest = -1;//最慢速度 m/s
    /**
     * Defaults to 0, not -1, so zero steps and unset look the same.
     */
    public int stepNumTotal;//总步数 个
    public int strideFrequencyAverage = -1;//平均频率 次/m
    public int strideFrequencyQuickest = -1;//最快频率 次/m
    public int strideFrequencySlowest = -1;//最慢频率 次/m
    public int heartRateAverage = -1;//平均心率 次/m
    public int heartRateQuickest = -1;//最快心率 次/m 大于运动心率
    public int heartRateSlowest = -1;//最慢心率 次/m 等于运动心率
    public int type;// 运动类型 0-健步行 1-跑步 2-目标运动
    public int dataSource;// 数据来源 0-手环 1-手机
    public int place;// 运动地点 0-户外 1-室内
    public boolean upload = false;//true被替换的数据已经上传，防止服务器数据重复插入
    public long userId;//用户id
    public List<TrackEntity> trackList;
}
