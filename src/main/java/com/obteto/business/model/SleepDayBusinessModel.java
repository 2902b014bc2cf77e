/*
 * Holds one day's sleep summary: a list of DaySleepDataModel entries alongside bed time, wake
 * time, total, shallow and deep durations and a wake count. Every value is set and read through
 * its own getter/setter pair, with no checks and nothing computed from other fields.
 */
package com.obteto.business.model;

import java.util.List;

/*
*
* 每日睡眠使用的model
*
* */
public class SleepDayBusinessModel {

    /*
    *
    * 深睡，浅睡，清醒时间
    *
    * */
    private List<DaySleepDataModel> data;
    /*
   *
   * 起床时间
   *
   * */
    private long wakeTime;
    /*
    * 总时间
     * */
    private long totalTime;


    /*
    *
    * 入睡时间
    *
    * */
    private long bedTime;

    /*
  *
  * 浅睡时间
  *
  * */
    private long shallowTime;

    /*
  *
  * 深睡时间
  *
  * */
    private long deepTime;


    /*
    * 醒来次数
    * */
    private int wakeNumber;


    public List<DaySleepDataModel> getData() {
        return data;
    }

    public void setData(List<DaySleepDataModel> data) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // getData. Null is accepted and later comes back as null.
        this.data = data;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        // totalTime is never derived from or checked against shallowTime and deepTime, so callers
        // must keep these values consistent themselves.
        this.totalTime = totalTime;
    }

    public long getBedTime() {
        return bedTime;
    }

    public void setBedTime(long bedTime) {
        this.bedTime = bedTime;
    }

    public long getShallowTime() {
        return shallowTime;
    }

    public void setShallowTime(long shallowTime) {
        this.shallowTime = shallowTime;
    }

    public long getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(long deepTime) {
        this.deepTime = deepTime;
    }

    public int getWakeNumber() {
        return wakeNumber;
    }

    public void setWakeNumber(int wakeNumber) {
        this.wakeNumber = wakeNumber;
    }

    public long getWakeTime() {
        return wakeTime;
    }

    public void setWakeTime(long wakeTime) {
        this.wakeTime = wakeTime;
    }
}
