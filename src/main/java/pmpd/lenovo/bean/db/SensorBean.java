package pmpd.lenovo.bean.db;

import java.util.List;

/** One day of band records to upload: time is the day in epoch seconds. */
public class SensorBean {

    private long userId;
    private long time;
    private List<WatchBeanLink> dataList;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public List<WatchBeanLink> getDataList() { return dataList; }
    public void setDataList(List<WatchBeanLink> dataList) { this.dataList = dataList; }
}
