/*
 * Reuses the month tab's charts and overrides only the period, display mode, loader and title
 * hooks, so the same screen covers the days of a week.
 */
package com.obteto.interactivity.bloodPressure.fragments;

import com.obteto.basicres.util.MyDateUtils;
import com.obteto.interactivity.bloodPressure.utils.DataUtil;

import java.util.Date;

/**
 * Week tab for blood pressure: the month tab's charts over the days of a week.
 */
public class WeekBloodPressureFragment extends MonthBloodPressureFragment {

    @Override
    protected Date[] thisPeriod() {
        return MyDateUtils.getThisWeek();
    }

    @Override
    protected int displayMode() {
        return 1;
    }

    @Override
    protected void load(Date[] dates) {
        mViewModel.getWeekData(dates);
    }

    @Override
    protected String title(Date date) {
        return DataUtil.getWeekTitle(getContext(), date);
    }

    public static WeekBloodPressureFragment getInstance() {
        return new WeekBloodPressureFragment();
    }
}
