/*
 * Carries one day's activity value, a tip text, the date, an integer type and three display flags.
 * Every setter returns this, so a caller can build an entry in one chained expression.
 */
package pmpd.lenovo.bean;

import java.util.Date;

public class DailyBean {

    private int mActive;
    private String mActiveTip;
    private Date mDate;
    private int mType;
    private boolean isShowTag;

    /**
     * Both note flags start false, so a day shows no note unless a setter turns one on.
     */
    private boolean hasNote = false;
    private boolean showFlowNote = false;

    public int getmActive() {
        return mActive;
    }

    /**
     * Returning this allows chains such as new
     * DailyBean().setmActive(5).setmDate(d).setShowTag(true).
     */
    public DailyBean setmActive(int mActive) {
        this.mActive = mActive;
        return this;
    }

    public String getmActiveTip() {
        return mActiveTip;
    }

    public DailyBean setmActiveTip(String mActiveTip) {
        this.mActiveTip = mActiveTip;
        return this;
    }

    public Date getmDate() {
        return mDate;
    }

    public DailyBean setmDate(Date mDate) {
        this.mDate = mDate;
        return this;
    }

    public int getmType() {
        return mType;
    }

    public DailyBean setmType(int mType) {
        this.mType = mType;

        return this;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public DailyBean setShowTag(boolean showTag) {
        isShowTag = showTag;

        return this;
    }

    public boolean isHasNote() {
        return hasNote;
    }

    public DailyBean setHasNote(boolean hasNote) {
        this.hasNote = hasNote;
        return this;
    }

    public boolean isShowFlowNote() {
        return showFlowNote;
    }

    public DailyBean setShowFlowNote(boolean showFlowNote) {
        this.showFlowNote = showFlowNote;
        return this;
    }

    /**
     * Reads the same field as getmActive; getActiveTip and getDate below likewise share mActiveTip
     * and mDate with their m-prefixed twins.
     */
    public int getActive() {
        return mActive;
    }

    public String getActiveTip() {
        return mActiveTip;
    }

    public Date getDate() {
        return mDate;
    }
}
