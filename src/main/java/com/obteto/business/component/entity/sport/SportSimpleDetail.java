package com.obteto.business.component.entity.sport;

/**
 * 支持实体，记录运动的类型，开始时间及结束时间
 */
public class SportSimpleDetail {

    /**
     * Seconds, not milliseconds like the entities' times, which must be divided by 1000 first.
     */
    public long startTime;/**时间：时间戳存储，秒为单位（与后台数据中心协议保持一致）*/
    public long endTime;/**结束时间：时间戳存储，秒为单位（与后台数据中心协议保持一致）*/

    /**
     * 8001 跑步，8003 健走，  8002 骑行， 8004 单车,   8005 跳绳, 8025 游泳
     */
    public int sportType = -1; /**  类型：int10 位，0:跑步，1:健走,3:骑行,4:单车,5:跳绳,25:游泳*/
}
