/*
 * Builds the chart values for the step analysis screens from step records stored in the database.
 * It produces hourly line points for one day, one bar per day for a range of dates, and arrays of
 * ratios, calories and distances derived from these. The records for a date come from DbManager
 * under WatchHelper.ID, and dealDbWatchBean adds them into 24 hour buckets plus one trailing empty
 * point. The CheckSum variants compare today's database total with a device count stored through
 * SPUtils under a key made from today's date string and the device MAC. When that stored count is
 * larger, they use it as the daily total or add the difference to one hour.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.util.Log;

import com.smart.sleepdatacompent.SimpleDateUtils;
import com.smart.smartble.DeviceMessage;
import com.smart.smartui.baseView.smartChart.chartValue.BarData;
import com.smart.smartui.baseView.smartChart.chartValue.LineData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.utils.BigDecimalUtil;
import pmpd.lenovo.utils.DateHelper;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.Steps2CalorieDistanceHelper;

/**
 * 获取用于本地展示数据
 * 手环与db的数据整合
 */
public class StepWatchHelper {
    /**
     * Log tag used by getSumStep.
     */
    private static final String TAG = "StepWatchHelper";
    /**
     * Largest hourly total found by the latest dealDbWatchBean call; it is reset there before each
     * scan.
     */
    private int mMax = 0;
    /**
     * Number of hourly buckets in one day's line data.
     */
    private static final int SIZE = 24;

    /**
     * Buckets records by the hour of their timestamp, taken in the default time zone. For example,
     * records at 08:10 with 120 steps and at 08:50 with 30 steps give point 8 a Y of 150.
     */
    private List<LineData> dealDbWatchBean(List<DbWatchBean> been) {
        List<LineData> mList = new ArrayList<>();
        // A point is made for every hour first, so hours without records still appear, with Y 0.
        for (int i = 0; i < SIZE; i++) {
            LineData lineData = new LineData();
            lineData.setmPointX(i);
            mList.add(lineData);
        }
        int[] data = new int[SIZE];
        for (DbWatchBean watchBean : been) {
            Date date = new Date(watchBean.getTime());
            // getHours returns 0 to 23, so the index always fits the array.
            data[date.getHours()] = data[date.getHours()] + watchBean.getValue();
        }
        mMax = 0;
        for (int i = 0; i < mList.size(); i++) {
            mMax = mMax > data[i] ? mMax : data[i];
            LineData lineData = mList.get(i);
            lineData.setmPointY(data[i]);
            // Zero-pads the hour labels: i = 9 gives "09:00-10:00", and i = 23 gives
            // "23:00-24:00".
            String startTime = i < 10 ? "0" + i : String.valueOf(i);
            String endTime = (i + 1) < 10 ? "0" + (i + 1) : String.valueOf(i + 1);
            startTime += ":00";
            endTime += ":00";
            lineData.setTip(SmartApplication.getContext().getString(R.string.walk) + data[i] + SmartApplication.getContext().getString(R.string.steps));
            lineData.setTime(startTime + "-" + endTime);
        }
        // 补充一个虚拟数据
        LineData lineData = new LineData();
        // The extra point at X 24 gets no Y, tip or time. Callers that want only the 24 hours drop
        // it or skip the last index.
        lineData.setmPointX(24);
        mList.add(lineData);
        return mList;
    }

    /**
     * Returns the hourly points from the database alone, with no correction from the device count.
     */
    public List<LineData> getLineData(Date date) {
        List<DbWatchBean> been = getDbWatchData(date);
        return dealDbWatchBean(been);
    }

