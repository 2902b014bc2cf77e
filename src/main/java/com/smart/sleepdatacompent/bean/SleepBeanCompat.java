package com.smart.sleepdatacompent.bean;

import java.util.List;

/**
 * Hours of a night by stage: light sleep (getmSleep), deep sleep, awake time within the night
 * (getLightSleep, drawn as the lightest band) and all sleep (light plus deep).
 */
public class SleepBeanCompat {
    private float mSleep;
    private float mDeepSleep;
    private float mLightSleep;
    private final int mWakeTimes;

    public SleepBeanCompat(List<SleepTreeBeanCompat> list, int wakeTimes) {
        mWakeTimes = wakeTimes;
        for (SleepTreeBeanCompat bean : list) {
            if (bean.getmMode() == SleepTreeBeanCompat.DEEP) {
                mDeepSleep += bean.getmHour();
            } else if (bean.getmMode() == SleepTreeBeanCompat.LIGHT) {
                mSleep += bean.getmHour();
            } else {
                mLightSleep += bean.getmHour();
            }
        }
    }

    public float getmSleep() {
        return mSleep;
    }

    public float getmDeepSleep() {
        return mDeepSleep;
    }

    public float getLightSleep() {
        return mLightSleep;
    }

    public float getmAllSleep() {
        return mSleep + mDeepSleep;
    }

    public int getWakeTimes() {
        return mWakeTimes;
    }
}
