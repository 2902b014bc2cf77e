package com.obteto.analysis.sleep.utils;

import com.obteto.analysis.sleep.model.WatchBeanCompat;
import com.obteto.core.component.model.motion.MotionSizeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataCompatUtil {

    /**
     * Motion rows (time in seconds) as samples for the sleep calculation, in the same order.
     */
    public static List<WatchBeanCompat> adapterWatchBeanCompat2(List<? extends MotionSizeEntity> list) {
        List<WatchBeanCompat> beans = new ArrayList<>();
        for (MotionSizeEntity entity : list) {
            beans.add(new WatchBeanCompat(new Date(entity.time * 1000), entity.value));
        }
        return beans;
    }
}
