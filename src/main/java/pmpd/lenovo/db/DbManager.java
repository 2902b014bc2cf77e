/*
 * A process-wide singleton that passes every call on to one of two helpers: WatchHelper for band
 * records, the user id and UV readings, and PlanDataHelper for plan lists and plans. Both helpers
 * are built once, in the private constructor, on the application context. Call getInstance before
 * getmWatchHelper, because the static helper field is set only by that constructor.
 */
package pmpd.lenovo.db;

import android.content.Context;

import java.util.Date;
import java.util.List;

import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.UvDataBean;
import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;

/** The one entry to the older version's database: band records, user id, UV readings and plans. */
public class DbManager {

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static DbManager sInstance;
    /**
     * Static but assigned in the instance constructor, so it stays null until getInstance has run
     * once.
     */
    private static WatchHelper mWatchHelper;
    private final PlanDataHelper mPlanDataHelper;

    private DbManager(Context context) {
        mWatchHelper = new WatchHelper(context);
        mPlanDataHelper = new PlanDataHelper(context);
    }

    /**
     * Synchronized so two threads cannot build two instances. It keeps the application context,
     * not the caller's, so passing an Activity does not hold that activity alive.
     */
    public static synchronized DbManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DbManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns null if getInstance has not been called yet.
     */
    public static WatchHelper getmWatchHelper() {
        return mWatchHelper;
    }

    public void insertDbWatchBean(List<DbWatchBean> beans) {
        mWatchHelper.insert(beans);
    }

    /**
     * All records of the user, with no day filter, unlike the two overloads below.
     */
    public List<DbWatchBean> getDbWatchBean(String userId) {
        return mWatchHelper.getDbWatchBean(userId);
    }

    /** The user's records of the local day of time (ms). */
    public List<DbWatchBean> getDbWatchBean(String userId, long time) {
        return mWatchHelper.getDbWatchBean(userId, time);
    }

    /** The user's records of the local day of date, of one style (0 step, 1 sleep). */
    public List<DbWatchBean> getDbWatchBean(String userId, Date date, int style) {
        return mWatchHelper.getDbWatchBean(userId, date, style);
    }

    public DbWatchBean getFirstDbWatchBean(String userId) {
        return mWatchHelper.getFirstDbWatchBean(userId);
    }

    public int getDataSum(String userId) {
        return mWatchHelper.getDataSum(userId);
    }

    /**
     * Reads through WatchHelper's old-data queries; insertOld2NewDbWatchBean is the call that
     * writes such rows into the current store.
     */
    public List<DbWatchBean> getOldDbWatchBean(String userId, long time) {
        return mWatchHelper.getOldDbWatchBean(userId, time);
    }

    public DbWatchBean getOldFirstDbWatchBean(String userId, Date date) {
        return mWatchHelper.getOldFirstDbWatchBean(userId, date);
    }

    public int getOldDataSum(String userId) {
        return mWatchHelper.getOldDataSum(userId);
    }

    /**
     * Passes on WatchHelper's boolean result unchanged.
     */
    public boolean insertOld2NewDbWatchBean(List<DbWatchBean> beans) {
        return mWatchHelper.insertOld2NewData(beans);
    }

    /** Deletes the user's records. */
    public int delete(String userId) {
        // Passes on the helper's int result; the user id row is a separate table entry, removed
        // only by deleteUserId.
        return mWatchHelper.deleteDbWatchBean(userId);
    }

    /**
     * Takes a long while deleteUserId takes a String, so callers convert between the two forms.
     */
    public void insertUserId(long userId) {
        mWatchHelper.insertUserId(userId);
    }

    public long getUserId() {
        return mWatchHelper.getUserId();
    }

    public int deleteUserId(String userId) {
        return mWatchHelper.deleteUserId(userId);
    }

    /**
     * A reading is keyed by both user and device mac, so the same mac must be passed to
     * getUvDateBeen to find it again.
     */
    public void insertUvDataBean(String userId, String mac, UvDataBean bean) {
        mWatchHelper.insertUvBean(userId, mac, bean);
    }

    /** The UV readings of the local day of date. */
    public List<UvDataBean> getUvDateBeen(String userId, String mac, Date date) {
        return mWatchHelper.getUvBeen(userId, mac, date);
    }

    /**
     * Returns the helper's long result unchanged, and the plan methods below likewise return their
     * helper's values.
     */
    public long insertPlanListBean(PlanListBean bean) {
        return mPlanDataHelper.insertPlanListBean(bean);
    }

    public int qudatePlanListItem(PlanListBean bean) {
        return mPlanDataHelper.qudatePlanListItem(bean);
    }

    public int deletePlanListItem(int planListId) {
        return mPlanDataHelper.deletePlanListItem(planListId);
    }

    public List<PlanListBean> queryPlanList(long userId) {
        return mPlanDataHelper.queryPlanList(userId);
    }

    public long insertPlanBean(NewPlanBean bean) {
        return mPlanDataHelper.insertPlanBean(bean);
    }

    public int qudatePlanItem(NewPlanBean bean) {
        return mPlanDataHelper.qudatePlanItem(bean);
    }

    public int deletePlanItem(int planId) {
        return mPlanDataHelper.deletePlanItem(planId);
    }

    /**
     * Selects plans by the plan list id, not by plan id as deletePlanItem does.
     */
    public int deletePlanToListIdItem(int planListId) {
        return mPlanDataHelper.deletePlanToListIdItem(planListId);
    }

    public List<NewPlanBean> queryPlans(int planListId) {
        return mPlanDataHelper.queryPlans(planListId);
    }

    /**
     * Takes no user or date, so what counts as today is decided inside PlanDataHelper.
     */
    public List<NewPlanBean> queryToDayPlans() {
        return mPlanDataHelper.queryToDayPlans();
    }

    public long queryToDayPlanSum() {
        return mPlanDataHelper.queryToDayPlanSum();
    }
}
