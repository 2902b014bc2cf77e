/*
 * One period's blood-pressure chart data, exposed through getters only. Nothing in the class sets
 * a field. An instance holds whatever its producer put in: an unset list stays null and an unset
 * int stays 0.
 */
package com.obteto.interactivity.bloodPressure.bean;

import com.obteto.basicres.model.ProgressViewBean;
import com.obteto.basicres.view.data.FitBargraphDataBean;
import com.obteto.basicres.view.data.LineDataBean;

import java.util.List;

/**
 * A week or month of blood pressure: a low-to-high bar per day, per-day average, highest and
 * lowest lines, their means, and the share of readings in each zone.
 */
public class WeekAndMonthDataBean {
    private int bloodPressureMax;
    private int averageBloodPressureMax;
    private int maxBloodPressureMax;
    private int minBloodPressureMax;
    private int averageBloodPressureAverageHigh;
    private int averageBloodPressureAverageLow;
    private int maxBloodPressureAverageHigh;
    private int maxBloodPressureAverageLow;
    private int minBloodPressureAverageHigh;
    private int minBloodPressureAverageLow;
    /**
     * Each High/Low pair of lists belongs to one series. The getters return these lists
     * themselves, not copies, so a caller that changes one changes the bean.
     */
    private List<LineDataBean> averageDataListHigh;
    private List<LineDataBean> averageDataListLow;
    private List<LineDataBean> maxDataListHigh;
    private List<LineDataBean> maxDataListLow;
    private List<LineDataBean> minDataListHigh;
    private List<LineDataBean> minDataListLow;
    /**
     * Despite its name this is a single FitBargraphDataBean, not a list.
     */
    private FitBargraphDataBean mainDataList;
    /**
     * ProgressViewBean for the whole period; like every other field it is null when the producer
     * left it out.
     */
    private ProgressViewBean total;

    public int getBloodPressureMax() {
        return bloodPressureMax;
    }

    public int getAverageBloodPressureMax() {
        return averageBloodPressureMax;
    }

    public int getMaxBloodPressureMax() {
        return maxBloodPressureMax;
    }

    public int getMinBloodPressureMax() {
        return minBloodPressureMax;
    }

    public int getAverageBloodPressureAverageHigh() {
        return averageBloodPressureAverageHigh;
    }

    public int getAverageBloodPressureAverageLow() {
        return averageBloodPressureAverageLow;
    }

    public int getMaxBloodPressureAverageHigh() {
        return maxBloodPressureAverageHigh;
    }

    public int getMaxBloodPressureAverageLow() {
        return maxBloodPressureAverageLow;
    }

    public int getMinBloodPressureAverageHigh() {
        return minBloodPressureAverageHigh;
    }

    public int getMinBloodPressureAverageLow() {
        return minBloodPressureAverageLow;
    }

    public List<LineDataBean> getAverageDataListHigh() {
        return averageDataListHigh;
    }

    public List<LineDataBean> getAverageDataListLow() {
        return averageDataListLow;
    }

    public List<LineDataBean> getMaxDataListHigh() {
        return maxDataListHigh;
    }

    public List<LineDataBean> getMaxDataListLow() {
        return maxDataListLow;
    }

    public List<LineDataBean> getMinDataListHigh() {
        return minDataListHigh;
    }

    public List<LineDataBean> getMinDataListLow() {
        return minDataListLow;
    }

    public FitBargraphDataBean getMainDataList() {
        return mainDataList;
    }

    public ProgressViewBean getTotal() {
        return total;
    }
}