    /**
     * Example: the database total is 5000 and the stored device count is 5300, so hour point h
     * gains 300. Here h is the hour of the passed date itself, so a date truncated to midnight
     * puts the difference into hour 0.
     */
    public List<LineData> getLineDataByCheckSum(Date date) {
        List<DbWatchBean> been = getDbWatchData(date);
        List<LineData> lineData = dealDbWatchBean(been);
        int sum = getSumStep(date);
        // Uses the same key format as checkoutWatchSum: today's date string followed by the
        // connected device's MAC.
        String macAddress = DateHelper.getDateString(new Date(), "MM:DD") + DeviceMessage.getInstance().getDeviceMac();
        int watchSum = SPUtils.getInt(SmartApplication.getContext(), macAddress, 0);
        // Adds the difference only when the date is the same day as now and the stored count
        // exceeds the database total.
        if (watchSum > sum && DateHelper.compareDate(date, new Date()) == 0) {
            int hour = date.getHours();
            // The hour is at most 23 and the list holds 25 points, so this check passes.
            if (hour < lineData.size()) {
                LineData data = lineData.get(hour);
                data.setmPointY((data.getmPointY() + watchSum - sum));
                String startTime = hour < 10 ? "0" + hour : String.valueOf(hour);
                String endTime = (hour + 1) < 10 ? "0" + (hour + 1) : String.valueOf(hour + 1);
                startTime += ":00";
                endTime += ":00";
                // The tip and time label are rebuilt because Y has changed.
                data.setTip(SmartApplication.getContext().getString(R.string.walk) + (int) data.getmPointY() + SmartApplication.getContext().getString(R.string.steps));
                data.setTime(startTime + "-" + endTime);
            }
        }
        return lineData;
    }

    /**
     * Loads a date's stored records from the DbManager singleton under WatchHelper.ID.
     */
    private List<DbWatchBean> getDbWatchData(Date date) {
        DbManager mDbManager = DbManager.getInstance(SmartApplication.getContext());
        return mDbManager.getDbWatchBean(WatchHelper.ID, date, 0);
    }

    /**
     * Adds up the record values for a date and logs each value with its timestamp as a warning.
     */
    public int getSumStep(Date date) {
        List<DbWatchBean> been = getDbWatchData(date);
        int sum = 0;
        for (int i = 0; i < been.size(); i++) {
            Log.w(TAG, "getSumStep::" + been.get(i).getValue() + "  or  " + SimpleDateUtils.getYMDHMString(new Date(been.get(i).getTime())));
            sum += been.get(i).getValue();
        }
        return sum;
    }

    public int getSumStepByCheckSum(Date date) {
        int sum = getSumStep(date);
        return checkoutWatchSum(date, sum);
    }

    /**
     * For today only, returns the larger of sum and the stored device count, which defaults to 0
     * when none is stored. For example, sum 4000 with 4500 stored returns 4500, and with 3000
     * stored returns 4000. Other dates return sum unchanged.
     */
    private int checkoutWatchSum(Date date, int sum) {
        if (DateHelper.compareDate(date, new Date()) == 0) {
            String watchMacAddress = DateHelper.getDateString(new Date(), "MM:DD") + DeviceMessage.getInstance().getDeviceMac();
            int watchSum = SPUtils.getInt(SmartApplication.getContext(), watchMacAddress, 0);
            if (sum < watchSum) {
                sum = watchSum;
            }
        }
        return sum;
    }

    /**
     * Adds Y over every point in the list, including a trailing point if the list still has one.
     */
    public float getSumLineData(List<LineData> lineDatas) {
        float sum = 0;
        for (int i = 0; i < lineDatas.size(); i++) {
            sum += lineDatas.get(i).getmPointY();
        }
        return sum;
    }

    public float getSumBarData(List<BarData> barDatas) {
        float sum = 0;
        for (int i = 0; i < barDatas.size(); i++) {
            sum += barDatas.get(i).getmPointY();
        }
        return sum;
    }

    /**
     * Makes one bar per date, with X as the index in d. Y is the day's database total, raised to
     * the device count when the date is today.
     */
    public List<BarData> getBarDateByCheckoutSum(Date[] d) {
        List<BarData> barDatas = new ArrayList<>();
        for (int i = 0; i < d.length; i++) {

            DbManager mDbManager = DbManager.getInstance(SmartApplication.getContext());
            List<DbWatchBean> been = mDbManager.getDbWatchBean(WatchHelper.ID, d[i], 0);
            BarData data = new BarData();
            data.setmPointX(i);
            int sum = getSumDbWatchBean(been);
            data.setmPointY(checkoutWatchSum(d[i], sum));
            String tip = SmartApplication.getContext().getString(R.string.walk) + (int) data.getmPointY() + SmartApplication.getContext().getString(R.string.steps);
            data.setTip(tip);
            // getMonth is zero-based and the addition runs before the string concatenation, so
            // March 5 gives "3月5日".
            String date = d[i].getMonth() + 1 + "月" + d[i].getDate() + "日";
            data.setTime(date);
            barDatas.add(data);
        }
        return barDatas;
    }

