/*
 * Models one plan list, filled from JSON by Gson and passed between screens as a Parcelable. The
 * SerializedName annotations map the JSON keys planId, cuserId, name and create_time onto fields
 * with different names, while planListId and sum keep their own names. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package pmpd.lenovo.plan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanListBean implements Parcelable {
    private int planListId;
    /**
     * The JSON key "planId" fills bgplanListId, not planListId.
     */
    @SerializedName(value ="planId")
    private int bgplanListId;
    @SerializedName(value ="cuserId")
    private long cUserId;
    @SerializedName(value = "name")
    private String planListName;
    private int sum;
    /**
     * create_time is read as a long number, so the JSON must carry a numeric value rather than a
     * date string.
     */
    @SerializedName(value = "create_time")
    private long planListCreateTime;

    /**
     * Used to build a bean by hand, such as the placeholder entry on the reminder screen, with
     * every number left at 0.
     */
    public PlanListBean() {
    }

    public int getPlanListId() {
        return planListId;
    }

    public void setPlanListId(int planListId) {
        this.planListId = planListId;
    }

    public int getBgplanListId() {
        return bgplanListId;
    }

    public void setBgplanListId(int bgplanListId) {
        this.bgplanListId = bgplanListId;
    }

    public long getcUserId() {
        return cUserId;
    }

    public void setcUserId(long cUserId) {
        this.cUserId = cUserId;
    }

    public String getPlanListName() {
        return planListName;
    }

    public void setPlanListName(String planListName) {
        this.planListName = planListName;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public long getPlanListCreateTime() {
        return planListCreateTime;
    }

    public void setPlanListCreateTime(long planListCreateTime) {
        this.planListCreateTime = planListCreateTime;
    }

    @Override
    public String toString() {
        return "PlanListBean{" +
                "planListId=" + planListId +
                ", bgplanListId=" + bgplanListId +
                ", cUserId=" + cUserId +
                ", planListName='" + planListName + '\'' +
                ", sum=" + sum +
                ", planListCreateTime=" + planListCreateTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.planListId);
        dest.writeInt(this.bgplanListId);
        dest.writeLong(this.cUserId);
        dest.writeString(this.planListName);
        dest.writeInt(this.sum);
        dest.writeLong(this.planListCreateTime);
    }

    /**
     * Reads int, int, long, String, int, long, which mirrors the order in writeToParcel.
     */
    protected PlanListBean(Parcel in) {
        this.planListId = in.readInt();
        this.bgplanListId = in.readInt();
        this.cUserId = in.readLong();
        this.planListName = in.readString();
        this.sum = in.readInt();
        this.planListCreateTime = in.readLong();
    }

    /**
     * Android looks up this static field when it rebuilds a PlanListBean from a Parcel, such as
     * the PLAN_ITEM Intent extra.
     */
    public static final Parcelable.Creator<PlanListBean> CREATOR = new Parcelable.Creator<PlanListBean>() {
        @Override
        public PlanListBean createFromParcel(Parcel source) {
            return new PlanListBean(source);
        }

        @Override
        public PlanListBean[] newArray(int size) {
            return new PlanListBean[size];
        }
    };
}
