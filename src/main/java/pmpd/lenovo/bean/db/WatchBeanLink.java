/*
 * A band record in the server's form, used both in the list answered by HttpService.getSensorData
 * and in SensorBean's upload list.
 */
package pmpd.lenovo.bean.db;

import java.util.List;

/** A band record as the server keeps it: time in epoch seconds, type 0 step / 1 sleep. */
public class WatchBeanLink {

    private long userId;
    private long time;
    private int type;
    private int value;
    private String sn;
    private String planName;
    private long reminderTime;
    /**
     * The element type is this class itself, so a record can carry child records and Gson reads or
     * writes the nesting to any depth.
     */
    private List<WatchBeanLink> dataList;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    /**
     * planName and reminderTime have no setters, so only deserialization fills them.
     */
    public String getPlanName() { return planName; }
    public long getReminderTime() { return reminderTime; }
    public List<WatchBeanLink> getDataList() { return dataList; }
    public void setDataList(List<WatchBeanLink> dataList) { this.dataList = dataList; }
}