    /**
     * Same as getBarDateByCheckoutSum, but without the device-count correction.
     */
    public List<BarData> getBarDate(Date[] d) {
        List<BarData> barDatas = new ArrayList<>();
        for (int i = 0; i < d.length; i++) {

            DbManager mDbManager = DbManager.getInstance(SmartApplication.getContext());
            List<DbWatchBean> been = mDbManager.getDbWatchBean(WatchHelper.ID, d[i], 0);
            BarData data = new BarData();
            data.setmPointX(i);
            data.setmPointY(getSumDbWatchBean(been));
            String tip = SmartApplication.getContext().getString(R.string.walk) + (int) data.getmPointY() + SmartApplication.getContext().getString(R.string.steps);
            data.setTip(tip);
            String date = d[i].getMonth() + 1 + "月" + d[i].getDate() + "日";
            data.setTime(date);
            barDatas.add(data);
        }
        return barDatas;
    }

    private int getSumDbWatchBean(List<DbWatchBean> been) {
        int sum = 0;
        for (int i = 0; i < been.size(); i++) {
            sum += been.get(i).getValue();
        }
        return sum;
    }

    /**
     * Divides the total of all bars by the number of bars above 10 steps, using integer division.
     * Bars 3000, 5 and 6000 give 9005 / 2 = 4502. When no bar is above 10, it returns 0.
     */
    public int getPerStep(List<BarData> barDatas) {
        int sum = 0;
        int activeBarCount = 0;
        for (int i = 0; i < barDatas.size(); i++) {
            sum += barDatas.get(i).getmPointY();
            if (barDatas.get(i).getmPointY() > 10)
                activeBarCount++;
        }
        return activeBarCount == 0 ? 0 : sum / activeBarCount;
    }

    /**
     * Divides each hour's corrected steps by the larger of the busiest hour and stepGoals. For
     * example, a busiest hour of 1200 with a goal of 1000 divides every hour by 1200, so no value
     * exceeds 1.
     */
    public float[] getStepPercentageByCheckSum(Date currentTime, int stepGoals) {
        List<LineData> lineDatas = getLineDataByCheckSum(currentTime);
        float max = getMax(lineDatas);
        max = max > stepGoals ? max : stepGoals;

        // Size minus one drops the trailing point at X 24, leaving 24 hourly ratios.
        float[] percentage = new float[lineDatas.size() - 1];
        for (int i = 0; i < lineDatas.size() - 1; i++) {
            percentage[i] = lineDatas.get(i).getmPointY() / max;
        }
        return percentage;
    }

    private float getMax(List<LineData> lineDatas) {
        float max = 0;
        for (LineData data : lineDatas) {
            if (data.getmPointY() > max) {
                max = data.getmPointY();
            }
        }
        return max;
    }

    /**
     * For exactly seven dates, each entry is that day's database total divided by stepGoal; 7500
     * steps against 10000 gives 0.75. Any other length returns seven zeros, and no device
     * correction is applied.
     */
    public float[] getStepPercentage(Date[] d, int stepGoal) {
        float[] last;
        if (d.length != 7) {
            last = new float[7];
        } else {
            last = new float[d.length];
            for (int i = 0; i < d.length; i++) {
                int sum = getSumStep(d[i]);
                float per = (float) sum / stepGoal;
                last[i] = per;
            }

        }
        return last;
    }

    /**
     * Returns 24 hourly step values with the device correction; the trailing point is removed so
     * the list fits the array exactly.
     */
    public float[] getStepByCheckSum(Date currentTime) {
        List<LineData> lineData = getLineDataByCheckSum(currentTime);
        if (lineData.size() == 25) {
            lineData.remove(lineData.size() - 1);
        }
        float[] data = new float[24];
        for (int i = 0; i < lineData.size(); i++) {
            data[i] = lineData.get(i).getmPointY();
        }
        return data;
    }

    /**
     * For exactly seven dates, returns each day's total, corrected by the device count when the
     * day is today; any other length returns seven zeros. stepGoal is not read.
     */
    public int[] getStepByCheckSum(Date[] d, int stepGoal) {
        int[] last;
        if (d.length != 7) {
            last = new int[7];
        } else {
            last = new int[d.length];
            for (int i = 0; i < d.length; i++) {
                int sum = getSumStep(d[i]);
                sum = checkoutWatchSum(d[i], sum);
                last[i] = sum;
            }
        }
        return last;
    }

