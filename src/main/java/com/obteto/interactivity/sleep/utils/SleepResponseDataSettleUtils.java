/*
 * Turns sleep records for a day, week or month into chart data and bindable display text, then
 * asks the view model for the previous period so it can show percentage changes.
 * getSleepResponseData is the entry point. For a week or month it fills the stacked bar chart
 * through DrawTheGraph, draws the bedtime and wake-up line charts, writes averages into
 * dayChildDataModel and requests comparison data. For a day it fills the sleep layout and
 * per-stage totals. A later call carrying the previous period's data computes the up/down
 * percentages: week and month compare lastLists with currentLists, and the day path compares the
 * current* values on the options object it is given. The same instance must serve both calls, and
 * the current-period call must come first.
 */
package com.obteto.interactivity.sleep.utils;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.content.ContextCompat;
import android.text.SpannedString;
import android.util.Log;
import android.view.View;

import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.util.TimeSetUtils;
import com.obteto.basicres.view.PmpdBargrapView;
import com.obteto.basicres.view.PmpdLinegraphView;
import com.obteto.basicres.view.base.SmartBaseChart2;
import com.obteto.basicres.view.data.ColorBarData;
import com.obteto.basicres.view.data.LineData;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;
import com.obteto.business.BusinessHelper;
import com.obteto.business.model.SleepTime;
import com.obteto.interactivity.sleep.R;
import com.obteto.interactivity.sleep.model.DayChildDataModel;
import com.obteto.interactivity.sleep.model.WeekSleepDataModel;
import com.obteto.interactivity.sleep.myInterface.DisplayAllDoneListener;
import com.obteto.interactivity.sleep.viewModel.MonthViewModel;
import com.obteto.interactivity.sleep.viewModel.WeekViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dao返回的一段数据处理
 */
public class SleepResponseDataSettleUtils<T> {
    //当前是 1---week;2---month
    public static final int WEEK = 1,MONTH = 2;

    /**
     * DAY shares the value 0 with DEEP_SLEEP. The last four are the flag values read by
     * averageSleepTimeOfWeek, which tests the literals 0, 1 and 3 and treats every other value,
     * including TOTAL_AVERGAE_SLEEP, as the averaged all-sleep total.
     */
    public static final int DAY = 0, DEEP_SLEEP = 0, SHADOW_SLEEP = 1, TOTAL_AVERGAE_SLEEP = 2, TOTAL_SLEEP = 3;
    /**
     * Each flag is reset at the start of its graph draw and set the first time that graph's Y-axis
     * formatter meets an hour past 24, so setShowNextDay(true) is called at most once per draw.
     */
    public boolean isShowNextDayWithSleep = false, isShowNextDayWithWake = false;
    /**
     * Replaced on every entry call; showText notifies it once the day view's text and analysis
     * model are filled.
     */
    public DisplayAllDoneListener displayAllDoneListener;
    /**
     * Target of every text, colour, image and visibility update. It is replaced on each entry
     * call, so the current-period call and the comparison call must both pass the model being
     * shown.
     */
    public DayChildDataModel dayChildDataModel;
    /**
     * Previous period's records, stored when a call arrives with the -999 marker and averaged
     * against currentLists.
     */
    public List<WeekSleepDataModel> lastLists;
    /**
     * Current period's records, set by DrawTheGraph.invoke. It stays null until the first
     * successful week or month draw, and initTextPercent iterates it, so a comparison call needs a
     * draw before it.
     */
    public List<WeekSleepDataModel> currentLists;

