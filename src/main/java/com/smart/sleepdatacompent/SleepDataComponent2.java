package com.smart.sleepdatacompent;

import android.content.Context;

import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.sleepdatacompent.bean.WatchBeanCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Sleep stages of the night ending on a day (16:00 the day before to 16:00), from the band's
 * five-minute motion records. A record with motion up to DEEP_MAX is deep sleep, up to LIGHT_MAX
 * light sleep, above it awake. A sleep period starts at a sleeping record and runs over
 * contiguous records; WAKE_BREAK of waking, or a gap in the records, ends it. Waking at a
 * period's end is left out, and a period with less than MIN_SLEEP of sleep is dropped. Adjacent
 * records of one stage form one stretch.
 */
public class SleepDataComponent2 {

    public static final int DEEP_MAX = 2;
    public static final int LIGHT_MAX = 20;
    private static final long SAMPLE = 5 * 60 * 1000L;
    private static final long WAKE_BREAK = 30 * 60 * 1000L;
    private static final long MIN_SLEEP = 60 * 60 * 1000L;

    public List<SleepTreeBeanCompat> updateData(Context context, List<WatchBeanCompat> data, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long to = calendar.getTimeInMillis();
        calendar.add(Calendar.DATE, -1);
        long from = calendar.getTimeInMillis();
        List<SleepTreeBeanCompat> result = new ArrayList<>();
        List<WatchBeanCompat> period = new ArrayList<>();
        long awakeSince = -1;
        long last = -1;
        for (WatchBeanCompat bean : data) {
            long time = bean.getDate().getTime();
            if (time < from || time >= to) {
                continue;
            }
            boolean awake = mode(bean.getValue()) == SleepTreeBeanCompat.AWAKE;
            if (!period.isEmpty() && (time - last > SAMPLE
                    || awake && awakeSince >= 0 && time + SAMPLE - awakeSince >= WAKE_BREAK)) {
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

    public static int mode(int value) {
        if (value <= DEEP_MAX) {
            return SleepTreeBeanCompat.DEEP;
        } else if (value <= LIGHT_MAX) {
            return SleepTreeBeanCompat.LIGHT;
        }
        return SleepTreeBeanCompat.AWAKE;
    }

    /**
     * How often the sleeper woke within the night: the awake stretches.
     */
    public static int wakeTimes(List<SleepTreeBeanCompat> night) {
        int times = 0;
        for (SleepTreeBeanCompat bean : night) {
            if (bean.getmMode() == SleepTreeBeanCompat.AWAKE) {
                times++;
            }
        }
        return times;
    }

    private void closePeriod(List<WatchBeanCompat> period, List<SleepTreeBeanCompat> result) {
        while (!period.isEmpty() && mode(period.get(period.size() - 1).getValue()) == SleepTreeBeanCompat.AWAKE) {
            period.remove(period.size() - 1);
        }
        long sleep = 0;
        for (WatchBeanCompat bean : period) {
            if (mode(bean.getValue()) != SleepTreeBeanCompat.AWAKE) {
                sleep += SAMPLE;
            }
        }
        if (sleep >= MIN_SLEEP) {
            List<SleepTreeBeanCompat> stretches = new ArrayList<>();
            int lastMode = 0;
            Date start = null;
            for (WatchBeanCompat bean : period) {
                int mode = mode(bean.getValue());
                if (start != null && mode != lastMode) {
                    stretches.add(new SleepTreeBeanCompat(lastMode, start, bean.getDate()));
                    start = null;
                }
                if (start == null) {
                    start = bean.getDate();
                    lastMode = mode;
                }
            }
            WatchBeanCompat end = period.get(period.size() - 1);
            stretches.add(new SleepTreeBeanCompat(lastMode, start, new Date(end.getDate().getTime() + SAMPLE)));
            result.addAll(stretches);
        }
        period.clear();
    }
}
