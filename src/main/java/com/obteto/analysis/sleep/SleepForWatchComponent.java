package com.obteto.analysis.sleep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.analysis.sleep.model.SleepTreeBeanCompat;
import com.obteto.core.component.model.sleep.SleepDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's sleep from the records the band's firmware computed itself (times in ms).
 */
public class SleepForWatchComponent {

    private static final long ONE_HOUR = 60 * 60 * 1000L;

    /**
     * @param source JSON array of the band's sleep records
     * @return the day's sleep as SleepAnalysisHelper writes it
     */
    public static String calSleepData(String source) {
        List<SleepDataEntity> records = new Gson().fromJson(source, new TypeToken<List<SleepDataEntity>>() {
        }.getType());
        return SleepAnalysisHelper.toDayJson(convert(records == null ? new ArrayList<SleepDataEntity>() : records));
    }

    /**
     * The firmware tells sleep from waking but not deep from light. A waking record (state 0)
     * becomes an awake segment, the end marker (state 3) is left out, a sleep record of up to an
     * hour is light sleep, and a longer one is cut into hours alternating light and deep, the
     * remainder light.
     */
    static List<SleepTreeBeanCompat> convert(List<SleepDataEntity> records) {
        List<SleepTreeBeanCompat> segments = new ArrayList<>();
        for (SleepDataEntity record : records) {
            if (record.sleepState == 3) {
                continue;
            }
            if (record.sleepState == 0) {
                segments.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.LOW_SLEEP, (float) (record.endTime - record.startTime) / ONE_HOUR, record.startTime, record.endTime));
                continue;
            }
            long start = record.startTime;
            int hour = 0;
            while (record.endTime - start >= ONE_HOUR) {
                int mode = hour % 2 == 0 ? SleepTreeBeanCompat.MIDDLE_SLEEP : SleepTreeBeanCompat.DEEP_SLEEP;
                segments.add(new SleepTreeBeanCompat(mode, 1, start, start + ONE_HOUR));
                start += ONE_HOUR;
                hour++;
            }
            if (record.endTime > start) {
                segments.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.MIDDLE_SLEEP, (float) (record.endTime - start) / ONE_HOUR, start, record.endTime));
            }
        }
        return segments;
    }
}
