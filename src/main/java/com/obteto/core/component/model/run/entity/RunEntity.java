package com.obteto.core.component.model.run.entity;

/**
 * describe : 运动相关数据库实体类
 */
public class RunEntity {
    /**
     * 数据编号：0：空数据  1：步行 2：磁感应 3：压感应 4：GPS 5：架子鼓 6:电子琴 7：沙槌 8：贝斯 9：心率  10001：运动数据 10002：运动实时数据 10003:运动轨迹
     */
    public int data_number = 10002;
    /**
     * A new instance is tagged 10002, real-time sport data, until data_number is reassigned.
     */
    public int duration;//运动时间
    public double p;//配速
    public long id;
    public long time_stamp;
    public int value;
    public String sn;

}