    /**
     * Dispatches on flag. WEEK or MONTH expects a ViewModelOpitionsWeekAndMonth and anything else
     * a ViewModelOpitionsDay, so the casts below throw ClassCastException on a mismatch. The
     * listener and model are stored first because every helper writes through these fields rather
     * than through its arguments.
     */
    public void getSleepResponseData(int flag, T viewModelOpitions, DayChildDataModel dayChildDataModel, DisplayAllDoneListener displayAllDoneListener) {
        this.displayAllDoneListener = displayAllDoneListener;
        this.dayChildDataModel = dayChildDataModel;

        if (flag == MONTH || flag == WEEK) {
            ViewModelOpitionsWeekAndMonth opitions = (ViewModelOpitionsWeekAndMonth) viewModelOpitions;
            //1、获取上个周期的数据，并显示百分比
            if (opitions.maxSleepTime == -999.0f) {/*说明是看上一个周期的Dao数据*/
                // A maxSleepTime of -999 marks a response for the previous period. The records are
                // only kept as lastLists and compared with the currentLists left by the earlier
                // draw; no chart is redrawn.
                lastLists = opitions.weekAndMonthSleepDataLists;
                initTextPercent(opitions, currentLists, lastLists, true);
                return;
            }
            //2、显示数据(初始化Bar和两个Graph数据)
            DrawTheGraph invoke = new DrawTheGraph(flag, opitions).invoke();
            // invoke returns null when the options have no Context, and then no graph, text or
            // comparison request is produced.
            if (invoke == null) return;
            // Year and month are parsed by invoke from currentItemFirstDay. The month path uses
            // them for the X-axis length and to step back over the previous month.
            int year = invoke.getYear();
            int month = invoke.getMonth();
            List<WeekSleepDataModel> weekSleepDataLists = invoke.getWeekSleepDataLists();
            //3、请求对比数据
            if (flag == MONTH)
                reqMonthComporeData(opitions,year,month);
            else
                reqWeekComporeData(opitions);

            // Both line graphs run before initText because each stores its average bedtime or
            // wake-up text on the options, which initText then reads. Swapping the order would
            // show whatever those option fields held before.
            drawGoToSleepGraph(flag, opitions,year,month,weekSleepDataLists);
            drawWakeUpGraph(flag, opitions,year,month,weekSleepDataLists);
            initText(opitions);
        } else {
            //天的数据
            ViewModelOpitionsDay opitions = (ViewModelOpitionsDay) viewModelOpitions;
            //1、如果是日期列表里的天
            if (opitions.flag == 1) {
                //1.1可以不用显示开始结束的时间(去睡觉,起床时间)，只需要显示百分比
                if (opitions.sleepTimes == null) {
                    // There are no records for the previous day, so its values become zero.
                    // consumePercent then reports +100% when today has wake-ups, and -% when it
                    // has none.
                    opitions.lastShadowSleepTime = new int[]{0, 0};
                    opitions.lastDeepSleepTime = new int[]{0, 0};
                    opitions.lastWakeupCount = 0;
                    showTextPercent(opitions, true);
                    return;
                }
                //计算上一天的各个数据并刷新界面
                opitions.lastShadowSleepTime = SleepTimeUtils.transfromeTheSleepTime(opitions.sleepTimes.get(1), 0);
                opitions.lastDeepSleepTime = SleepTimeUtils.transfromeTheSleepTime(opitions.sleepTimes.get(2), 0);
                opitions.lastWakeupCount = opitions.sleepTimes.get(0).size();
                // Compares with the current* values already on these options, which the
                // current-day pass sets before asking for the previous day.
                showTextPercent(opitions, true);
                return;
            }

            //2、当前的天数据

            if (opitions.sleepTimes == null) {
                // Empty lists and a zero start and end clear the layout. The zero totals give
                // showText and any later comparison defined arrays to read.
                List<SleepTime> sleepTime1 = new ArrayList<>();
                List<SleepTime> sleepTime2 = new ArrayList<>();
                List<SleepTime> sleepTime3 = new ArrayList<>();
                opitions.sleepLayout.setSleepType(opitions.context.getString(R.string.sleep_wakeup),
                        opitions.context.getString(R.string.sleep_blew),
                        opitions.context.getString(R.string.sleep_deep));
                opitions.sleepLayout.setStartAndEndTime(0, 0);
                opitions.sleepLayout.setDatas(sleepTime1, sleepTime2, sleepTime3);
                opitions.sleepLayout.notiyData();
                opitions.currentDeepTime = new int[]{0, 0};
                opitions.currentShadowTime = new int[]{0, 0};
                opitions.currentWakeUpTime = 0;
                opitions.totalSleepTime = new int[]{0, 0};
                // showText(false) shows the no-data view and zeroes the analysis model;
                // showTextPercent(false) hides the percentages.
                showText(opitions, false);
                showTextPercent(opitions, false);
                return;
            }
            //2.2显示数据
            opitions.sleepLayout.setSleepType(opitions.context.getString(R.string.sleep_wakeup),
                    opitions.context.getString(R.string.sleep_blew),
                    opitions.context.getString(R.string.sleep_deep));
            // Index 3 holds the bounding entries: the layout runs from the first one's start to
            // the second one's end, so that list needs at least two entries or get(1) throws.
            opitions.sleepLayout.setStartAndEndTime(opitions.sleepTimes.get(3).get(0).getStartTime(), opitions.sleepTimes.get(3).get(1).getEndTime());
            opitions.sleepLayout.setDatas(opitions.sleepTimes.get(0), opitions.sleepTimes.get(1), opitions.sleepTimes.get(2));

            opitions.currentDeepTime = SleepTimeUtils.transfromeTheSleepTime(opitions.sleepTimes.get(2), 0);
            opitions.currentShadowTime = SleepTimeUtils.transfromeTheSleepTime(opitions.sleepTimes.get(1), 0);
            opitions.currentWakeUpTime = opitions.sleepTimes.get(0).size();
            // Total sleep combines the light (index 1) and deep (index 2) segments; wake segments
            // are left out.
            opitions.totalSleepTime = SleepTimeUtils.transfromeTheSleepTime(opitions.sleepTimes.get(1), opitions.sleepTimes.get(2));
            showText(opitions, true);
            opitions.sleepLayout.notiyData();
            //2.3计算并显示和上个周期的对比数据
            //2.3.1 获得前面一天的日期
            Date[] lastDate = MyDateUtils.getLastDate(opitions.currentDate, 1);
            // Requests the day before currentDate with 1 as the second argument; only index 0 of
            // the array from getLastDate is used here.
            opitions.mViewModel.reqSleepDayData(lastDate[0], 1);

        }
    }

