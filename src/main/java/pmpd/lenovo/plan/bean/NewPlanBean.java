/*
 * Holds one plan entry: its list, plan and original IDs, name, creation and reminder times, level,
 * remark, repeat string, completion flag and a list of WeekRepeat entries. It implements
 * Parcelable so that it can travel in Intents and Bundles. writeToParcel writes the fields in a
 * fixed order, the Parcel constructor reads them back in exactly that order, and CREATOR is the
 * hook Android calls to rebuild instances. Any new field must be written and read at the same
 * position in both methods, or every later field will be misread.
 */
package pmpd.lenovo.plan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewPlanBean implements Parcelable {
    private int planListId;//计划清单ID
    private int planId;//计划ID
    private int bgplanId;//原始计划ID
    private String planName;//计划名称
    private long planCreateTime;//计划添加时间
    private long reminderTime;//提醒时间
    private int level;//等级
    private String remark;//备注
    private String repeat;//重复周期
    private boolean isComplete;//是否完成
    /**
     * Stays null after the no-arg constructor until set; a bean rebuilt from a Parcel always gets
     * a fresh ArrayList.
     */
    private List<WeekRepeat> repeats;

    public NewPlanBean() {
    }

    public int getPlanListId() {
        return planListId;
    }

    public void setPlanListId(int planListId) {
        this.planListId = planListId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getBgplanId() {
        return bgplanId;
    }

    public void setBgplanId(int bgplanId) {
        this.bgplanId = bgplanId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public long getPlanCreateTime() {
        return planCreateTime;
    }

    public void setPlanCreateTime(long planCreateTime) {
        this.planCreateTime = planCreateTime;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }


    public List<WeekRepeat> getRepeats() {
        return repeats;
    }

    public void setRepeats(List<WeekRepeat> repeats) {
        this.repeats = repeats;
    }

    @Override
    public String toString() {
        return "NewPlanBean{" +
                "planListId=" + planListId +
                ", planId=" + planId +
                ", bgplanId=" + bgplanId +
                ", planName='" + planName + '\'' +
                ", planCreateTime=" + planCreateTime +
                ", reminderTime=" + reminderTime +
                ", level=" + level +
                ", remark='" + remark + '\'' +
                ", repeat='" + repeat + '\'' +
                ", isComplete=" + isComplete +
                ", repeats=" + repeats +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.planListId);
        dest.writeInt(this.planId);
        dest.writeInt(this.bgplanId);
        dest.writeString(this.planName);
        dest.writeLong(this.planCreateTime);
        dest.writeLong(this.reminderTime);
        dest.writeInt(this.level);
        dest.writeString(this.remark);
        dest.writeString(this.repeat);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        // The list goes last, so it is also the last value the Parcel constructor reads.
        dest.writeList(this.repeats);
    }

    /**
     * The read order must match writeToParcel exactly: int, int, int, String, long, long, int,
     * String, String, byte, then the list.
     */
    protected NewPlanBean(Parcel in) {
        this.planListId = in.readInt();
        this.planId = in.readInt();
        this.bgplanId = in.readInt();
        this.planName = in.readString();
        this.planCreateTime = in.readLong();
        this.reminderTime = in.readLong();
        this.level = in.readInt();
        this.remark = in.readString();
        this.repeat = in.readString();
        this.isComplete = in.readByte() != 0;
        this.repeats = new ArrayList<WeekRepeat>();
        // WeekRepeat's class loader is passed so that the list elements can be rebuilt as that
        // type.
        in.readList(this.repeats, WeekRepeat.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when it unparcels a NewPlanBean, for example from
     * an Intent extra.
     */
    public static final Parcelable.Creator<NewPlanBean> CREATOR = new Parcelable.Creator<NewPlanBean>() {
        @Override
        public NewPlanBean createFromParcel(Parcel source) {
            return new NewPlanBean(source);
        }

        @Override
        public NewPlanBean[] newArray(int size) {
            return new NewPlanBean[size];
        }
    };
}
