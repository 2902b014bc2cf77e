/*
 * Builds sleep summaries from watch records stored in the local database. For each requested day
 * it loads that day's records and the previous day's, puts the previous day first, and hands the
 * merged list to a shared sleep component. The component returns tree nodes, which are condensed
 * into per-day totals. getBarDatas turns a run of days into one colour bar per day, and getPer and
 * getOverTarget reduce such a bar list to averages and a count. The methods that use the shared
 * component are synchronized on the helper, so those calls run one at a time.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.smart.sleepdatacompent.SleepDataComponent2;
import com.smart.sleepdatacompent.bean.SleepBeanCompat;
import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.smartui.baseView.smartChart.chartValue.ColorBarData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;
import pmpd.lenovo.utils.DataCompatUtil;

public class SleepWatchHelper {
    private static final String TAG = "SleepWatchHelper";
    /**
     * One instance per helper, reused by every query. It is reached only through the synchronized
     * methods.
     */
    private SleepDataComponent2 mSleepDataComponent2 = new SleepDataComponent2();

    /**
     * Returns the means of values[0], values[1] and values[2], taken only over bars whose sum is
     * positive, so empty days do not pull the averages down. For example, bars [1,2,3], [0,0,0]
     * and [3,4,5] give {2,3,4}.
     */
    public float[] getPer(List<ColorBarData> colorBarDatas) {
        float[] per = new float[3];
        int count = 0;
        float deep = 0;
        float low = 0;
        float light = 0;
        for (int i = 0; i < colorBarDatas.size(); i++) {
            if (colorBarDatas.get(i).getValuesSum() > 0) {
                count++;
                low += colorBarDatas.get(i).getValues()[0];
                deep += colorBarDatas.get(i).getValues()[1];
                light += colorBarDatas.get(i).getValues()[2];
            }
        }
        // When no bar has data, dividing by 1 returns all zeros instead of NaN.
        if (count == 0) {
            count = 1;
        }
        per[0] = low / count;
        per[1] = deep / count;
        per[2] = light / count;
        return per;
    }

    public int getOverTarget(int target, List<ColorBarData> colorBarDatas) {
        int count = 0;
        for (int i = 0; i < colorBarDatas.size(); i++) {
            // Compares the bar's sleep sum, not getValuesSum. A bar exactly at the target is
            // counted.
            if (colorBarDatas.get(i).getSleepValuesSum() >= target) {
                count++;
            }
        }
        return count;
    }

    public synchronized List<ColorBarData> getBarDatas(Context context, Date[] monthDate) {
        return getMonthBarData(context, monthDate);
    }

    private synchronized List<ColorBarData> getMonthBarData(Context context, Date[] monthDate) {
        List<ColorBarData> colorBarDatas = new ArrayList<>();
        for (int i = 0; i < monthDate.length; i++) {
            // Cloned because setDate below changes the object, and the caller's array must keep
            // its dates.
            Date date = (Date) monthDate[i].clone();
            List<DbWatchBean> nowList = DbManager.getInstance(context).getDbWatchBean(WatchHelper.ID, date, 1);
            // java.util.Date turns day 0 into the last day of the previous month, so the 1st steps
            // back across the month boundary.
            date.setDate(date.getDate() - 1);
            List<DbWatchBean> preList = DbManager.getInstance(context).getDbWatchBean(WatchHelper.ID, date, 1);
            List<DbWatchBean> list = new ArrayList<>();
            list.addAll(preList);
            list.addAll(nowList);
            // The unshifted date tells the component which day the result belongs to.
            List<SleepTreeBeanCompat> sleepTreeBeanCompats = mSleepDataComponent2.updateData(context, DataCompatUtil.adapterWatchBeanCompat(list), monthDate[i]);
            SleepBeanCompat sleepBeanCompat = new SleepBeanCompat(sleepTreeBeanCompats, 0);
            ColorBarData colorBarData = new ColorBarData();
            // Bar height is total sleep plus light sleep, while the tip below shows only values[0]
            // + values[1].
            colorBarData.setmPointY(sleepBeanCompat.getmAllSleep() + sleepBeanCompat.getLightSleep());
            colorBarData.setmPointX(i);
            float[] values = new float[]{sleepBeanCompat.getmSleep(), sleepBeanCompat.getmDeepSleep(), sleepBeanCompat.getLightSleep()};
            colorBarData.setValues(values);
            colorBarData.setColors(getDefaultColor());
            // For example, 7.5 becomes "7h30m".
            colorBarData.setTip(getTimeTest(values[0] + values[1]));
            // getMonth counts from zero, hence the +1. The label reads month 月 day 日.
            colorBarData.setTime((monthDate[i].getMonth() + 1) + "月" + monthDate[i].getDate() + "日");
            colorBarDatas.add(colorBarData);
            Log.w(TAG, "getMonthBarData::" + colorBarData.getmPointY() + "  or " + (monthDate[i].getMonth() + 1) + "  or  " + monthDate[i].getDate() );
        }

        return colorBarDatas;
    }

    private String getTimeTest(float v){
        // Both parts are truncated, so 7.99 gives 7h59m rather than 8h0m.
        int hour= (int) v;
        int min= (int) ((v-hour)*60);
        StringBuffer buffer=new StringBuffer();
        return buffer.append(hour).append("h").append(min).append("m").toString();
    }

    private int[] getDefaultColor() {
        // One colour per value slot, in the same order as the values array built above.
        return new int[]{Color.parseColor("#FDDF9C"), Color.parseColor("#F8B700"), Color.parseColor("#FF8800")};
    }

    /**
     * 获取某天的睡眠数据列表
     *
     * @param context
     * @param date
     */
    public synchronized List<SleepTreeBeanCompat> getSleeTreeView(Context context, Date date) {
        // The same two-day merge as in getMonthBarData, but for a single date. The clone leaves
        // the caller's date unchanged.
        Date td = (Date) date.clone();
        List<DbWatchBean> nowList = DbManager.getInstance(context).getDbWatchBean(WatchHelper.ID, td, 1);
        td.setDate(td.getDate() - 1);

        List<DbWatchBean> preList = DbManager.getInstance(context).getDbWatchBean(WatchHelper.ID, td, 1);
        List<DbWatchBean> list = new ArrayList<>();
        list.addAll(preList);
        list.addAll(nowList);
        return mSleepDataComponent2.updateData(context, DataCompatUtil.adapterWatchBeanCompat(list), (Date) date.clone());
    }

    public synchronized float getSleepTime(Context context, Date date) {
        // Returns only the total-sleep figure of the condensed result.
        List<SleepTreeBeanCompat> compats = getSleeTreeView(context, date);
        SleepBeanCompat sleepBeanCompat = new SleepBeanCompat(compats, 0);
        return sleepBeanCompat.getmAllSleep();
    }
}
