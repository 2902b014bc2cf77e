/*
 * Holds one alarm entry as a Serializable, so the whole entry can be put into an Intent extra or a
 * Bundle. It has only plain fields with accessors and no logic.
 */
package pmpd.lenovo.bean;

import java.io.Serializable;

/** One band alarm as the alarm screens cache it. */
public class AlarmEventBean implements Serializable {

    /**
     * Values are stored as given. E.g. alarmTime 450 is 07:30 (7×60+30), and repeatTime 0x83 is a
     * repeating alarm on Sunday and Monday (0x80|0x02|0x01).
     */
    private int index;
    /** Minutes of the day. */
    private int alarmTime;
    /** Weekday mask (bit 0 Sunday ... bit 6 Saturday), 0x80 marks a repeating alarm. */
    private int repeatTime;
    private boolean openType;
    private boolean repeat;
    private boolean scrollView;
    private String mAction;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getAlarmTime() { return alarmTime; }
    public void setAlarmTime(int alarmTime) { this.alarmTime = alarmTime; }
    public int getRepeatTime() { return repeatTime; }
    public void setRepeatTime(int repeatTime) { this.repeatTime = repeatTime; }
    public boolean isOpenType() { return openType; }
    public void setOpenType(boolean openType) { this.openType = openType; }
    public boolean isRepeat() { return repeat; }
    public void setRepeat(boolean repeat) { this.repeat = repeat; }
    public boolean isScrollView() { return scrollView; }
    public void setScrollView(boolean scrollView) { this.scrollView = scrollView; }
    public String getmAction() { return mAction; }
    public void setmAction(String mAction) { this.mAction = mAction; }
}
