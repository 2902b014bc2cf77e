package com.obteto.interactivity.sleep.utils;

import android.content.Context;

import com.obteto.basicres.model.SleepAnalyseModel;
import com.obteto.business.model.SleepTime;
import com.obteto.interactivity.sleep.sleep.SleepLayoutView;
import com.obteto.interactivity.sleep.viewModel.DayViewModel;

import java.util.Date;
import java.util.List;

/**
 * What the day page hands SleepResponseDataSettleUtils for one night, and the figures it works out
 * (hours and minutes as {hour, minute}).
 */
public class ViewModelOpitionsDay {
    public int flag;
    /** wake, light, deep, edges (SleepBusinessComponent's order). */
    public List<List<SleepTime>> sleepTimes;
    public Context context;
    public SleepLayoutView sleepLayout;
    public Date currentDate;
    public DayViewModel mViewModel;
    public float sleepGoal;
    public SleepAnalyseModel sleepAnalyseModel;
    public long totalTime;
    public long bedTime;
    public long shallowTime;
    public long deepTime;
    public int wakeNumber;
    public long wakeTime;
    public int[] lastShadowSleepTime;
    public int[] lastDeepSleepTime;
    public int lastWakeupCount;
    public int[] currentDeepTime;
    public int[] currentShadowTime;
    public int currentWakeUpTime;
    public int[] totalSleepTime;
}
