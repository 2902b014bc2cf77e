package com.obteto.core.component.model.upload;

public class AnalysisModel {
    public long id;
    public long userId;
    public String data;
    public String md5;
    public long updateTime;
    /**
     * Codes match MonthTagEntity.dataNumber, so keep both in step when adding a category.
     */
    public int dataNumber;//1 步行  2 睡眠 3 心率 4 运动 8 加速度 9 电量
}
