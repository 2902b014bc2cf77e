/*
 * Loads the sit-reminder settings through SPUtils when constructed and writes them back in save().
 * Setters change only the in-memory fields, so nothing persists until save() runs. Each field
 * reads its own key with a default, and save() writes the same keys, so a new instance created
 * after save sees the saved values. SmartApplication.getContext() must be ready before
 * construction, because the field initializers call it.
 */
package pmpd.lenovo.bean;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.utils.SPUtils;

public class SitRemindBean {
    /**
     * With nothing stored, the reminder is off and the interval defaults to 60.
     */
    private boolean isOpen = SPUtils.getBoolean(SmartApplication.getContext(),
            "LONG_SIT_IS_REMIND",false);

    private int mSpace = SPUtils.getInt(SmartApplication.getContext(),
            "LONG_SIT_SPACE",60);

    /**
     * Start and end are kept in minutes, as the _MIN keys say; the defaults 60*9 = 540 and 60*18 =
     * 1080 give a 9:00 to 18:00 window counted from midnight.
     */
    private int mStarTime=SPUtils.getInt(SmartApplication.getContext(),
            "LONG_SIT_START_TIME_MIN",60*9);

    private int mEndTime=SPUtils.getInt(SmartApplication.getContext(),
            "LONG_SIT_END_TIME_MIN",60*18);

    /**
     * Both do-not-disturb bounds default to -1 when nothing is stored, which tells an unset range
     * apart from any real minute value.
     */
    private int mDisturbStartTime = SPUtils.getInt(SmartApplication.getContext(),
            "LONG_SIT_DISTURB_TIME_START_MIN",-1);
    private int mDisturbEndTime = SPUtils.getInt(SmartApplication.getContext(),
            "LONG_SIT_DISTURB_TIME_END_MIN",-1);

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getSpace() {
        return mSpace;
    }

    public void setSpace(int space) {
        mSpace = space;
    }

    public int getStarTime() {
        return mStarTime;
    }

    public void setStarTime(int starTime) {
        mStarTime = starTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public int getDisturbStartTime() {
        return mDisturbStartTime;
    }

    public void setDisturbStartTime(int disturbStartTime) {
        mDisturbStartTime = disturbStartTime;
    }

    public int getDisturbEndTime() {
        return mDisturbEndTime;
    }

    public void setDisturbEndTime(int disturbEndTime) {
        mDisturbEndTime = disturbEndTime;
    }

    public void save(){
        SPUtils.putBoolean(SmartApplication.getContext(),
                "LONG_SIT_IS_REMIND",isOpen);

        SPUtils.putInt(SmartApplication.getContext(),
                "LONG_SIT_SPACE",mSpace);
        SPUtils.putInt(SmartApplication.getContext(),
                "LONG_SIT_START_TIME_MIN",mStarTime);
        SPUtils.putInt(SmartApplication.getContext(),
                "LONG_SIT_END_TIME_MIN",mEndTime);
        SPUtils.putInt(SmartApplication.getContext(),
                "LONG_SIT_DISTURB_TIME_START_MIN", mDisturbStartTime);
        SPUtils.putInt(SmartApplication.getContext(),
                "LONG_SIT_DISTURB_TIME_END_MIN", mDisturbEndTime);

    }
}
