package com.smart.sleepdatacompent.bean;

import java.util.List;

/**
 * Hours of a night by stage: light sleep (getmSleep), deep sleep, awake time within the night
 * (getLightSleep, drawn as the lightest band) and all sleep (light plus deep).
 */
public class SleepBeanCompat {
    private float mLightSleep;
    private float mDeepSleep;
    private float mAwake;
    private final int mWakeTimes;

    public SleepBeanCompat(List<SleepTreeBeanCompat> list, int wakeTimes) {
        mWakeTimes = wakeTimes;
        for (SleepTreeBeanCompat bean : list) {
            if (bean.getmMode() == SleepTreeBeanCompat.DEEP) {
                mDeepSleep += bean.getmHour();
            } else if (bean.getmMode() == SleepTreeBeanCompat.LIGHT) {
                mLightSleep += bean.getmHour();
            } else {
                mAwake += bean.getmHour();
            }
        }
    }

    public float getmSleep() {
        return mLightSleep;
    }

    public float getmDeepSleep() {
        return mDeepSleep;
    }

    public float getLightSleep() {
        return mAwake;
    }

    public float getmAllSleep() {
        return mLightSleep + mDeepSleep;
    }

    public int getWakeTimes() {
        return mWakeTimes;
    }
}
