/*
 * Builds the JSON summary of one night's sleep. reqSleepData reads the motion samples of the
 * 16:00-to-16:00 window that ends on the date's day and turns them into stage segments. If none
 * result, it converts the band's own sleep records instead. toDayJson then totals the segments
 * into a SleepDayModel. The work runs when the returned Single is subscribed, on the subscribing
 * thread unless a scheduler is applied.
 */
package com.obteto.analysis.sleep;

import com.google.gson.Gson;
import com.obteto.analysis.sleep.model.SleepDayModel;
import com.obteto.analysis.sleep.model.SleepTreeBeanCompat;
import com.obteto.analysis.sleep.utils.DataCompatUtil;
import com.obteto.analysis.sleep.utils.SportTimeUtils;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.motion.MotionSizeEntity;
import com.obteto.core.component.model.motion.MotionSizeModelComponentService;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One night's sleep: the stages from the stored motion samples, or, when they show no sleep,
 * from the band's own sleep records.
 */
public class SleepAnalysisHelper {

    public Single<String> reqSleepData(final Date date) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Both window bounds are in seconds, and the motion service is queried between
                // them.
                List<? extends MotionSizeEntity> motion = KernelHelper.getInstance().getService(MotionSizeModelComponentService.class)
                        .reqMotionSizeList(SportTimeUtils.getSleepFromTime(date), SportTimeUtils.getSleepToTime(date));
                // The samples become millisecond-dated beans before segmentation. An empty list
                // means no period reached an hour of sleep.
                List<SleepTreeBeanCompat> segments = new SleepDataComponent2().updateData(DataCompatUtil.adapterWatchBeanCompat2(motion), date);
                if (segments.isEmpty()) {
                    // Fallback: the band's stored sleep records for this date and the current tag
                    // id, converted to segments.
                    segments = SleepForWatchComponent.convert(KernelHelper.getInstance().getSleepAnalysisComponentService()
                            .reqSleepDataEntityList(date, KernelHelper.getTagId()));
                }
                return toDayJson(segments);
            }
        });
    }

    /**
     * The day as SleepDayModel JSON: segments with times in seconds, durations in minutes, the
     * bed time (seconds) and the number of awake segments.
     */
    static String toDayJson(List<SleepTreeBeanCompat> segments) {
        SleepDayModel day = new SleepDayModel();
        List<SleepTreeBeanCompat> data = new ArrayList<>();
        long shallow = 0;
        long deep = 0;
        long wake = 0;
        int wakeNumber = 0;
        for (SleepTreeBeanCompat segment : segments) {
            // Start and end are divided by 1000, so the output times are in seconds while hour
            // keeps its value.
            SleepTreeBeanCompat bean = new SleepTreeBeanCompat(segment.getMode(), (float) segment.getHour(),
                    segment.getStartDate() / 1000, segment.getEndDate() / 1000);
            data.add(bean);
            // Integer division drops a partial minute. A segment from 1000 to 1300 seconds counts
            // as 5 minutes.
            long minutes = (bean.getEndDate() - bean.getStartDate()) / 60;
            if (segment.getMode() == SleepTreeBeanCompat.DEEP_SLEEP) {
                deep += minutes;
            } else if (segment.getMode() == SleepTreeBeanCompat.MIDDLE_SLEEP) {
                shallow += minutes;
            } else {
                wake += minutes;
                wakeNumber++;
            }
        }
        day.setData(data);
        day.setShallowTime(shallow);
        day.setDeepTime(deep);
        // Total sleep is shallow plus deep, so awake minutes are not included.
        day.setTotalTime(shallow + deep);
        day.setWakeTime(wake);
        day.setWakeNumber(wakeNumber);
        // Bed time is the start of the first segment in list order, or 0 when there are no
        // segments.
        day.setBedTime(data.isEmpty() ? 0 : data.get(0).getStartDate());
        return new Gson().toJson(day);
    }
}