    /**
     * Daily distances from the corrected step totals, divided by 1000 to match the km values shown
     * in tips. Any length other than seven returns seven zeros.
     */
    public float[] getStepDistanceByCheckSum(Date[] d) {
        float[] last;
        if (d.length != 7) {
            last = new float[7];
        } else {
            last = new float[d.length];
            for (int i = 0; i < d.length; i++) {
                int sum = getSumStep(d[i]);
                float distance = Steps2CalorieDistanceHelper.getDistanceFromSteps(checkoutWatchSum(d[i], sum)) / 1000f;
                last[i] = distance;
            }
        }
        return last;
    }

    /**
     * Replaces each hour's steps with calories, truncating Y to an int first. The X 24 point is
     * converted too, but its tip is left unset.
     */
    public List<LineData> getCalLineData(Date date) {
        List<LineData> lineDatas = getLineData(date);
        for (LineData lineData : lineDatas) {
            lineData.setmPointY(Steps2CalorieDistanceHelper.getCalFromSteps((int) lineData.getmPointY()));
            if (lineData.getmPointX() != SIZE) {
                String tip = SmartApplication.getContext().getString(R.string.health_data_consume) + (int) lineData.getmPointY() + SmartApplication.getContext().getString(R.string.kCal);
                lineData.setTip(tip);
            }
        }
        return lineDatas;
    }

    /**
     * Same conversion on the corrected hourly data; here the last index is skipped rather than
     * tested by X.
     */
    public List<LineData> getCalLineDataByCheckSum(Date date) {
        List<LineData> lineDatas = getLineDataByCheckSum(date);
        for (int i = 0; i < lineDatas.size(); i++) {
            LineData lineData = lineDatas.get(i);
            if (i != lineDatas.size() - 1) {
                lineData.setmPointY(Steps2CalorieDistanceHelper.getCalFromSteps((int) lineData.getmPointY()));
                String tip = SmartApplication.getContext().getString(R.string.health_data_consume) + (int) lineData.getmPointY() + SmartApplication.getContext().getString(R.string.kCal);
                lineData.setTip(tip);
            }
        }
        return lineDatas;
    }

    /**
     * Converts each corrected hour to distance divided by 1000, and the tip shows one decimal
     * place.
     */
    public List<LineData> getDistanceLineDataByCheckSum(Date date) {
        List<LineData> lineDatas = getLineDataByCheckSum(date);
        for (int i = 0; i < lineDatas.size(); i++) {
            LineData lineData = lineDatas.get(i);
            if (i != lineDatas.size() - 1) {
                lineData.setmPointY(Steps2CalorieDistanceHelper.getDistanceFromSteps((int) lineData.getmPointY()) / 1000f);
                String tip = SmartApplication.getContext().getString(R.string.health_data_distance) + BigDecimalUtil.getScaleOne(lineData.getmPointY()) + SmartApplication.getContext().getString(R.string.km);
                lineData.setTip(tip);
            }
        }
        return lineDatas;
    }

    /**
     * Converts each corrected daily total to calories and rewrites the tip in kCal.
     */
    public List<BarData> getCalBarDataByCheckSum(Date[] dates) {
        List<BarData> barDates = getBarDateByCheckoutSum(dates);
        for (BarData lineData : barDates) {
            lineData.setmPointY(Steps2CalorieDistanceHelper.getCalFromSteps((int) lineData.getmPointY()));
            String tip = SmartApplication.getContext().getString(R.string.health_data_consume) + (int) lineData.getmPointY() + SmartApplication.getContext().getString(R.string.kCal);
            lineData.setTip(tip);
        }
        return barDates;
    }

    /**
     * Turns the corrected daily bars into distances divided by 1000, with tips to one decimal in
     * km.
     */
    public List<BarData> getDistanceLineDataByCheckSum(Date[] dates) {
        List<BarData> barDates = getBarDateByCheckoutSum(dates);
        for (BarData lineData : barDates) {
            lineData.setmPointY(Steps2CalorieDistanceHelper.getDistanceFromSteps((int) lineData.getmPointY()) / 1000f);
            String tip = SmartApplication.getContext().getString(R.string.health_data_distance) + BigDecimalUtil.getScaleOne(lineData.getmPointY()) + SmartApplication.getContext().getString(R.string.km);
            lineData.setTip(tip);
        }
        return barDates;
    }
}
