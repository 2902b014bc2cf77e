package com.obteto.interactivity.heart.beans;

/**
 * 运动时间段信息
 */
public class SportSimpleDetail {
    /**
     * -1 marks a period whose sport type has not been set.
     */
    public  int sportType = -1;    //运动类型
    public long startTime;     //开始时间
    public long endTime;       //结束时间
}
