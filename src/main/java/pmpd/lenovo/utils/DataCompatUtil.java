/*
 * Converts data read from the database, or produced by the sleep component, into the bean types
 * the UI views draw. Watch records for a given day are joined with the previous day's records.
 * Sleep segments are either copied field by field or turned into SleepTreeBeans, with the numeric
 * mode mapped to a SleepStatus. Every method is static and returns a new list without changing its
 * input.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.util.Log;

import com.smart.sleepdatacompent.bean.SleepTreeBeanCompat;
import com.smart.sleepdatacompent.bean.WatchBeanCompat;
import com.smart.smartui.baseView.sleep.SleepData;
import com.smart.smartui.baseView.smartMain.sleep.SleepStatus;
import com.smart.smartui.baseView.smartMain.sleep.SleepTreeBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;

public class DataCompatUtil {
    private static final String TAG = "DataCompatUtil";

    public static List<WatchBeanCompat> adapterWatchBeanCompat(Context context, Date date) {

        // The date is cloned so that moving it back one day below does not change the caller's
        // Date.
        Date beginDate = (Date) date.clone();

        // Reads one day of watch records starting at the given date.
        List<DbWatchBean> bodyData = DbManager.getInstance(context).getDbWatchBean(WatchHelper.ID, beginDate, 1);

        // Date.setDate normalizes values out of range. For example, day 1 minus 1 becomes 0, which
        // rolls back to the last day of the previous month.
        beginDate.setDate(beginDate.getDate() - 1);
        List<DbWatchBean> oldBodyData = DbManager.getInstance(context).getDbWatchBean(WatchHelper.ID, beginDate, 1);

        List<DbWatchBean> allData = new ArrayList<>();
        // The previous day's records come first, so the result runs from yesterday into today.
        allData.addAll(oldBodyData);
        allData.addAll(bodyData);
        // This log line runs the whole conversion once extra, only to print its size.
        Log.w(TAG, "Run------> adapterWatchBeanCompat + " + allData.size() + "  o r  " + adapterWatchBeanCompat(allData).size());

        return adapterWatchBeanCompat(allData);
    }

    /**
     * Each DbWatchBean becomes a WatchBeanCompat whose time comes from getTime() and whose three
     * value slots are all getValue(). Any entry whose getDataType() is 2 is dropped.
     */
    public static List<WatchBeanCompat> adapterWatchBeanCompat(List<DbWatchBean> sleep) {
        List<WatchBeanCompat> been = new ArrayList<>();

        for (DbWatchBean dbBody : sleep) {
            WatchBeanCompat body = new WatchBeanCompat(new Date(dbBody.getTime()), dbBody.getValue(), dbBody.getValue(), 0, dbBody.getValue(), 0, 3);
            if (2 != body.getDataType()) {
                been.add(body);
            }
        }

        return been;
    }

    /**
     * Copies hour, start, end and mode one-to-one, in the same order. The mode is passed through
     * as the type without mapping.
     */
    public static List<SleepData> adapterSleepCompat(List<SleepTreeBeanCompat> compats) {
        List<SleepData> sleepDatas = new ArrayList<>();

        int size = compats.size();
        SleepData data;
        SleepTreeBeanCompat beanCompat;
        for (int i = 0; i < size; i++) {
            data = new SleepData();
            beanCompat = compats.get(i);
            data.setHour(beanCompat.getmHour());
            data.setStartDate(beanCompat.getmStartDate());
            data.setEndDate(beanCompat.getmEndDate());
            data.setType(beanCompat.getmMode());
            sleepDatas.add(data);
        }
        Log.w(TAG, "adapterSleepCompat::" + sleepDatas.size() + " or " + compats.size());
        return sleepDatas;
    }

    public static List<SleepTreeBean> adapterSleepTree(List<SleepTreeBeanCompat> sels) {
        List<SleepTreeBean> sleepBeans = new ArrayList<>();

        SleepStatus sle;
        for (int i = 0; i < sels.size(); i++) {
            SleepTreeBean bean0 = new SleepTreeBean();

            SleepTreeBeanCompat bean = sels.get(i);

            bean0.setHour(bean.getmHour());
            // Mode 3 maps to DEEP_SLEEP and 2 to LOW_SLEEP. Every other mode, including unexpected
            // values, maps to LIGHT.
            if (bean.getmMode() == 3) {
                sle = SleepStatus.DEEP_SLEEP;
            }else if (bean.getmMode() == 2) {
                sle = SleepStatus.LOW_SLEEP;
            }else {
                 sle = SleepStatus.LIGHT;
            }
            bean0.setStartDate(bean.getmStartDate());
            bean0.setEndDate(bean.getmEndDate());
            bean0.setSleepStatus(sle);
            sleepBeans.add(bean0);
        }

        return sleepBeans;
    }

}
