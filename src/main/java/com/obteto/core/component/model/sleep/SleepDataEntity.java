/*
 * Plain record that ties a user id and device sn to one sleep state with its start and end times.
 */
package com.obteto.core.component.model.sleep;

/**
 * 睡眠相关
 */

public class SleepDataEntity {
    public long id;
    public long userId;
    public String sn;

    /*0表示正常工作，1表示睡眠启动，2表示睡眠进行中，3表示睡眠结束*/
    public int sleepState;
    public long startTime;
    public long endTime;

}
