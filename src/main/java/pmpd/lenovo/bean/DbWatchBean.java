/*
 * Plain holder for one stored band reading: the owning user and device, the record's time and
 * value, and which kind of value it is. It has no logic beyond accessors and a debug string.
 */
package pmpd.lenovo.bean;

/** One band record of the local database: time in ms, style 0 step / 1 sleep. */
public class DbWatchBean {

    private String userId;
    private long time;
    /**
     * What it counts depends on style: a step record or a sleep record.
     */
    private int value;
    private int style;
    private String deviceSN;
    private String deviceMac;
    private String planName;
    /**
     * Kept as a long like time, but nothing here fixes its unit.
     */
    private long reminderTime;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public String getDeviceSN() { return deviceSN; }
    public void setDeviceSN(String deviceSN) { this.deviceSN = deviceSN; }
    public String getDeviceMac() { return deviceMac; }
    public void setDeviceMac(String deviceMac) { this.deviceMac = deviceMac; }
    public String getPlanName() { return planName; }
    public void setPlanName(String planName) { this.planName = planName; }
    public long getReminderTime() { return reminderTime; }
    public void setReminderTime(long reminderTime) { this.reminderTime = reminderTime; }

    @Override
    public String toString() {
        // planName and reminderTime are not included in the debug string.
        return "DbWatchBean{userId=" + userId + ", time=" + time + ", value=" + value + ", style=" + style
                + ", deviceSN=" + deviceSN + ", deviceMac=" + deviceMac + "}";
    }
}
