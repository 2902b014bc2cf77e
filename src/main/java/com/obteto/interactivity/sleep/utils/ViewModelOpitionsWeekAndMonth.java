package com.obteto.interactivity.sleep.utils;

import android.content.Context;

import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;

import java.util.Date;
import java.util.List;

/**
 * What the week and month pages hand SleepResponseDataSettleUtils (maxSleepTime -999 marks the
 * previous period), and the fall-asleep and wake-up averages it works out.
 */
public class ViewModelOpitionsWeekAndMonth {
    public Context context;
    public Date currentItemFirstDay;
    public int effectiveSize;
    public float maxSleepTime;
    /** The page's WeekViewModel or MonthViewModel. */
    public BaseViewModel mViewModel;
    public PmpdBargrapView pmpdBargrapView;
    public List<WeekSleepDataModel> weekAndMonthSleepDataLists;
    public PmpdLinegraphView whenToSleepView;
    public PmpdLinegraphView whenToWakeView;
    public int TimeUnit;
    public float sleepGoal;
    public String sleepCurrentTimeNum;
    public String sleepCurrentTimeUnit;
    public String wakeCurrentTimeNum;
    public String wakeCurrentTimeUnit;
}
