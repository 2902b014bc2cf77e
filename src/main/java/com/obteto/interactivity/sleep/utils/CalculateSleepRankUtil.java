/*
 * Turns one night's sleep analysis into a rating text. Deep and shallow percentages, wake count,
 * total sleep minutes and the clock time sleep began each become a penalty of zero or less. The
 * penalties are weighted, added to 10, and the result is formatted into one of five string
 * resources chosen by band. A missing context gives null, and a missing model or zero sleep time
 * gives the no-analysis text before any division happens.
 */
package com.obteto.interactivity.sleep.utils;

import android.content.Context;
import android.util.Log;

import com.obteto.basicres.R;
import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.basicres.util.MyDateUtils;

public class CalculateSleepRankUtil {

    /**
     * @param todayOclock       当天0点时间戳
     * @param goToSleepTime     当天入睡开始时间
     * @return 睡眠评级文案
     */
    public static String getSleepRankCopywriting(Context context, SleepAnalyseModel sleepAnalyseModel, long todayOclock, long goToSleepTime) {
        if (context==null){
            return null;
        }
        if (sleepAnalyseModel == null || sleepAnalyseModel.getSleepTime() == 0) {
            return context.getResources().getString(com.obteto.interactivity.sleep.R.string.sleep_noanalysis);
        }
        // Integer division truncates, so 119 deep minutes of 400 gives 29, not 29.75.
        int deepPercent = sleepAnalyseModel.getDeepTime() * 100 / sleepAnalyseModel.getSleepTime();
        int shallowPercent = sleepAnalyseModel.getShallowTime() * 100 / sleepAnalyseModel.getSleepTime();
        int wakeNum = sleepAnalyseModel.getWakeNum();
        int totalSleepTime = sleepAnalyseModel.getSleepTime();
        // The start time is formatted as HHmm and read as an int, so 23:30 becomes 2330 and 00:15
        // becomes 15.
        int goToSleep = Integer.parseInt(MyDateUtils.StringToTime(goToSleepTime + "", "HHmm"));
        int deepPoint = 0;
        int shadowPoint = 0;
        int wakePoint = 0;
        int totalSleepPoint = 0;
        int goToSleeTimePoint = -1;
        if (deepPercent < 40) {
            deepPoint = -2;
        } else if (deepPercent >= 40 && deepPercent <= 65) {
            deepPoint = 0;
        } else {
            deepPoint = -1;
        }
        if (shallowPercent < 20) {
            shadowPoint = -2;
        } else if (shallowPercent >= 20 && shallowPercent <= 50) {
            shadowPoint = 0;
        } else {
            shadowPoint = -1;
        }
        if (wakeNum <= 1) {
            wakePoint = 0;
        } else if (wakeNum > 1 && wakeNum <= 3) {
            wakePoint = -1;
        } else {
            wakePoint = -2;
        }
        // Bands are in minutes: under 390 (6h30) scores -3, 390 to 510 scores 0, up to 600 scores
        // -1, and beyond that -2.
        if (totalSleepTime < 6 * 60 + 30) {
            totalSleepPoint = -3;
        } else if (totalSleepTime >= 6 * 60 + 30 && totalSleepTime <= 8 * 60 + 30) {
            totalSleepPoint = 0;
        } else if (totalSleepTime > 8 * 60 + 30 && totalSleepTime <= 10 * 60) {
            totalSleepPoint = -1;
        } else {
            totalSleepPoint = -2;
        }
        // Sleep begun after today's midnight scores -2 from 00:30 on, so 00:15 keeps -1. Sleep
        // begun before midnight scores 0 only between 20:30 and 23:00 inclusive; any other start
        // stays at -1.
        if (goToSleepTime > todayOclock) {
            if (goToSleep >= 30) {
                goToSleeTimePoint = -2;
            }
        } else if (goToSleep >= 2030 && goToSleep <= 2300) {
            goToSleeTimePoint = 0;
        }
        Log.d("RANK", "DeepTime=" + sleepAnalyseModel.getDeepTime() + ",ShallowTime=" + sleepAnalyseModel.getShallowTime() + ",wakeTime=" + wakeNum + ",totalSleepTime=" + totalSleepTime + ",goToSleepTime=" + goToSleep + ",currentDate0Clock=" + todayOclock + ",goToSleepTimeStamp=" + goToSleepTime);
        Log.d("RANK Point", "deepPoint=" + deepPoint + ",shadowPoint=" + shadowPoint + ",wakePoint=" + wakePoint + ",totalSleepPoint=" + totalSleepPoint + ",goToSleeTimePoint=" + goToSleeTimePoint);
        // Example: 30% deep (-2), 30% shallow (0), two wakes (-1), 400 minutes (0) and a 23:30
        // start (-1) give 10 - 1.2 - 0.6 - 0.8 = 7.4. Every penalty at its worst gives 4.7, and
        // none gives 10.
        float rank = deepPoint * 0.6F + shadowPoint * 0.2F + wakePoint * 0.6F + totalSleepPoint * 0.3F + goToSleeTimePoint * 0.8F + 10.0F;
        Log.d("RANK", rank + "");
        // Bounds are checked in order, so a rank of exactly 9.5 falls to the last branch; the rank
        // is the format argument of the chosen resource.
        if (rank < 6) {
            return String.format(context.getResources().getString(R.string.rank_lessthan6), rank);
        } else if (rank < 7 && rank >= 6) {
            return String.format(context.getResources().getString(R.string.rank_6to7), rank);
        } else if (rank < 8 && rank >= 7) {
            return String.format(context.getResources().getString(R.string.rank_7to8), rank);
        } else if (rank >= 8 && rank < 9.5) {
            return String.format(context.getResources().getString(R.string.rank_8to9dot5), rank);
        } else {
            return String.format(context.getResources().getString(R.string.rank_morethan9dot5), rank);
        }
    }

}
