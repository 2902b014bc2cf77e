/*
 * Holds one step record that Gson reads and writes: a user id string; int step count, mileage,
 * consumption and type; and long start and end times. Each field carries its own JSON key, and the
 * accessors use yet other names, such as getValue for step and getType for stepType, so the
 * accessor, field and JSON names all differ.
 */
package pmpd.lenovo.http.bean;

import com.google.gson.annotations.SerializedName;

public class StepBean {
    @SerializedName("cuserId")
    private String mUserId;
    @SerializedName("step")
    private int mValue;
    @SerializedName("mileage")
    private int mMileage;
    @SerializedName("consume")
    private int mConsume;
    @SerializedName("stepType")
    private int mType;
    /**
     * Both times are longs, while the counters above are ints.
     */
    @SerializedName("stime")
    private long mStartTime;
    @SerializedName("etime")
    private long mEndTime;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    public int getMileage() {
        return mMileage;
    }

    public void setMileage(int mileage) {
        mMileage = mileage;
    }

    public int getConsume() {
        return mConsume;
    }

    public void setConsume(int consume) {
        mConsume = consume;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }
}
