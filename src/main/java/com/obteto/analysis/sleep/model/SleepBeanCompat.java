package com.obteto.analysis.sleep.model;

import java.util.List;

/**
 * Hour totals of a night's segments: mode 1 (awake, drawn as the light band), mode 2 (light
 * sleep) and mode 3 (deep sleep); all sleep is light plus deep.
 */
public class SleepBeanCompat {
    private float lightSleep;
    private float mSleep;
    private float mDeepSleep;

    /**
     * @param wakeTimes how often the night was interrupted; the totals do not depend on it
     */
    public SleepBeanCompat(List<SleepTreeBeanCompat> list, int wakeTimes) {
        for (SleepTreeBeanCompat bean : list) {
            if (bean.getMode() == SleepTreeBeanCompat.DEEP_SLEEP) {
                mDeepSleep += bean.getHour();
            } else if (bean.getMode() == SleepTreeBeanCompat.MIDDLE_SLEEP) {
                mSleep += bean.getHour();
            } else if (bean.getMode() == SleepTreeBeanCompat.LOW_SLEEP) {
                lightSleep += bean.getHour();
            }
        }
    }

    public float getLightSleep() {
        return lightSleep;
    }

    public float getmSleep() {
        return mSleep;
    }

    public float getmDeepSleep() {
        return mDeepSleep;
    }

    public float getmAllSleep() {
        return mSleep + mDeepSleep;
    }
}
