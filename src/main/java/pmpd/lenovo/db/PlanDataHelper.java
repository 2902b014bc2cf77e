/*
 * Stores watch plan lists, and the plans inside them, in two SQLite tables, and supplies their
 * create statements to DbHelper.onCreate. Each public method gets a handle from its DbHelper, runs
 * one insert, update, delete, query or count, and closes the handle in a finally block. Plans
 * point to their list through PLAN_LIST_ID, and queryPlanList fills each list's sum by counting
 * those plans on the handle it already has open. A caught SQLException is printed and swallowed,
 * so the caller gets the default result: 0, or an empty list.
 */
package pmpd.lenovo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.plan.bean.NewPlanBean;
import pmpd.lenovo.plan.bean.PlanListBean;
import pmpd.lenovo.utils.DateHelper;

public class PlanDataHelper {

    private static final String TAG = "PlanDataHelper";


//手表计划列表信息表
public static final String PLAN_LIST_TABLE_NAME= "PLAN_LIST";//记录计划列表数据库
public static final String PLAN_LIST_ID = "PLAN_LIST_ID";//计划列表ID
    public static final String BG_PLAN_LIST_ID = "BG_PLAN_LIST_ID";//服务器计划列表的ID
    public static final String USER_ID = "USER_ID";//用户ID
public static final String PLAN_LIST_NAME = "PLAN_LIST_NAME";//计划列表的名称
public static final String PLAN_LIST_SUM = "PLAN_LIST_SUM";//计划列表的计划总数
    public static final String PLAN_LIST_CREATE_TIME = "PLAN_LIST_CREATE_TIME";//计划列表的创建时间
/**
 * PLAN_LIST_ID is an INTEGER PRIMARY KEY, so it aliases the SQLite rowid and is assigned on
 * insert; inserts leave it out.
 */
public static final String PLAN_LIST_TABLE =
        "create table "+ PLAN_LIST_TABLE_NAME +"("+
                PLAN_LIST_ID +" integer PRIMARY KEY AUTOINCREMENT ,"+//计划列表ID
                BG_PLAN_LIST_ID +" int ,"+//服务器计划列表的ID
                USER_ID +" int ,"+//用户ID
                PLAN_LIST_NAME +" varchar(30) ,"+//计划列表的名称
                PLAN_LIST_SUM +" int ,"+//计划列表的计划总数
                PLAN_LIST_CREATE_TIME +" long "+//计划列表的创建时间
                ")";

//手表计划信息表
public static final String PLAN_TABLE_NAME= "PLAN";//记录计划数据库
public static final String PLAN_ID = "PLAN_ID";//计划ID
    public  static final String BG_PLAN_ID="BG_PLAN_ID";//服务器计划ID
public static final String PLAN_NAME = "PLAN_NAME";//计划的名称
public static final String PLAN_CREATE_TIME = "PLAN_CREATE_TIME";//计划的创建时间
public static final String PLAN_REMIND_TIME = "PLAN_REMIND_TIME";//计划的提醒时间
public static final String PLAN_REPEAT = "PLAN_REPEAT";//计划的重复模式
public static final String PLAN_LEVEL = "PLAN_LEVEL";//计划的优先级
public static final String PLAN_COMPLETE = "PLAN_COMPLETE";//计划的完成情况 0:UNCOMPLETED 1:COMPLETED
public static final String PLAN_REMARK = "PLAN_REMARK";//计划的备注
/**
 * PLAN_LIST_ID here is a plain integer with no foreign key constraint. Plans of a removed list
 * stay until deletePlanToListIdItem is called with that list id.
 */
public static final String PLAN_TABLE =
        "create table "+ PLAN_TABLE_NAME +"("+
                PLAN_LIST_ID +" integer ,"+//计划列表ID
                PLAN_ID +" integer PRIMARY KEY AUTOINCREMENT ,"+//计划ID
                BG_PLAN_ID + " int ,"+
                PLAN_NAME +" varchar(30) ,"+//计划的名称
                PLAN_CREATE_TIME +" long ,"+//计划的创建时间
                PLAN_REMIND_TIME +" long ,"+//计划的提醒时间
                PLAN_REPEAT +" varchar(20) ,"+//计划的重复模式
                PLAN_LEVEL +" int ,"+//计划的优先级
                PLAN_COMPLETE +" int , "+//计划的完成情况 0:UNCOMPLETED 1:COMPLETED
                PLAN_REMARK +" varchar(120) "+//计划的描述
                ")";


