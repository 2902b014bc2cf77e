/*
 * A BaseItem for rows that show a right-side tip and drawable plus integer left and right colour
 * values, built either from title, tag and right-side content or as an empty placeholder.
 */
package pmpd.lenovo.bean;

public class EquipmentBean extends BaseItem{

    private String mRightTip;

    private int mRightDrawable;

    private int mRightColor;

    private int mLeftColor;


    /**
     * Calls the BaseItem constructor without a drawable, so the inherited drawable id stays 0;
     * both colour fields also stay 0 until set.
     */
    public EquipmentBean(String title,  int tag,int mRightDrawable,String mRightTip) {
        super(title,  tag);
        this.mRightDrawable = mRightDrawable;
        this.mRightTip = mRightTip;
    }

    public EquipmentBean(boolean empty) {
        super(empty);
    }

    public String getmRightTip() {
        return mRightTip;
    }

    public void setmRightTip(String mRightTip) {
        this.mRightTip = mRightTip;
    }

    public int getmRightDrawable() {
        return mRightDrawable;
    }

    public void setmRightDrawable(int mRightDrawable) {
        this.mRightDrawable = mRightDrawable;
    }

    public int getRightColor() {
        return mRightColor;
    }

    public void setRightColor(int rightColor) {
        mRightColor = rightColor;
    }

    public void setLeftColor(int leftColor) {
        mLeftColor = leftColor;
    }

    public int getLeftColor() {
        return mLeftColor;
    }
}