    /**
     * Builds the wake-up line chart. calculateTimeToSleep in mode 1, with the end time first,
     * turns each record into a time of day in minutes. The non-zero values feed the average
     * written by getAveragePerDaySleepTime2, and each point gets a date label and an hour:minute
     * tip in the user's 12- or 24-hour format.
     */
    private void drawWakeUpGraph(int flag, ViewModelOpitionsWeekAndMonth opitions,int year,int month,List<WeekSleepDataModel> weekSleepDataLists) {
        int[] eachDayWakeUpLenthList = new int[weekSleepDataLists.size()];
        int size = weekSleepDataLists.size();
        isShowNextDayWithWake = false;
        int Minute = 0, days = 0, maxTime = 0;
        for (int i = 0; i < size; i++) {
            //0是睡眠，1是醒来。0、1都是该天的开始数据点，保留小时和分钟信息
            eachDayWakeUpLenthList[i] = SleepTimeUtils.calculateTimeToSleep(weekSleepDataLists.get(i).getEndTime(), weekSleepDataLists.get(i).getStartTime(), 1);
            Log.d("调试:", "eachDayWakeUpLenthList[i]=" + eachDayWakeUpLenthList[i]);
            if (eachDayWakeUpLenthList[i] > maxTime) {
                maxTime = eachDayWakeUpLenthList[i];
            }
            // A zero value counts as a day without data. It is left out of the average, and the
            // chart skips it because setSkipEmptyValue is on.
            if (eachDayWakeUpLenthList[i] != 0) {
                days++;
                Minute += eachDayWakeUpLenthList[i];
            }
        }
        // Example: values 420 and 450 plus one zero day give Minute 870 over 2 days, an average of
        // 435 minutes, which timeTranslate turns into hour, minute and unit strings.
        getAveragePerDaySleepTime2(Minute, days, opitions);

        PmpdLinegraphView graphView = opitions.whenToWakeView;

        graphView.setSkipEmptyValue(true);
        YAxis yAxis = graphView.getYAxis();
        XAxis xAxis = graphView.getXAxis();
        // The Y range runs from 0 to 1.2 times the largest value to leave headroom: 450 gives 540,
        // and with no data the maximum stays 0.
        yAxis.setMaxValue((int) (maxTime * 1.2f));
        yAxis.setMinValue(0);
        yAxis.setLabelCount(5);

        // A week uses X 0 to 6 for seven points; a month uses its day count from
        // SituationOfTheDayOverAYear instead.
        xAxis.setMaxValue(6);
        if (flag == MONTH) {//月视图按当前月份的天数调整X轴
            xAxis.setMaxValue(TimeSetUtils.SituationOfTheDayOverAYear(year, month)[1]);
        }
        // Labels a Y value in minutes by its whole hour. In 12-hour mode, hour 0 is 12 am, hour 12
        // is pm and 780 becomes 1:00 pm. In 24-hour mode, hours above 24 wrap, so 1500 becomes
        // 1:00, and the first such label turns on the axis's next-day marker.
        graphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float value) {
                int v = (int) (value / 60);
                if (opitions.TimeUnit == 12) {// 12小时制,
                    if (v == 0)
                        return "12:00 am";
                    else if (v == 12) {
                        return v + ":00 pm";
                    } else return v > 12 ? v - 12 + ":00 pm" : v + ":00 am";
                }
                // 24小时制
                else {
                    if (v > 24) {
                        if (!isShowNextDayWithWake) {
                            yAxis.setShowNextDay(true);
                            isShowNextDayWithWake = true;
                        }
                        return v - 24 + ":00";
                    } else {
                        return v + ":00";
                    }
                }
            }
        });
        List<LineData> mData = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LineData da = new LineData();
            da.setPointX(i);
            da.setPointY(eachDayWakeUpLenthList[i]);
            // The date label comes from the record's millisecond date converted to seconds, with
            // month and day followed by localized strings.
            da.setTime(MyDateUtils.StringToTime("" + weekSleepDataLists.get(i).getDate() / 1000, "MM" + opitions.context.getResources().getString(R.string.sleep_month_format) + "dd" + opitions.context.getResources().getString(R.string.picker_day)));
            // Splits the value into an hour and a zero-padded minute: 810 gives 1:30 pm in 12-hour
            // mode and 13:30 in 24-hour mode, and in 24-hour mode 1530 wraps to 1:30.
            int mhour = (eachDayWakeUpLenthList[i]) / 60;
            int mm = (eachDayWakeUpLenthList[i]) % 60;
            String tip;
            String minute;
            if (mm < 10) {
                minute = "0" + mm;
            } else minute = String.valueOf(mm);
            if (opitions.TimeUnit == 12) {// 12小时制
                if (mhour == 0) tip = "12:" + minute + " am";
                else if (mhour == 12) {
                    tip = mhour + ":" + minute + " pm";
                } else if (mhour > 12) {
                    tip = (mhour - 12) + ":" + minute + " pm";
                } else {
                    tip = mhour + ":" + minute + " am";
                }

            } else {//24小时
                if (mhour >= 24)
                    mhour -= 24;
                tip = mhour + ":" + minute;
            }
            da.setTip(tip);
            mData.add(da);

        }
        graphView.setLineData(mData);
        graphView.invalidate();
    }

    /**
     * Bedtime counterpart of drawWakeUpGraph. Values come from calculateTimeToSleep with the start
     * time first and mode 0, and the average goes to getAveragePerDaySleepTime, which leaves null
     * fields when no day has data.
     */
    private void drawGoToSleepGraph(int flag, ViewModelOpitionsWeekAndMonth opitions,int year,int month,List<WeekSleepDataModel> weekSleepDataLists) {
        for (int i = 0; i < weekSleepDataLists.size(); i++) {
        }
        int[] eachDayStartSleepLenthList = new int[weekSleepDataLists.size()];
        int size = weekSleepDataLists.size();
        isShowNextDayWithSleep = false;
        int Minute = 0, days = 0, maxTime = 0;
        for (int i = 0; i < size; i++) {
            //0是睡眠，1是醒来。0、1都是该天的开始数据点，保留小时和分钟信息
            eachDayStartSleepLenthList[i] = SleepTimeUtils.calculateTimeToSleep(weekSleepDataLists.get(i).getStartTime(), weekSleepDataLists.get(i).getEndTime(), 0);
            Log.d("调试:", "eachDayStartSleepLenthList[i]=" + eachDayStartSleepLenthList[i]);
            if (eachDayStartSleepLenthList[i] > maxTime) {
                maxTime = eachDayStartSleepLenthList[i];
            }
            if (eachDayStartSleepLenthList[i] != 0) {
                days++;
                Minute += eachDayStartSleepLenthList[i];
            }
        }
        getAveragePerDaySleepTime(Minute, days, opitions);
        PmpdLinegraphView graphView = opitions.whenToSleepView;

        graphView.setSkipEmptyValue(true);
        YAxis yAxis = graphView.getYAxis();
        XAxis xAxis = graphView.getXAxis();
        yAxis.setMaxValue((int) (maxTime * 1.2f));
        yAxis.setMinValue(0);
        yAxis.setLabelCount(5);

        xAxis.setMaxValue(6);
        if (flag == MONTH) {//月视图按当前月份的天数调整X轴
            xAxis.setMaxValue(TimeSetUtils.SituationOfTheDayOverAYear(year, month)[1]);
        }
        // The next-day marker is cleared before drawing, so only a value past 24 hours in this
        // draw can turn it back on through isShowNextDayWithSleep.
        yAxis.setShowNextDay(false);
        graphView.setEvaluatorY(new SmartBaseChart2.Evaluator() {
            @Override
            public String evaluate(float value) {
                int v = (int) (value / 60);
                if (opitions.TimeUnit == 12) {// 12小时制,
                    if (v == 0)
                        return "12:00 am";
                    else if (v == 12) {
                        return v + ":00 pm";
                    } else return v > 12 ? v - 12 + ":00 pm" : v + ":00 am";
                }
                // 24小时制
                else {
                    if (v > 24) {
                        if (!isShowNextDayWithSleep) {
                            yAxis.setShowNextDay(true);
                            isShowNextDayWithSleep = true;
                        }
                        return v - 24 + ":00";
                    } else {
                        return v + ":00";
                    }
                }
            }
        });
        List<LineData> mData = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LineData da = new LineData();
            Log.d("sleepResponse", "size=" + size + ",eachDayStartSleepLenthList[" + i + "]=" + eachDayStartSleepLenthList[i]);
            da.setPointX(i);
            da.setPointY(eachDayStartSleepLenthList[i]);
            da.setTime(MyDateUtils.StringToTime("" + weekSleepDataLists.get(i).getDate() / 1000, "MM" + opitions.context.getResources().getString(R.string.sleep_month_format) + "dd" + opitions.context.getResources().getString(R.string.picker_day)));
            int mhour = (eachDayStartSleepLenthList[i]) / 60;
            int mm = (eachDayStartSleepLenthList[i]) % 60;
            String tip;
            String minute;
            if (mm < 10) {
                minute = "0" + mm;
            } else minute = String.valueOf(mm);
            if (opitions.TimeUnit == 12) {// 12小时制
                // Hours 0 and 12 both print as 12 with two leading spaces; for example, 30 minutes
                // gives 12:30 am.
                if (mhour == 0) tip = "  12:" + minute + " am";
                else if (mhour == 12) {
                    tip = "  12:" + minute + " pm";
                } else if (mhour > 12) {
                    tip = (mhour - 12) + ":" + minute + " pm";
                } else {
                    tip = mhour + ":" + minute + " am";
                }

            } else {//24小时
                if (mhour >= 24)
                    mhour -= 24;
                tip = mhour + ":" + minute;
            }
            da.setTip(tip);
            mData.add(da);

        }
        graphView.setLineData(mData);
        graphView.invalidate();
    }


    /**
     * When the current week has no sleep (maxSleepTime 0), the percentages are hidden and nothing
     * is requested. Otherwise the seven days before currentItemFirstDay are requested, passed
     * through MyDateUnit.getEffectiveDate. The options must hold a WeekViewModel.
     */
    private void reqWeekComporeData(ViewModelOpitionsWeekAndMonth opitions) {
        //前面七天的数据
        Date[] lastDate = MyDateUtils.getLastDate(opitions.currentItemFirstDay, 7);
        WeekViewModel viewModel = (WeekViewModel) opitions.mViewModel;
        if (opitions.maxSleepTime == 0.0f)
            initTextPercent(opitions, currentLists, lastLists, false);
        else
            viewModel.reqSleepDayData(MyDateUnit.getEffectiveDate(lastDate), 1);
    }

    private void reqMonthComporeData(ViewModelOpitionsWeekAndMonth opitions,int year,int month) {
        // Steps back by the day count TimeSetUtils.daysOfLastMonth gives for year and month. The
        // rest follows the week case, with a MonthViewModel expected on the options.
        Date[] lastDate = MyDateUtils.getLastDate(opitions.currentItemFirstDay, TimeSetUtils.daysOfLastMonth(year, month));//请求的是上个月的数据
        MonthViewModel viewModel = (MonthViewModel) opitions.mViewModel;
        if (opitions.maxSleepTime == 0.0f)
            initTextPercent(opitions, currentLists, lastLists, false);
        else
            viewModel.reqSleepDayData(MyDateUnit.getEffectiveDate(lastDate), 1);
    }

    /**
     * 睡觉时间在Graph上显示的日均数据
     *
     * @param Minute
     * @param days
     * @param opitions
     */
    private void getAveragePerDaySleepTime(int Minute, int days, ViewModelOpitionsWeekAndMonth opitions) {
        // When no day has data, both fields are null, and initText then shows 00:00 in the
        // secondary text colour.
        if (days == 0) {
            opitions.sleepCurrentTimeNum = null;
            opitions.sleepCurrentTimeUnit = null;
        } else {
            // Integer average in minutes. The first two strings from timeTranslate are joined with
            // a colon, and the third is kept apart as the unit.
            String[] timeStrings = SleepTimeUtils.timeTranslate(Minute / days, opitions.TimeUnit);
            opitions.sleepCurrentTimeNum = timeStrings[0] + ":" + timeStrings[1];
            opitions.sleepCurrentTimeUnit = timeStrings[2];
        }
    }

    private void getAveragePerDaySleepTime2(int Minute, int days, ViewModelOpitionsWeekAndMonth opitions) {
        // Uses empty strings instead of null, which is why initText tests wakeCurrentTimeNum for
        // both.
        if (days == 0) {
            opitions.wakeCurrentTimeNum = "";
            opitions.wakeCurrentTimeUnit = "";
        } else {
            String[] timeStrings = SleepTimeUtils.timeTranslate(Minute / days, opitions.TimeUnit);
            opitions.wakeCurrentTimeNum = timeStrings[0] + ":" + timeStrings[1];
            opitions.wakeCurrentTimeUnit = timeStrings[2];
        }
    }

    /**
     * 平均每天数据
     *
     * @param opitions
     */
    private void initText(ViewModelOpitionsWeekAndMonth opitions) {
        // Hours are shown unpadded and minutes padded to two digits, so {7, 5} shows 7 and 05.
        // TOTAL_AVERGAE_SLEEP divides by the number of records with non-zero getSleep.
        int[] totalTime = averageSleepTimeOfWeek(opitions.weekAndMonthSleepDataLists, TOTAL_AVERGAE_SLEEP);
        dayChildDataModel.totalSleepHour.set("" + totalTime[0]);
        dayChildDataModel.totalSleepMin.set(totalTime[1] < 10 ? "0" + totalTime[1] : totalTime[1] + "");

        int[] deepSleepTime = averageSleepTimeOfWeek(opitions.weekAndMonthSleepDataLists, DEEP_SLEEP);
        dayChildDataModel.deepSleepHour.set("" + deepSleepTime[0]);
        dayChildDataModel.deepSleepMin.set(deepSleepTime[1] < 10 ? "0" + deepSleepTime[1] : deepSleepTime[1] + "");

        int[] shadowSleepTime = averageSleepTimeOfWeek(opitions.weekAndMonthSleepDataLists, SHADOW_SLEEP);
        dayChildDataModel.shadowSleepHour.set("" + shadowSleepTime[0]);
        dayChildDataModel.shadowSleepMin.set(shadowSleepTime[1] < 10 ? "0" + shadowSleepTime[1] : shadowSleepTime[1] + "");

        // TOTAL_SLEEP is the period sum, not an average: two records of 7.5 hours give {15, 0}.
        int[] someDayTotalTime = averageSleepTimeOfWeek(opitions.weekAndMonthSleepDataLists, TOTAL_SLEEP);
        dayChildDataModel.someDayTotalSleepTimeHour.set("" + someDayTotalTime[0]);
        dayChildDataModel.someDayTotalSleepTimeMin.set(someDayTotalTime[1] < 10 ? "0" + someDayTotalTime[1] : someDayTotalTime[1] + "");

        // With no average bedtime, the text reads 00:00 with no unit in the secondary text colour;
        // otherwise it takes the bedtime line colour.
        if (opitions.sleepCurrentTimeNum == null) {
            dayChildDataModel.goToSleepTime.set("00:00");
            dayChildDataModel.goToSleepTimeUnit.set("");
            dayChildDataModel.goToSleepDataTextColor.set(ContextCompat.getColor(opitions.context, R.color.color_text_3th));
        } else {
            dayChildDataModel.goToSleepTime.set(opitions.sleepCurrentTimeNum);
            dayChildDataModel.goToSleepTimeUnit.set(opitions.sleepCurrentTimeUnit);
            dayChildDataModel.goToSleepDataTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_gotosleep_line_color));
        }

        if (opitions.wakeCurrentTimeNum == null || opitions.wakeCurrentTimeNum.isEmpty()) {
            dayChildDataModel.goToWakeUpTime.set("00:00");
            dayChildDataModel.wakeUpTimeUnit.set("");
            dayChildDataModel.goToWakeUpDataTextColor.set(ContextCompat.getColor(opitions.context, R.color.color_text_3th));
        } else {
            dayChildDataModel.goToWakeUpTime.set(opitions.wakeCurrentTimeNum);
            dayChildDataModel.wakeUpTimeUnit.set(opitions.wakeCurrentTimeUnit);
            dayChildDataModel.goToWakeUpDataTextColor.set(ContextCompat.getColor(opitions.context, R.color.color_main));
        }


    }

    /**
     * 平均每天数据和上一个周期的百分比
     *
     * @param opitions
     * @param flag     为true时计算并显示与上一个周期的对比；为false时隐藏并清空百分比
     */
    private void initTextPercent(ViewModelOpitionsWeekAndMonth opitions, List<WeekSleepDataModel> currentLists, List<WeekSleepDataModel> lastLists, boolean flag) {

        // flag false clears the three texts and hides the whole group; the visibility and colours
        // of the individual rows are left as they were.
        if (flag == false) {
            dayChildDataModel.allPerVisibility.set(View.GONE);
            dayChildDataModel.deepSleepPer.set("");
            dayChildDataModel.shadowSleepPer.set("");
            dayChildDataModel.someDayTotalSleepTimePer.set("");
            return;

        }

        String[] deepData;
        String[] shadowData;
        String[] totalData;

        // Both lists are averaged the same way, and comporeToLastCycle returns {text, sign}. Sign
        // 1 shows an up arrow and 0 a down arrow; any other sign hides the row and sets the
        // same-colour. The text is set in every case.
        int[] lastTimes = averageSleepTimeOfWeek(lastLists, DEEP_SLEEP);
        int[] currentTimes = averageSleepTimeOfWeek(currentLists, DEEP_SLEEP);
        deepData = SleepTimeUtils.comporeToLastCycle(currentTimes[0], currentTimes[1], lastTimes[0], lastTimes[1]);
        if (deepData[1].equals("1")) {
            dayChildDataModel.deepSleepPerVisibility.set(View.VISIBLE);
            dayChildDataModel.deepSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_up_color));
            dayChildDataModel.deepSleepPerImg.set(R.mipmap.sleep_icon_up);
        } else if (deepData[1].equals("0")) {
            dayChildDataModel.deepSleepPerVisibility.set(View.VISIBLE);
            dayChildDataModel.deepSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_down_color));
            dayChildDataModel.deepSleepPerImg.set(R.mipmap.sleep_icon_down);
        } else {
            dayChildDataModel.deepSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_same_color));
            dayChildDataModel.deepSleepPerVisibility.set(View.GONE);
        }
        dayChildDataModel.deepSleepPer.set(deepData[0]);

        int[] lastTimes2 = averageSleepTimeOfWeek(lastLists, SHADOW_SLEEP);
        int[] currentTimes2 = averageSleepTimeOfWeek(currentLists, SHADOW_SLEEP);
        shadowData = SleepTimeUtils.comporeToLastCycle(currentTimes2[0], currentTimes2[1], lastTimes2[0], lastTimes2[1]);
        if (shadowData[1].equals("1")) {
            dayChildDataModel.shadowSleepPerVisibility.set(View.VISIBLE);
            dayChildDataModel.shadowSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_up_color));
            dayChildDataModel.shadowSleepPerImg.set(R.mipmap.sleep_icon_up);
        } else if (shadowData[1].equals("0")) {
            dayChildDataModel.shadowSleepPerVisibility.set(View.VISIBLE);
            dayChildDataModel.shadowSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_down_color));
            dayChildDataModel.shadowSleepPerImg.set(R.mipmap.sleep_icon_down);
        } else {
            dayChildDataModel.shadowSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_same_color));
            dayChildDataModel.shadowSleepPerVisibility.set(View.GONE);
        }
        dayChildDataModel.shadowSleepPer.set(shadowData[0]);

        // The total row compares TOTAL_SLEEP, the period sum, not the daily average that initText
        // shows.
        int[] lastTimes3 = averageSleepTimeOfWeek(lastLists, TOTAL_SLEEP);
        int[] currentTimes3 = averageSleepTimeOfWeek(currentLists, TOTAL_SLEEP);
        totalData = SleepTimeUtils.comporeToLastCycle(currentTimes3[0], currentTimes3[1], lastTimes3[0], lastTimes3[1]);
        if (totalData[1].equals("1")) {
            dayChildDataModel.totalSleepLengthPerVisibility.set(View.VISIBLE);
            dayChildDataModel.totalSleepLengthPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_up_color));
            dayChildDataModel.totalSleepLengthPerImg.set(R.mipmap.sleep_icon_up);
        } else if (totalData[1].equals("0")) {
            dayChildDataModel.totalSleepLengthPerVisibility.set(View.VISIBLE);
            dayChildDataModel.totalSleepLengthPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_down_color));
            dayChildDataModel.totalSleepLengthPerImg.set(R.mipmap.sleep_icon_down);
        } else {
            dayChildDataModel.totalSleepLengthPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_same_color));
            dayChildDataModel.totalSleepLengthPerVisibility.set(View.GONE);
        }
        dayChildDataModel.totalSleepLengthPer.set(totalData[0]);
        // The group is shown unless all three signs are -1, meaning no metric changed.
        if (!(deepData[1].equals("-1") && shadowData[1].equals("-1") && totalData[1].equals("-1"))) {
            dayChildDataModel.allPerVisibility.set(View.VISIBLE);
        } else {
            dayChildDataModel.allPerVisibility.set(View.GONE);
        }
    }

    /**
     * 计算平均数据(返回一个小时和一个分钟数)
     *
     * @param lists
     * @param flag  当前显示哪个的平均时间，0表示深睡；1表示浅睡；2表示平均总时长；3表示不取平均的总时长
     * @return
     */
    public int[] averageSleepTimeOfWeek(List<WeekSleepDataModel> lists, int flag) {
        // Values are hours as floats, summed in minutes. validCount counts records with non-zero
        // getSleep whatever the flag is, and flag 3 skips the division. Example for flag 0, with
        // deep sleep of 1.5 and 2.0 hours on two such records: 90 + 120 = 210, divided by 2 is
        // 105, which gives {1, 45}. With no valid record, the raw sum is kept; an empty list gives
        // {0, 0}.
        float sum = 0f;
        int validCount = 0;
        for (WeekSleepDataModel m : lists) {
            float t = 0;
            //只有一周或则一个月里面有数据才统计
            if (m.getSleep() != 0) {
                validCount++;
            }
            if (flag == 0) {
                t = m.getDeepSleep();
            } else if (flag == 1) {
                t = m.getSleep();
            } else {
                t = m.getAllSleep();
            }
            sum = sum + t * 60;
        }
        if (flag != 3 && validCount != 0)
            sum = (sum / validCount);
        // Both parts are truncated to whole numbers, so 105.9 minutes still gives {1, 45}.
        int hour = (int) (sum / 60);
        int Minue = (int) (sum % 60);
        return new int[]{hour, Minue};
    }

    /**
     * 计算并显示深睡浅睡醒来次数的百分比
     *
     * @param opitions
     * @param flag     为true时计算并显示百分比；为false时隐藏并清空百分比
     */
    private void showTextPercent(ViewModelOpitionsDay opitions, boolean flag) {
        // Returns without changes when the options or their Context are missing, so nothing below
        // repeats the null check.
        if (opitions == null || opitions.context == null)
            return;
        if (flag == true) {
            // Deep and light sleep use comporeToLastCycle on {hour, minute} pairs, and wake-ups
            // use consumePercent on counts. Each row follows the same sign rule as
            // initTextPercent.
            String[] deepData = SleepTimeUtils.comporeToLastCycle(opitions.currentDeepTime[0], opitions.currentDeepTime[1], opitions.lastDeepSleepTime[0], opitions.lastDeepSleepTime[1]);
            if (deepData[1].equals("1")) {
                dayChildDataModel.deepSleepPerVisibility.set(View.VISIBLE);
                dayChildDataModel.deepSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_up_color));
                dayChildDataModel.deepSleepPerImg.set(R.mipmap.sleep_icon_up);
            } else if (deepData[1].equals("0")) {
                dayChildDataModel.deepSleepPerVisibility.set(View.VISIBLE);
                dayChildDataModel.deepSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_down_color));
                dayChildDataModel.deepSleepPerImg.set(R.mipmap.sleep_icon_down);
            } else {
                dayChildDataModel.deepSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_same_color));
                dayChildDataModel.deepSleepPerVisibility.set(View.GONE);
            }
            dayChildDataModel.deepSleepPer.set(deepData[0]);

            String[] shadowData = SleepTimeUtils.comporeToLastCycle(opitions.currentShadowTime[0], opitions.currentShadowTime[1], opitions.lastShadowSleepTime[0], opitions.lastShadowSleepTime[1]);
            if (shadowData[1].equals("1")) {
                dayChildDataModel.shadowSleepPerVisibility.set(View.VISIBLE);
                dayChildDataModel.shadowSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_up_color));
                dayChildDataModel.shadowSleepPerImg.set(R.mipmap.sleep_icon_up);
            } else if (shadowData[1].equals("0")) {
                dayChildDataModel.shadowSleepPerVisibility.set(View.VISIBLE);
                dayChildDataModel.shadowSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_down_color));
                dayChildDataModel.shadowSleepPerImg.set(R.mipmap.sleep_icon_down);
            } else {
                dayChildDataModel.shadowSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_same_color));
                dayChildDataModel.shadowSleepPerVisibility.set(View.GONE);
            }
            dayChildDataModel.shadowSleepPer.set(shadowData[0]);

            String[] wakeupCountData = consumePercent(opitions.currentWakeUpTime, opitions.lastWakeupCount);
            if (wakeupCountData[1].equals("1")) {
                dayChildDataModel.wakeupSleepPerVisibility.set(View.VISIBLE);
                dayChildDataModel.wakeupSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_up_color));
                dayChildDataModel.wakeupSleepPerImg.set(R.mipmap.sleep_icon_up);
            } else if (wakeupCountData[1].equals("0")) {
                dayChildDataModel.wakeupSleepPerVisibility.set(View.VISIBLE);
                dayChildDataModel.wakeupSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_down_color));
                dayChildDataModel.wakeupSleepPerImg.set(R.mipmap.sleep_icon_down);
            } else {
                dayChildDataModel.wakeupSleepPerTextColor.set(ContextCompat.getColor(opitions.context, R.color.sleep_per_same_color));
                dayChildDataModel.wakeupSleepPerVisibility.set(View.GONE);
            }
            dayChildDataModel.wakeUpTimesPer.set(wakeupCountData[0]);
            // The group is hidden only when all three comparisons return -1.
            if (!(deepData[1].equals("-1") && shadowData[1].equals("-1") && wakeupCountData[1].equals("-1"))) {
                dayChildDataModel.allPerVisibility.set(View.VISIBLE);
            } else {
                dayChildDataModel.allPerVisibility.set(View.GONE);
            }
        } else {
            dayChildDataModel.allPerVisibility.set(View.GONE);
            dayChildDataModel.deepSleepPer.set("");
            dayChildDataModel.shadowSleepPer.set("");
            dayChildDataModel.wakeUpTimesPer.set("");
        }
    }

    /**
     * 显示睡眠的文本信息
     *
     * @param flag :是否有数据
     */
    private void showText(ViewModelOpitionsDay opitions, boolean flag) {
        // Nothing is written when the Context is missing.
        if (opitions.context == null)
            return;
        // Visitors get no goal text. A logged-in user sees the completion percentage, or the
        // no-data message when the day is empty.
        if (isLogin()) {
            if (flag) {
                SpannedString info = new SpannedString(String.format(opitions.context.getString(R.string.sleep_goalfinishpercent), calculateCompletion(opitions)));
                dayChildDataModel.goalComplation.set(info);
            } else {
                SpannedString info = new SpannedString(opitions.context.getString(R.string.sleep_nodatayet));
                dayChildDataModel.goalComplation.set(info);
            }
        }
        // showDone is called in both branches, with or without data. The model is stamped with the
        // shown day (midnight in seconds), the day DayFragment uploads it for.
        opitions.sleepAnalyseModel.setTime(opitions.currentDate.getTime() / 1000);
        if (flag) {
            dayChildDataModel.dayNoDataViewVisibility.set(View.GONE);
            // The level text is chosen from the total sleep minutes by sleepLevel.
            dayChildDataModel.honorTv.set(sleepLevel(opitions));
            // Bedtime and wake time come from the index-3 entries, and the durations are stored in
            // minutes, so {7, 30} becomes 450.
            opitions.sleepAnalyseModel.setBedtime(opitions.sleepTimes.get(3).get(0).getStartTime());
            opitions.sleepAnalyseModel.setWakeTime(opitions.sleepTimes.get(3).get(1).getStartTime());
            opitions.sleepAnalyseModel.setSleepTime(opitions.totalSleepTime[0] * 60 + opitions.totalSleepTime[1]);
            opitions.sleepAnalyseModel.setShallowTime(opitions.currentShadowTime[0] * 60 + opitions.currentShadowTime[1]);
            opitions.sleepAnalyseModel.setDeepTime(opitions.currentDeepTime[0] * 60 + opitions.currentDeepTime[1]);
            opitions.sleepAnalyseModel.setWakeNum(opitions.currentWakeUpTime);
            displayAllDoneListener.showDone();
        } else {
            dayChildDataModel.dayNoDataViewVisibility.set(View.VISIBLE);
            opitions.sleepAnalyseModel.setBedtime(0L);
            opitions.sleepAnalyseModel.setWakeTime(0L);
            opitions.sleepAnalyseModel.setSleepTime(0);
            opitions.sleepAnalyseModel.setShallowTime(0);
            opitions.sleepAnalyseModel.setDeepTime(0);
            opitions.sleepAnalyseModel.setWakeNum(0);
            displayAllDoneListener.showDone();
        }
        // The shown numbers come from totalTime, shallowTime, deepTime and wakeNumber on the
        // options, whatever branch ran. Each is split into hours and remaining minutes without
        // padding, so 455 shows 7 and 35.
        dayChildDataModel.totalSleepHour.set("" + opitions.totalTime / 60L);
        dayChildDataModel.totalSleepMin.set("" + opitions.totalTime % 60L);
        dayChildDataModel.shadowSleepHour.set("" + opitions.shallowTime / 60L);
        dayChildDataModel.shadowSleepMin.set("" + opitions.shallowTime % 60L);
        dayChildDataModel.deepSleepHour.set("" + opitions.deepTime / 60L);
        dayChildDataModel.deepSleepMin.set("" + opitions.deepTime % 60L);
        dayChildDataModel.wakeUpTimes.set("" + opitions.wakeNumber);
    }

    /**
     * Six two-hour bands: under 240 minutes is level 1, then 240 to 359, 360 to 479, 480 to 599
     * and 600 to 719, with 720 or more as level 6. For example, 7 h 30 (450 minutes) is level 3.
     */
    private String sleepLevel(ViewModelOpitionsDay opitions) {
        int totalMinutes = opitions.totalSleepTime[0] * 60 + opitions.totalSleepTime[1];
        if (totalMinutes < 240) {
            return opitions.context.getResources().getString(R.string.sleep_level1);
        } else if (totalMinutes >= 240 && totalMinutes < 360) {
            return opitions.context.getResources().getString(R.string.sleep_level2);
        } else if (totalMinutes >= 360 && totalMinutes < 480) {
            return opitions.context.getResources().getString(R.string.sleep_level3);
        } else if (totalMinutes >= 480 && totalMinutes < 600) {
            return opitions.context.getResources().getString(R.string.sleep_level4);
        } else if (totalMinutes >= 600 && totalMinutes < 720) {
            return opitions.context.getResources().getString(R.string.sleep_level5);
        } else {
            return opitions.context.getResources().getString(R.string.sleep_level6);
        }
    }

    /**
     * 计算目标睡眠完成百分比
     *
     * @param opitions
     * @return
     */
    private String calculateCompletion(ViewModelOpitionsDay opitions) {
        // Integer percentage, truncated: 420 against a goal of 480 gives 87%, and sleeping past
        // the goal gives more than 100%. A goal of 0 returns 0% instead of dividing.
        int now = opitions.totalSleepTime[0] * 60 + opitions.totalSleepTime[1];
        int goal = BusinessHelper.getInstance().getLoginBusinessComponentService().getUserSleepGoal();
        if (goal == 0) {
            return "0%";
        } else {
            return (now * 100 / goal) + "%";
        }
    }

    /**
     * 与前一天相比
     *
     * @param currentWakeUpTime 当前醒来次数
     * @param lastWakeupCount   前一天醒来次数
     * @return 返回两个值 一个是百分比 一个是该百分比是不是正数
     * ------------------------------------------百分比------正负）
     * 如果两次都是0，则返回：-%
     * 如果前一天是0，当前是有值，则返回：+100%
     * 如果当前是0，前一天是有值，则返回-100%
     * 如果当前的大于前一天的，则返回的是：+50%
     * 如果当前的小于前一天的，则返回的是：-50%
     */
    public String[] consumePercent(int currentWakeUpTime, int lastWakeupCount) {
        //如果两次都是0，则返回：-%
        if (currentWakeUpTime == 0 && lastWakeupCount == 0) {
            return new String[]{"-%", "-1"};
        }
        //如果前一天是0，当前是有值，则返回：+100%
        if (lastWakeupCount == 0) {
            return new String[]{"+" + 100 + "%", "1"};
        }
        //得到百分比，如果是负数加负号，如果是0返回：-%
        int wakeupPercent = (int) ((((float) currentWakeUpTime / lastWakeupCount) - 1) * 100);
        if (wakeupPercent > 0) {
            return new String[]{"+" + wakeupPercent + "%", "1"};
        } else if (wakeupPercent == 0) {
            return new String[]{"-%", "-1"};
        } else {
            return new String[]{wakeupPercent + "%", "0"};
        }
    }

    public String calculateTime(Context context, float totalSleep) {
        // Takes hours as a float: 7.5 becomes 450 minutes and reads as 7 and 30 between the
        // localized total, hour and minute strings.
        float totalMinutes = totalSleep * 60;
        return context.getResources().getString(R.string.sleep_total) + (int) (totalMinutes / 60) + context.getResources().getString(R.string.sleep_hour) + (int) (totalMinutes % 60) + context.getResources().getString(R.string.sleep_min);
    }

    private boolean isLogin() {
        // A user counts as logged in whenever the login service does not report a visitor.
        return !BusinessHelper.getInstance().getLoginBusinessComponentService().isVisitor();
    }

    /**
     * Fills the stacked bar chart for a week or month and keeps the year, month and record list
     * the caller needs afterwards. invoke must run before the getters, which otherwise return 0
     * and null.
     */
    private class DrawTheGraph {
        private int year;
        private int month;
        private int type;
        private List<WeekSleepDataModel> weekSleepDataLists;
        private ViewModelOpitionsWeekAndMonth opitions;

        public DrawTheGraph(int flag, ViewModelOpitionsWeekAndMonth opitions) {
            this.type = flag;
            this.opitions = opitions;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public List<WeekSleepDataModel> getWeekSleepDataLists() {
            return weekSleepDataLists;
        }

        public DrawTheGraph invoke() {
            if (opitions.context == null)
                return null;
            PmpdBargrapView mBargrapView = opitions.pmpdBargrapView;
            YAxis yAxis = mBargrapView.getYAxis();

            // The Y maximum is 1.5 times maxSleepTime, 12 when that is 0, and never below 4: 9.0
            // gives 13, and 2.0 gives 3, which is raised to 4.
            int axisMaxValue = opitions.maxSleepTime == 0.0f ? 12 : (int) (opitions.maxSleepTime * 1.5);
            mBargrapView.setTargetValue(opitions.sleepGoal);
            mBargrapView.setPositionInterface(new PmpdBargrapView.PositionCallback() {
                @Override
                public void getPosition(int position) {
                    Log.d("getPosition ", "=" + position);
                }
            });

            yAxis.setMaxValue(axisMaxValue < 4 ? 4 : axisMaxValue);
            XAxis xAxis = mBargrapView.getXAxis();

            // Year and month come from formatting currentItemFirstDay, in seconds, as text and
            // parsing the result back to int.
            year = Integer.parseInt(MyDateUtils.StringToTime("" + opitions.currentItemFirstDay.getTime() / 1000, "yyyy"));
            month = Integer.parseInt(MyDateUtils.StringToTime("" + opitions.currentItemFirstDay.getTime() / 1000, "MM"));
            if (type == 2) {//月视图按当前月份的天数调整X轴
                xAxis.setMaxValue(TimeSetUtils.SituationOfTheDayOverAYear(year, month)[1]);
            }
            // Record i fills bar mData.get(i), so the list from mallocData must hold at least as
            // many ColorBarData items as there are records.
            List mData = mBargrapView.mallocData();

            Log.d("SleepDataImpl ", year + "年" + month + "月,这个月有" + TimeSetUtils.SituationOfTheDayOverAYear(year, month)[1] + "天");
            Log.d("SleepDataImpl size=", "" + opitions.weekAndMonthSleepDataLists.size());
            Log.d("SleepDataIm mData.size=", "" + mData.size());
            weekSleepDataLists = opitions.weekAndMonthSleepDataLists;

            int size = opitions.weekAndMonthSleepDataLists.size();
            for (int i = 0; i < size; i++) {
                ColorBarData data = (ColorBarData) mData.get(i);
                // Segments are fractions of getAllSleep. When light sleep is zero, the values run
                // deep, light, sleep with colours 3, 1, 2; otherwise they run deep, sleep, light
                // with colours 3, 2, 1. Either way colour 1 stays on light and colour 2 on sleep.
                float deepPercent = weekSleepDataLists.get(i).getDeepSleep() / weekSleepDataLists.get(i).getAllSleep();
                float sleepPercent = weekSleepDataLists.get(i).getSleep() / weekSleepDataLists.get(i).getAllSleep();
                float lightSleepPercent = weekSleepDataLists.get(i).getLightSleep() / weekSleepDataLists.get(i).getAllSleep();
                if (lightSleepPercent == 0.0f) {
                    data.setValues(new float[]{deepPercent, (lightSleepPercent), sleepPercent});
                    data.setColors(new int[]{ContextCompat.getColor(opitions.context, R.color.pmpd_sleep_view_color3),
                            ContextCompat.getColor(opitions.context, R.color.pmpd_sleep_view_color1),
                            ContextCompat.getColor(opitions.context, R.color.pmpd_sleep_view_color2)});
                } else {
                    data.setValues(new float[]{deepPercent, sleepPercent, (lightSleepPercent)});
                    data.setColors(new int[]{ContextCompat.getColor(opitions.context, R.color.pmpd_sleep_view_color3),
                            ContextCompat.getColor(opitions.context, R.color.pmpd_sleep_view_color2),
                            ContextCompat.getColor(opitions.context, R.color.pmpd_sleep_view_color1)});
                }
                data.setPointX(i);
                // The bar height is total sleep in hours, labelled with its date and a total-time
                // tip from calculateTime.
                data.setPointY(weekSleepDataLists.get(i).getAllSleep());
                data.setTime(MyDateUtils.StringToTime("" + weekSleepDataLists.get(i).getDate() / 1000, "MM" + opitions.context.getResources().getString(R.string.sleep_month_format)
                        + "dd" + opitions.context.getResources().getString(R.string.picker_day)));
                data.setTip(calculateTime(opitions.context, weekSleepDataLists.get(i).getAllSleep()));
            }
            // Kept as currentLists so a later comparison call can average the current period
            // against lastLists.
            currentLists = weekSleepDataLists;
            mBargrapView.setBarData(mData);
            mBargrapView.invalidate();
            return this;
        }
    }

    /**
     * Source-retention annotation with no elements, discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FLAG {}
}
