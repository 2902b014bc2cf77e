package com.obteto.core.component.model.upload;

/**
 * 用于上传服务器时,记录哪些月份需要更新数据。
 * 通常睡眠/步行传数据很大，但是多数的月份数据是一样的，只需要更新本地变化的数据，
 */
public class MonthTagEntity {
    public long id;
    public long userId;
    /**
     * One row marks one month of one dataNumber category for re-upload.
     */
    public long monthTag;
    public int dataNumber;//1 步行  2 睡眠 3 心率 4 运动 8 加速度 9 电量
}
