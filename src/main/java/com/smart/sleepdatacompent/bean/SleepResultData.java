package com.smart.sleepdatacompent.bean;

import java.util.Date;
import java.util.List;

/**
 * The analysed night of a day: its stretches and how often the sleeper woke (getmTime).
 */
public class SleepResultData {
    private final Date mDate;
    private final List<SleepTreeBeanCompat> mTreeBeen;
    private final int mWakeTimes;

    public SleepResultData(Date date, List<SleepTreeBeanCompat> treeBeen, int wakeTimes) {
        mDate = date;
        mTreeBeen = treeBeen;
        mWakeTimes = wakeTimes;
    }

    public Date getmDate() {
        return mDate;
    }

    public List<SleepTreeBeanCompat> getmTreeBeen() {
        return mTreeBeen;
    }

    public int getmTime() {
        return mWakeTimes;
    }
}
