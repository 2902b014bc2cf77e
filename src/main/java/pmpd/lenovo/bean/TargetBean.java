/*
 * A BaseItem for a numeric target with a minimum, maximum and step interval, plus a selection
 * flag. The float setters return this, so a target can be configured in one chain.
 */
package pmpd.lenovo.bean;

public class TargetBean extends BaseItem{
    /**
     * All four floats start at 0, and nothing here checks that mMin <= mTarget <= mMax or that the
     * interval is positive.
     */
    private float mTarget;
    private float mMin;
    private  float mMax;
    private  float mInterval;

    private  boolean isSelect = false;


    public TargetBean(String mTitle, int mDrawableId, int mTag) {
        super(mTitle, mDrawableId, mTag);
    }

    /**
     * Leaves the inherited drawable id at 0.
     */
    public TargetBean(String mTitle,  int mTag) {
        super(mTitle,  mTag);
    }

    public TargetBean(boolean isEmpty){
        super(isEmpty);
    }


    public float getTarget() {
        return mTarget;
    }

    public TargetBean setTarget(float target) {
        mTarget = target;
        return this;
    }

    public float getMin() {
        return mMin;
    }

    public TargetBean setMin(float min) {
        mMin = min;
        return this;
    }

    public float getMax() {
        return mMax;
    }

    public TargetBean setMax(float max) {
        mMax = max;
        return this;
    }

    public float getInterval() {
        return mInterval;
    }

    public TargetBean setInterval(float interval) {
        mInterval = interval;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
