/*
 * Merges consecutive sleep records into segments. An entry valued 70 or 55 opens or extends the
 * current segment, while another entry under half an hour only moves its end date. A longer entry
 * of another value closes the segment, which is stored only if it held a 70/55 entry.
 */
package com.obteto.analysis.sleep.utils;

import com.obteto.analysis.sleep.model.SleepTreeBeanCompat;
import com.obteto.analysis.sleep.model.SleepTreeStatusBeanCompant;

import java.util.ArrayList;
import java.util.List;

public class SleepStatusAnalysisUtil {

    public static List<SleepTreeStatusBeanCompant> analysisSleepStatus(List<SleepTreeBeanCompat> sourceList) {
        List<SleepTreeStatusBeanCompant> sleepStatusBeanList = new ArrayList<>();
        SleepTreeStatusBeanCompant sleepTreeStatusBean = new SleepTreeStatusBeanCompant();
        //合并相邻的同状态
        int countWake = 0;
        for (int i = 0; i < sourceList.size(); i++) {
            // countWake counts the 70/55 entries in the open segment; only the first one sets its
            // start date.
            if (sourceList.get(i).getmValue() == 70 || sourceList.get(i).getmValue() == 55) {
                countWake++;
                if (countWake == 1) {
                    sleepTreeStatusBean.setStartDate(sourceList.get(i).getStartDate());
                    sleepTreeStatusBean.setEndDate(sourceList.get(i).getEndDate());
                }else {
                    sleepTreeStatusBean.setEndDate(sourceList.get(i).getEndDate());
                }
            } else {
                //将相邻且小于0.5小时的睡眠合并存储为一个
                if (sourceList.get(i).getEndDate() - sourceList.get(i).getStartDate() < 60 * 60 * 1000 / 2) {
                    // The limit is 1,800,000, which is half an hour in milliseconds; such an entry
                    // moves the end date even when no 70/55 entry has opened the segment yet.
                    sleepTreeStatusBean.setEndDate(sourceList.get(i).getEndDate());
                } else {
                    if (countWake > 0) {
                        sleepStatusBeanList.add(sleepTreeStatusBean);
                    }
                    sleepTreeStatusBean = new SleepTreeStatusBeanCompant();
                    countWake = 0;
                }
            }
        }
        // The open segment is appended whatever it holds, so an empty source list yields one bean
        // with no dates set.
        sleepStatusBeanList.add(sleepTreeStatusBean);
        return sleepStatusBeanList;
    }
}
