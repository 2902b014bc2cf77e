package com.obteto.interactivity.bloodPressure.bean;

import com.obteto.basicres.view.data.FitPointOfLineBean;
import com.obteto.basicres.view.data.LineDataBean;
import com.obteto.basicres.view.data.ResultDeatilBean;

import java.util.List;

/**
 * A day of blood-pressure readings as the business layer hands it on: systolic and diastolic
 * lines, the marked points, the average/highest/lowest results and the chart's top value.
 */
public class DayDataBean {
    private int yMax;
    private List<LineDataBean> mainDataList;
    private List<LineDataBean> secondDataList;
    private List<FitPointOfLineBean> fitPointList;
    private List<ResultDeatilBean> resultList;

    public int getyMax() {
        return yMax;
    }

    public List<LineDataBean> getMainDataList() {
        return mainDataList;
    }

    public List<LineDataBean> getSecondDataList() {
        return secondDataList;
    }

    public List<FitPointOfLineBean> getFitPointList() {
        return fitPointList;
    }

    public List<ResultDeatilBean> getResultList() {
        return resultList;
    }
}
