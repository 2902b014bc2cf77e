package com.obteto.analysis.sleep;

import com.obteto.analysis.sleep.model.SleepTreeBeanCompat;
import com.obteto.analysis.sleep.model.WatchBeanCompat;
import com.obteto.analysis.sleep.utils.SportTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sleep stages from the band's five-minute motion samples.
 * A sample with motion up to DEEP_MAX is deep sleep, up to LIGHT_MAX light sleep, above it awake.
 * A sleep period starts at a sleeping sample and runs over contiguous samples; an awake stretch
 * of WAKE_BREAK or more, or a gap in the samples, ends it. Awake samples at the period's end are
 * left out, and a period with less than MIN_SLEEP of sleep is dropped. Adjacent samples of the
 * same stage form one segment.
 */
public class SleepDataComponent2 {

    static final int DEEP_MAX = 2;
    static final int LIGHT_MAX = 20;
    private static final long SAMPLE = 5 * 60 * 1000L;
    private static final long WAKE_BREAK = 30 * 60 * 1000L;
    private static final long MIN_SLEEP = 60 * 60 * 1000L;

    /**
     * Segments (ms) of the sleep window of the night ending on the day of date.
     */
    public List<SleepTreeBeanCompat> updateData(List<WatchBeanCompat> data, Date date) {
        long from = SportTimeUtils.getSleepFromTime(date) * 1000;
        long to = SportTimeUtils.getSleepToTime(date) * 1000;
        List<SleepTreeBeanCompat> result = new ArrayList<>();
        List<WatchBeanCompat> period = new ArrayList<>();
        long awakeSince = -1;
        long last = -1;
        for (WatchBeanCompat bean : data) {
            long time = bean.getDate().getTime();
            if (time < from || time >= to) {
                continue;
            }
            boolean awake = mode(bean.getValue()) == SleepTreeBeanCompat.LOW_SLEEP;
            if (!period.isEmpty() && (time - last > SAMPLE || awake && awakeSince >= 0 && time + SAMPLE - awakeSince >= WAKE_BREAK)) {
                closePeriod(period, result);
                awakeSince = -1;
            }
            last = time;
            if (awake) {
                if (!period.isEmpty()) {
                    if (awakeSince < 0) {
                        awakeSince = time;
                    }
                    period.add(bean);
                }
            } else {
                awakeSince = -1;
                period.add(bean);
            }
        }
        closePeriod(period, result);
        return result;
    }

    private static int mode(int value) {
        if (value <= DEEP_MAX) {
            return SleepTreeBeanCompat.DEEP_SLEEP;
        } else if (value <= LIGHT_MAX) {
            return SleepTreeBeanCompat.MIDDLE_SLEEP;
        }
        return SleepTreeBeanCompat.LOW_SLEEP;
    }

    private void closePeriod(List<WatchBeanCompat> period, List<SleepTreeBeanCompat> result) {
        while (!period.isEmpty() && mode(period.get(period.size() - 1).getValue()) == SleepTreeBeanCompat.LOW_SLEEP) {
            period.remove(period.size() - 1);
        }
        long sleep = 0;
        for (WatchBeanCompat bean : period) {
            if (mode(bean.getValue()) != SleepTreeBeanCompat.LOW_SLEEP) {
                sleep += SAMPLE;
            }
        }
        if (sleep >= MIN_SLEEP) {
            SleepTreeBeanCompat segment = null;
            for (WatchBeanCompat bean : period) {
                long start = bean.getDate().getTime();
                int mode = mode(bean.getValue());
                if (segment != null && segment.getMode() == mode) {
                    segment.setEndDate(start + SAMPLE);
                    segment.setHour((float) (segment.getEndDate() - segment.getStartDate()) / (60 * 60 * 1000));
                } else {
                    segment = new SleepTreeBeanCompat(mode, (float) SAMPLE / (60 * 60 * 1000), start, start + SAMPLE);
                    result.add(segment);
                }
            }
        }
        period.clear();
    }
}
