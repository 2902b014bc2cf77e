package com.obteto.interactivity.heart.viewmodel;

import android.content.Context;

import java.util.Date;

/**
 * Heart rate over the days of a month, summed up as the week view does.
 */
public class MonthViewModel extends WeekViewModel {

    public MonthViewModel(Context context) {
        super(context);
    }

    public void getHeartRateDataOfMonth(Date[] dates) {
        load(dates);
    }
}
