/*
 * Keeps the leading run of dates that are not later than the current time, copying them into a new
 * array through subBytes. Scanning stops at the first future date, so any past dates after it are
 * dropped.
 */
package com.obteto.interactivity.sleep.utils;

import java.util.Date;

public class MyDateUnit {

    public static Date[] getEffectiveDate(Date[] mdate) {
        int endIndex = -1;
        Date[] effectiveDates = new Date[mdate.length];
        for (int i = 0; i < mdate.length; i++) {
            if (mdate[i].getTime() > System.currentTimeMillis()) {
                endIndex = i;
                break;
            }
            effectiveDates[i] = mdate[i];
        }
        //自定义subBytes
        return subBytes(mdate, 0, endIndex == -1 ? mdate.length : endIndex);
    }

    private static Date[] subBytes(Date[] src, int begin, int count) {
        Date[] bs = new Date[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

}
