package com.obteto.business.component.entity.sport;

/**
 * Every field defaults to 0 or false, so an unset metric reads as zero.
 */
public class SwimEntity {
    public int _id;//主键id
    public long startTime;//开始时间
    public long endTime;//结束时间
    public long timeTotal;//运动时间 ms
    public int calorie;//Int 卡路里 kcal
    public int strokeNumber;//划水数 次
    public int strokeRate;//频率  次/分钟
    public int type;// 运动类型 0-泳池游泳 1-开放水域游泳
    public int dataSource;// 数据来源 0-手环 1-手机
    public boolean upload = false;//true被替换的数据已经上传，防止服务器数据重复插入
    public long userId;//用户id
}