    /**
     * Each PlanDataHelper builds its own DbHelper, and every method below goes through it for a
     * handle.
     */
    DbHelper mDbHelper;



    public PlanDataHelper(Context context){
        mDbHelper = new DbHelper(context);
    }

    /**
     * 计划列表表操作
     */

    /**
     * 插入一条数据到计划列表表
     *
     * @param bean 计划列表实体
     * @return result 返回值
     */
    public long insertPlanListBean(PlanListBean bean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = null;
        long result = 0;
        // PLAN_LIST_ID is not put, so SQLite assigns it. insert returns the new rowid, which
        // equals that id, or -1 if SQLite rejects the row.
        try {values = new ContentValues();
            values.put(BG_PLAN_LIST_ID, bean.getBgplanListId());
            values.put(USER_ID, bean.getcUserId());
            values.put(PLAN_LIST_NAME, bean.getPlanListName());
            // Stored for completeness; queryPlanList does not read this column back and recounts
            // the plans instead.
            values.put(PLAN_LIST_SUM,bean.getSum());
            values.put(PLAN_LIST_CREATE_TIME, bean.getPlanListCreateTime());
            result = db.insert(PLAN_LIST_TABLE_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;
    }

    /**
     * 从计划列表表中删除一条数据
     *
     * @param planId 计划列表id
     * @return result
     */
    public int deletePlanListItem(int planId) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 0;
        try {
             // Removes only the list row, not the plans that reference it. Returns the number of
             // rows deleted, so 0 means no list had that id.
             result = db.delete(PLAN_LIST_TABLE_NAME,
                     PLAN_LIST_ID + " =? ",
                     new String[]{String.valueOf(planId)});

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;
    }
    /**
     * 修改计划列表表中的一条数据
     *
     * @param planListBean 计划列表实体
     * @return result
     */
    public int qudatePlanListItem(PlanListBean planListBean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = null;
        int result = 0;
        try {
            // Only the name, sum and server id are rewritten; USER_ID and the create time keep
            // their stored values.
            values = new ContentValues();
            values.put(PLAN_LIST_NAME,planListBean.getPlanListName());
            values.put(PLAN_LIST_SUM, planListBean.getSum());
            values.put(BG_PLAN_LIST_ID,planListBean.getBgplanListId());
            // Matched by the local PLAN_LIST_ID; returns the affected row count, 0 when that id is
            // absent.
            result =db.update(PLAN_LIST_TABLE_NAME,
                    values,
                    PLAN_LIST_ID + " =? ",
                    new String[]{String.valueOf(planListBean.getPlanListId())});

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;

    }

    /**
     * Returns every list for one user sorted by name ascending, each with its sum recomputed from
     * the plan table.
     */
    public List<PlanListBean> queryPlanList(long UeserId) {
        List<PlanListBean> mPlanBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(PLAN_LIST_TABLE_NAME,
                    null,
                    USER_ID + " =? ",
                    new String[]{String.valueOf(UeserId)}, null, null,
                    PLAN_LIST_NAME + " asc ");
            if (cursor != null || cursor.getCount() > 0) {
                // The cursor starts before the first row, so moveToNext visits every row; with no
                // match the loop never runs and the list comes back empty.
                while (cursor.moveToNext()) {
                    PlanListBean planlistbean = new PlanListBean();
                    planlistbean.setPlanListName(cursor.getString(cursor.getColumnIndex(PLAN_LIST_NAME)));
                    planlistbean.setPlanListCreateTime(cursor.getLong(cursor.getColumnIndex(PLAN_LIST_CREATE_TIME)));
                    planlistbean.setcUserId(cursor.getInt(cursor.getColumnIndex(USER_ID)));
                    planlistbean.setPlanListId(cursor.getInt(cursor.getColumnIndex(PLAN_LIST_ID)));
                    planlistbean.setBgplanListId(cursor.getInt(cursor.getColumnIndex(BG_PLAN_LIST_ID)));
                    // Must run before db is closed in the finally block, since countPlans reuses
                    // this handle. Example: a list with three plan rows gets sum 3, whatever
                    // PLAN_LIST_SUM holds.
                    long num =countPlans(db, cursor.getInt(cursor.getColumnIndex(PLAN_LIST_ID)));
                    planlistbean.setSum((int) num);
                    mPlanBeanList.add(planlistbean);
                }
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Covers the path where an exception left the cursor open before the database handle
            // is released.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return mPlanBeanList;
    }

    /**
     * Counts the plans whose PLAN_LIST_ID matches. It takes the caller's open handle so it neither
     * opens nor closes a handle of its own.
     */
    private long countPlans(SQLiteDatabase db, int planListId) {
        Cursor cursor = db.query(PLAN_TABLE_NAME,
                new String[]{"count(*)"},
                PLAN_LIST_ID + "=?",
                new String[]{String.valueOf(planListId)}, null, null, null);
        try {
            // count(*) always yields exactly one row, so moveToFirst succeeds even when no plan
            // matches, and the count is then 0.
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }


    /**
     *计划表
     */
    /**
     * 插入一条数据到计划 表
     *
     * @param bean NewPlanBean  计划实体
     * @return result 返回值
     */
    public long insertPlanBean(NewPlanBean bean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = null;
        long result = 0;
        try {

            values = new ContentValues();
            // Links the new plan to its list. PLAN_ID is left out, so SQLite assigns it and insert
            // returns it, or -1 on rejection.
            values.put(PLAN_LIST_ID, bean.getPlanListId());
            values.put(BG_PLAN_ID, bean.getBgplanId());
            values.put(PLAN_NAME, bean.getPlanName());
            values.put(PLAN_CREATE_TIME, bean.getPlanCreateTime());
            values.put(PLAN_REMIND_TIME, bean.getReminderTime());
            values.put(PLAN_REPEAT, bean.getRepeat());
            values.put(PLAN_LEVEL, bean.getLevel());
            values.put(PLAN_REMARK, bean.getRemark());
            // The column is an int, so the flag is stored as 1 or 0; queryPlans maps 1 back to
            // true.
            boolean isComplete = bean.isComplete();
            if(isComplete) {
                values.put(PLAN_COMPLETE, 1);
            }else {
                values.put(PLAN_COMPLETE, 0);
            }
            result = db.insert(PLAN_TABLE_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;
    }

    /**
     * 从计划表中删除一条数据
     *
     * @param planId 计划ID
     * @return result
     */
    public int deletePlanItem(int planId) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 0;
        try {
            // Deletes the single plan with this PLAN_ID; returns 1, or 0 when the id is absent.
            result = db.delete(PLAN_TABLE_NAME,
                    PLAN_ID + " =? ",
                    new String[]{String.valueOf(planId)});

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;
    }

    /**
     * 通过计划列表ID从计划表中删除对应计划
     *
     * @param planListName 计划列表ID
     * @return result
     */
    public int deletePlanToListIdItem(int planListName) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        int result = 0;
        try {
            // The argument is matched against PLAN_LIST_ID, so every plan of that list is removed
            // and the count of removed rows is returned.
            result = db.delete(PLAN_TABLE_NAME,
                    PLAN_LIST_ID + " =? ",
                    new String[]{String.valueOf(planListName)});

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;
    }


    /**
     * 修改计划表中的一条数据
     *
     * @param newPlanBean 计划的实体
     * @return result
     */
    public int qudatePlanItem(NewPlanBean newPlanBean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = null;
        int result = 0;
        try {
            // PLAN_LIST_ID, BG_PLAN_ID and the create time are not rewritten, so an update cannot
            // move a plan to another list.
            values = new ContentValues();
            values.put(PLAN_NAME, newPlanBean.getPlanName());
            values.put(PLAN_REMIND_TIME, newPlanBean.getReminderTime());
            values.put(PLAN_REPEAT, newPlanBean.getRepeat());
            values.put(PLAN_LEVEL, newPlanBean.getLevel());
            values.put(PLAN_REMARK, newPlanBean.getRemark());
            boolean isComplete = newPlanBean.isComplete();
            if(isComplete){
                values.put(PLAN_COMPLETE, 1);
            }else{
                values.put(PLAN_COMPLETE, 0);
            }
            // Matched by PLAN_ID; returns the number of rows changed.
            result =db.update(PLAN_TABLE_NAME,
                    values,
                    PLAN_ID + " =? ",
                    new String[]{String.valueOf(newPlanBean.getPlanId())});

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return result;

    }

    /**
     * 查找一个计划列表对应的计划
     * @return 计划列表
     */
    public List<NewPlanBean> queryPlans(int planListId) {
        List<NewPlanBean> mPlanBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            // Sorted by PLAN_COMPLETE ascending, so plans stored as 0 come before those stored as
            // 1.
            Cursor cursor = db.query(PLAN_TABLE_NAME,
                    null,
                    PLAN_LIST_ID + " =? ",
                    new String[]{String.valueOf(planListId)}, null, null,
                    PLAN_COMPLETE + " asc ");
            if (cursor != null || cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    NewPlanBean newPlanBean = new NewPlanBean();
                    newPlanBean.setPlanListId(cursor.getInt(cursor.getColumnIndex(PLAN_LIST_ID)));
                    newPlanBean.setPlanId(cursor.getInt(cursor.getColumnIndex(PLAN_ID)));
                    newPlanBean.setBgplanId(cursor.getInt(cursor.getColumnIndex(BG_PLAN_ID)));
                    newPlanBean.setPlanName(cursor.getString(cursor.getColumnIndex(PLAN_NAME)));
                    newPlanBean.setPlanCreateTime(cursor.getLong(cursor.getColumnIndex(PLAN_CREATE_TIME)));
                    newPlanBean.setReminderTime(cursor.getLong(cursor.getColumnIndex(PLAN_REMIND_TIME)));
                    newPlanBean.setRepeat(cursor.getString(cursor.getColumnIndex(PLAN_REPEAT)));
                    newPlanBean.setLevel(cursor.getInt(cursor.getColumnIndex(PLAN_LEVEL)));
                    newPlanBean.setRemark(cursor.getString(cursor.getColumnIndex(PLAN_REMARK)));
                    // Only a stored 1 becomes true; any other integer maps to not complete.
                    int isComplete = cursor.getInt(cursor.getColumnIndex(PLAN_COMPLETE));
                    if(isComplete == 1){
                        newPlanBean.setComplete(true);
                    }else{
                        newPlanBean.setComplete(false);
                    }

                    mPlanBeanList.add(newPlanBean);
                }
                cursor.close();

            }


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return mPlanBeanList;
    }

    /**
     *
     * 查找提醒时间在今天的所有计划
     * @return 计划列表
     */
    public List<NewPlanBean> queryToDayPlans() {
        List<NewPlanBean> mPlanBeanList = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            // today and nextday are the times DateHelper gives for today's and tomorrow's
            // yyyy-MM-dd strings. Calendar.add rolls over month and year ends, so on the last day
            // of a month tomorrow is the first of the next.
            String todayStr = DateHelper.getDateString(new Date(),"yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String nextDayStr = DateHelper.getTimeStampToDateStr(calendar.getTimeInMillis(),"yyyy-MM-dd");
            long today = DateHelper.getDateToTimeStamp(todayStr,"yyyy-MM-dd");
            long nextday = DateHelper.getDateToTimeStamp(nextDayStr,"yyyy-MM-dd");
            // The declared type long gives PLAN_REMIND_TIME NUMERIC affinity in SQLite, so the
            // string-bound bounds are compared as numbers. Both bounds are exclusive, so a
            // reminder equal to today exactly is not returned.
            Cursor cursor = db.query(PLAN_TABLE_NAME,
                    null,
                    PLAN_REMIND_TIME + ">? And "+ PLAN_REMIND_TIME + "<?",
                    new String[]{String.valueOf(today),String.valueOf(nextday)},null,null,
                    PLAN_COMPLETE + " asc ");
            // Rows are mapped the same way as in queryPlans, including the 1-only rule for the
            // complete flag.
            if (cursor != null || cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    NewPlanBean newPlanBean = new NewPlanBean();
                    newPlanBean.setPlanListId(cursor.getInt(cursor.getColumnIndex(PLAN_LIST_ID)));
                    newPlanBean.setPlanId(cursor.getInt(cursor.getColumnIndex(PLAN_ID)));
                    newPlanBean.setBgplanId(cursor.getInt(cursor.getColumnIndex(BG_PLAN_ID)));
                    newPlanBean.setPlanName(cursor.getString(cursor.getColumnIndex(PLAN_NAME)));
                    newPlanBean.setPlanCreateTime(cursor.getLong(cursor.getColumnIndex(PLAN_CREATE_TIME)));
                    newPlanBean.setReminderTime(cursor.getLong(cursor.getColumnIndex(PLAN_REMIND_TIME)));
                    newPlanBean.setRepeat(cursor.getString(cursor.getColumnIndex(PLAN_REPEAT)));
                    newPlanBean.setLevel(cursor.getInt(cursor.getColumnIndex(PLAN_LEVEL)));
                    newPlanBean.setRemark(cursor.getString(cursor.getColumnIndex(PLAN_REMARK)));
                    int isComplete = cursor.getInt(cursor.getColumnIndex(PLAN_COMPLETE));
                    if(isComplete == 1){
                        newPlanBean.setComplete(true);
                    }else{
                        newPlanBean.setComplete(false);
                    }

                    mPlanBeanList.add(newPlanBean);
                }
                cursor.close();

            }


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return mPlanBeanList;
    }

    /**
     * 查询今天的计划总数
     * @return 计划总数
     */
    public  long queryToDayPlanSum(){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        long planSum = 0;
        try {
            // Uses the same window and bounds as queryToDayPlans, so the count equals the size of
            // that method's list.
            String todayStr = DateHelper.getDateString(new Date(),"yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String nextDayStr = DateHelper.getTimeStampToDateStr(calendar.getTimeInMillis(),"yyyy-MM-dd");
            long today = DateHelper.getDateToTimeStamp(todayStr,"yyyy-MM-dd");
            long nextday = DateHelper.getDateToTimeStamp(nextDayStr,"yyyy-MM-dd");
            Cursor cursor = db.query(PLAN_TABLE_NAME,
                    new String[]{"count(*)"},
                    PLAN_REMIND_TIME + ">? And "+ PLAN_REMIND_TIME + "<?",
                    new String[]{String.valueOf(today),String.valueOf(nextday)},null,null,
                    PLAN_REMIND_TIME + " asc ");
                    // A count(*) query always returns one row, so reading column 0 is valid when
                    // no plan falls in the window.
                    cursor.moveToFirst();
                    planSum = cursor.getLong(0);
                    cursor.close();



        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return planSum;
    }

    /**
     * 获取对应的计划列表的计划总数
     * @return 计划总数
     */
    public  long queryPlanListId2PlanSum(int planListId){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        long planSum = 0;
        try {

            // Gives the same count as countPlans, but opens and closes its own handle, so it can
            // be called when no handle is open.
            Cursor cursor = db.query(PLAN_TABLE_NAME,
                    new String[]{"count(*)"},
                    PLAN_LIST_ID + "=?",
                    new String[]{String.valueOf(planListId)},null,null,
                    PLAN_NAME + " asc ");
            cursor.moveToFirst();
            planSum = cursor.getLong(0);
            cursor.close();



        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return planSum;
    }}
