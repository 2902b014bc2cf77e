/*
 * Moves watch records from the old table into the new one, one calendar day per step, from the
 * first old record up to today. Progress is kept in SharedPreferences so an interrupted run can
 * resume. Each step recurses into the next day, so the call depth grows with the number of days
 * covered. SHIFT_FINISH becomes true when nothing is left or today has been reached.
 */
package pmpd.lenovo.utils;

import android.util.Log;

import java.util.Date;
import java.util.List;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.db.DbManager;
import pmpd.lenovo.db.WatchHelper;

public class DataShiftUtils {
    private static final String TAG = "DataShiftUtils";
    /**
     * The midnight, in milliseconds, of the day currently being migrated. It is shared between
     * onDataShift and upOneDayData.
     */
    private static long mOldTime;
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, one day.
     */
    private static final long ONE_DAY = 1000 * 60 * 60 * 24;

    /**
     * Work happens only when isShifting is false. Passing true returns at once.
     */
    public static void onDataShift(boolean isShifting) {
        /*
        默认false，未开始迁移
        需要判断是否存在 old_body 如果存在就开始迁移，不然就结束。
         */
        if (!isShifting) {
            int sum = DbManager.getInstance(SmartApplication.getContext()).getOldDataSum(WatchHelper.ID);
            if (sum <= 0) {
                Log.d(TAG, "SUM -> 没更多数据");
                SPUtils.putBoolean(SmartApplication.getContext(), Constant.SHIFT_FINISH, true);
            } else {
                // The time of the first old record, truncated below to local midnight so each step
                // covers a whole day.
                mOldTime = DbManager.getInstance(SmartApplication.getContext()).getOldFirstDbWatchBean(WatchHelper.ID, new Date()).getTime();

                Date date = new Date(mOldTime);
                date.setHours(0);
                date.setMinutes(0);
                date.setSeconds(0);

                mOldTime = date.getTime();

                long time = SPUtils.getLong(SmartApplication.getContext(), Constant.OLD_TIME, 1463760000000L);
                // Resumes at the later of the saved progress and the first record's day, so days
                // already moved are not inserted again.
                mOldTime = mOldTime < time ? time : mOldTime;

                upOneDayData(mOldTime);
            }
        }
    }

    /**
     *
     * @param time 要迁移的那一天零点的毫秒值
     */
    private static void upOneDayData(long time) {
        Log.d(TAG, "Time --------> " + time);
        List<DbWatchBean> list = DbManager.getInstance(SmartApplication.getContext()).getOldDbWatchBean(WatchHelper.ID, time);
        int size = list.size();
        Log.d(TAG, "Size --------> " + size);


        if (0 != size) {
            boolean isSuc = DbManager.getInstance(SmartApplication.getContext()).insertOld2NewDbWatchBean(list);
            // If the insert fails, nothing is saved and the recursion stops without setting
            // SHIFT_FINISH. The next onDataShift call retries that day.
            if (isSuc) {
                //比较时间，如果time小于今天就让他+24 小时，然后存储到SP里面下次做为参数循环
                long current = TimeLinkUtils.getCurrentZeroTime();
                // The loop continues while the day is at least one day before today's midnight.
                // For example, with time = yesterday's midnight the difference is exactly ONE_DAY,
                // so today is also processed, and then the loop stops.
                if ((current - time) >= ONE_DAY) {
                    mOldTime = time + ONE_DAY;
                    SPUtils.putLong(SmartApplication.getContext(), Constant.OLD_TIME, mOldTime);
                    upOneDayData(mOldTime);
                } else {
                    SPUtils.putBoolean(SmartApplication.getContext(), Constant.SHIFT_FINISH, true);
                }
            }
        } else {
            //比较时间，如果time小于今天就让他+24 小时，然后存储到SP里面下次做为参数循环
            long current = TimeLinkUtils.getCurrentZeroTime();
            if ((current - time) >= ONE_DAY) {
                mOldTime = time + ONE_DAY;
                // Empty days advance LAST_TIME rather than OLD_TIME, so a restart resumes from the
                // last day that had rows.
                SPUtils.putLong(SmartApplication.getContext(), Constant.LAST_TIME, mOldTime);
                upOneDayData(mOldTime);
            } else {
                Log.d(TAG, "没更多数据");
                SPUtils.putBoolean(SmartApplication.getContext(), Constant.SHIFT_FINISH, true);
            }
        }
    }
}
