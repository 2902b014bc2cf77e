/*
 * Stores and reads watch records and UV samples in SQLite through a DbHelper, and keeps a user id
 * in a table of its own. Each public method gets a readable or writable database from mDbHelper
 * and runs one query, insert or delete, and most close that handle before returning. List inserts
 * pass a single handle down to private per-row helpers. Watch rows are picked by user id, style
 * and local calendar day, and read back into DbWatchBean or UvDataBean objects in ascending TIME
 * order. In the read and insert methods SQL errors are printed and swallowed, so callers get an
 * empty list, a default bean or zero instead.
 */
package pmpd.lenovo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.util.Log;

import com.smart.smartble.DeviceMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.UvDataBean;

public class WatchHelper {

    /**
     * Source of every database handle used here; each public method asks it for a fresh readable
     * or writable database rather than keeping one open.
     */
    private DbHelper mDbHelper;

    public static final String USER_NAME = "USER_NAME";
    private static final String USER_ID = "USER_ID";
    /**
     * DDL for the one-column table holding the user id; public so code outside this class can run
     * it when the schema is built.
     */
    public static final String USER_TABLE = "create table " + USER_NAME + "(" + USER_ID +
            " long )";

    private static final String WATCH_UV_NAME = "WATCH_UV_TABLE";
    private static final String TIME = "TIME";
    private static final String VALUE = "VALUE";
    private static final String DEVICE_MAC = "DEVICE_MAC";
    /**
     * DDL for UV samples. Unlike the watch table it has no UNIQUE constraint on TIME, so inserting
     * the same sample twice stores two rows. Rows are kept apart per user and per DEVICE_MAC.
     */
    public static final String WATCH_UV_TABLE = "create table " + WATCH_UV_NAME + "(" + TIME +
            " long ," + VALUE + " float ," + USER_ID + " varchar(30) ," + DEVICE_MAC +
            " varchar(30) )";


    /**
     * Table name used by most watch-table methods. The getOld methods and getOldDataSum spell the
     * literal "WATCH_NAME" instead, so both refer to one table only while this field keeps its
     * starting value.
     */
    public static String WATCH_NAME = "WATCH_NAME";
    public static String ID = "ID";
    private static final String DEVICE_SN = "DEVICE_SN";
    private static final String STYLE = "STYLE";
    /**
     * TIME is UNIQUE, so two readings with the same timestamp cannot both be stored.
     * SQLiteDatabase.insert reports such a conflict by returning -1 rather than throwing, so the
     * inserts below quietly keep the first row. Both DEVICE_MAC and DEVICE_SN exist, but each
     * insert path fills only one of them.
     */
    public static final String WATCH_TABLE = "create table " + WATCH_NAME + "(" + TIME +
            " long UNIQUE ," + VALUE + " int ," + DEVICE_MAC + " varchar(30) ," + DEVICE_SN +
            " varchar(30) ," + USER_ID + " varchar(30) ," + STYLE + " int )";

    public WatchHelper(Context context) {
        mDbHelper = new DbHelper(context);
    }


    /**
     * Builds a separate table named from the id, e.g. id 42 gives WATCH_NAME_42, with the watch
     * columns except DEVICE_MAC. execSQL throws SQLException if that table already exists and
     * nothing here catches it, so each id's table must be created only once.
     */
    public void onCreateTable(long id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String watch_TABLE_CREATE =
                "create table " + "WATCH_NAME_" + id + "(" + TIME + " long UNIQUE ," + VALUE +
                        " int ," + DEVICE_SN + " varchar(30) ," + USER_ID + " varchar(30) ," +
                        STYLE + " int )";
        db.execSQL(watch_TABLE_CREATE);
    }

    /**
     * Inserts every bean through one shared writable handle, row by row and without a transaction.
     * A row rejected by the UNIQUE TIME column is skipped while the rest still go in, and rows
     * stored before a failure stay stored. The handle is closed only after the whole list.
     */
    public void insert(@NonNull List<DbWatchBean> watchBeen) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        for (int i = 0; i < watchBeen.size(); i++) {
            insertDbWatchBean(db, watchBeen.get(i));
        }
        db.close();
    }

    /**
     * Returns this user's row for the given DEVICE_MAC with the smallest TIME, since the order is
     * ascending with limit 1. With a null cursor or no match the bean keeps its defaults.
     * DEVICE_MAC is filtered on but not copied into the bean.
     */
    private DbWatchBean getMaxDbWatchBean(String user_id, String mac) {
        DbWatchBean dbWatchBean = new DbWatchBean();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db
                .query(WATCH_NAME, null, USER_ID + " =? " + " and " + DEVICE_MAC + " =? ",
                        new String[]{user_id, mac}, null, null, TIME + " asc ",
                        String.valueOf(1));
        if (null != cursor && cursor.moveToNext()) {
            dbWatchBean.setTime(
                    cursor.getLong(cursor.getColumnIndex(TIME)));
            dbWatchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
            dbWatchBean.setUserId(
                    cursor.getString(cursor.getColumnIndex(USER_ID)));
            dbWatchBean.setDeviceSN(
                    cursor.getString(cursor.getColumnIndex(DEVICE_SN)));
            dbWatchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
        }
        return dbWatchBean;
    }

    /**
     * Single-row insert that writes DEVICE_MAC and leaves DEVICE_SN null, the reverse of the
     * private list helper. A duplicate TIME is dropped by the UNIQUE constraint.
     */
    public void insertDbWatchBean(DbWatchBean watchBean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(TIME, watchBean.getTime());
            values.put(VALUE, watchBean.getValue());
            values.put(DEVICE_MAC, watchBean.getDeviceMac());
            values.put(USER_ID, watchBean.getUserId());
            values.put(STYLE, watchBean.getStyle());
            db.insert(WATCH_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //插入用户id
    public void insertUserId(long user_id) {
        // Adds a row rather than replacing one. getUserId reads only the first row of an unordered
        // query, so a new id may not be the one read back while an older row remains, unless
        // deleteUserId removes that row first.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(USER_ID, user_id);
            db.insert(USER_NAME, null, values);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        db.close();
    }

    //获取用户id
    public long getUserId() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // 0 is returned when the table is empty, the cursor is null or the query fails, so a
        // caller cannot tell a stored 0 from no user.
        long isUserId = 0;
        try {
            Cursor cursor = db.query(USER_NAME, null, null, null, null, null, null, null);
            if (cursor == null) {
                return isUserId;
            }
            if (cursor.moveToNext()) {
                isUserId = cursor.getLong(cursor.getColumnIndex(USER_ID));
            }
            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        db.close();
        return isUserId;
    }

    //删除用户id
    public int deleteUserId(String user_id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Returns the number of rows removed. The id is bound as a string parameter, and the
        // handle is left open.
        return db.delete(USER_NAME, USER_ID + " =? ", new String[]{user_id});
    }

    /**
     * Per-row helper for insert(List). It uses the caller's handle and does not close it, writes
     * DEVICE_SN instead of DEVICE_MAC, and logs each bean before inserting it.
     */
    private void insertDbWatchBean(SQLiteDatabase db, DbWatchBean stepBean) {
        Log.w("StepWatchHelper", "insertDbWatchBean::" + stepBean.toString());
        try {
            ContentValues values = new ContentValues();
            values.put(TIME, stepBean.getTime());
            values.put(VALUE, stepBean.getValue());
            values.put(DEVICE_SN, stepBean.getDeviceSN());
            values.put(USER_ID, stepBean.getUserId());
            values.put(STYLE, stepBean.getStyle());
            db.insert(WATCH_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * All of the user's watch rows of every style, oldest first. DEVICE_MAC is not read back into
     * the beans.
     */
    public List<DbWatchBean> getDbWatchBean(String user_id) {
        List<DbWatchBean> watchBeen = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            Cursor cursor = db.query(WATCH_NAME, null, USER_ID + " =? ", new String[]{user_id},
                    null, null, TIME + " asc");
            if (cursor == null) {
                return watchBeen;
            }
            while (cursor.moveToNext()) {
                DbWatchBean watchBean = new DbWatchBean();
                watchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                watchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                watchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                watchBean.setDeviceSN(cursor.getString(cursor.getColumnIndex(DEVICE_SN)));
                watchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
                watchBeen.add(watchBean);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return watchBeen;
    }

    /**
     * Same as above but also filters on STYLE. The style is bound as its decimal string, e.g. 2 as
     * "2", in the same order as the placeholders.
     */
    public List<DbWatchBean> getDbWatchBean(String user_id, int style) {
        List<DbWatchBean> watchBeen = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            Cursor cursor = db.query(WATCH_NAME, null,
                    USER_ID + " =? " + " and " + STYLE + " =" + "? ",
                    new String[]{user_id, String.valueOf(style)}, null, null,
                    TIME
                            + " asc");
            if (cursor == null) {
                return watchBeen;
            }
            while (cursor.moveToNext()) {
                DbWatchBean watchBean = new DbWatchBean();
                watchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                watchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                watchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                watchBean.setDeviceSN(cursor.getString(cursor.getColumnIndex(DEVICE_SN)));
                watchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
                watchBeen.add(watchBean);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return watchBeen;
    }

    /**
     * Rows for one user, one style and one local calendar day, with both ends of the day
     * inclusive.
     */
    public List<DbWatchBean> getDbWatchBean(String user_id, Date date, int style) {
        List<DbWatchBean> watchBeen = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Dividing then multiplying by 1000 drops the milliseconds, e.g. 1500 ms becomes 1000.
        // Building a new Date leaves the caller's object unchanged by the setters below.
        Date date_1 = new Date(date.getTime() / 1000 * 1000);
        // The day bounds are computed in the default time zone, from the whole second. An input of
        // 14:30:12.345 gives st = 00:00:00 and et = 23:59:59 of that day.
        date_1.setHours(0);
        date_1.setMinutes(0);
        date_1.setSeconds(0);
        long st = date_1.getTime();
        date_1.setHours(23);
        date_1.setMinutes(59);
        date_1.setSeconds(59);
        long et = date_1.getTime();
        try {
            // The bind array follows the placeholder order in the clause: user, st, style, et.
            // Reordering one without the other mismatches the filters.
            Cursor cursor = db.query(WATCH_NAME, null,
                    USER_ID + " =? " + " and " + TIME + " >=" + "? " + " and "+ STYLE + " =" + "? " + " and " +
                            TIME + " <=" + "? ", new String[]{user_id, String.valueOf(st),
                            String.valueOf(style), String.valueOf(et)}, null, null, TIME + " asc");
            if (cursor == null)
                return watchBeen;
            while (cursor.moveToNext()) {
                DbWatchBean watchBean = new DbWatchBean();
                watchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                watchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                watchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                watchBean.setDeviceSN(cursor.getString(cursor.getColumnIndex(DEVICE_SN)));
                watchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
                watchBeen.add(watchBean);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return watchBeen;
    }

    /**
     * Same day window without a style filter, taking epoch milliseconds. Here the milliseconds are
     * not truncated, so an input of 14:30:12.345 gives st 00:00:00.345 and et 23:59:59.345, and a
     * row at 00:00:00.100 of that day falls outside the window.
     */
    public List<DbWatchBean> getDbWatchBean(String user_id, long date) {
        List<DbWatchBean> watchBeen = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Date date_1 = new Date(date);
        date_1.setHours(0);
        date_1.setMinutes(0);
        date_1.setSeconds(0);
        long st = date_1.getTime();
        date_1.setHours(23);
        date_1.setMinutes(59);
        date_1.setSeconds(59);
        long et = date_1.getTime();
        try {
            Cursor cursor = db.query(WATCH_NAME, null,
                    USER_ID + " =? " + " and " + TIME + " >=" + "? " + " and " +
                            TIME + " <=" + "? ", new String[]{user_id, String.valueOf(st),
                            String.valueOf(et)}, null, null, TIME + " asc");
            if (cursor == null)
                return watchBeen;
            while (cursor.moveToNext()) {
                DbWatchBean watchBean = new DbWatchBean();
                watchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                watchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                watchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                watchBean.setDeviceSN(cursor.getString(cursor.getColumnIndex(DEVICE_SN)));
                watchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
                watchBeen.add(watchBean);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return watchBeen;
    }

    /**
     * Same day query as the long overload, but against the table named by the literal "WATCH_NAME"
     * and without reading DEVICE_SN into the beans.
     */
    public List<DbWatchBean> getOldDbWatchBean(String user_id, long date) {
        List<DbWatchBean> watchBeen = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Date date_1 = new Date(date);
        date_1.setHours(0);
        date_1.setMinutes(0);
        date_1.setSeconds(0);
        long st = date_1.getTime();
        date_1.setHours(23);
        date_1.setMinutes(59);
        date_1.setSeconds(59);
        long et = date_1.getTime();
        try {
            Cursor cursor = db.query("WATCH_NAME", null,
                    USER_ID + " =? " + " and " + TIME + " >=" + "? " + " and " +
                            TIME + " <=" + "? ", new String[]{user_id, String.valueOf(st),
                            String.valueOf(et)}, null, null, TIME + " asc");
            if (cursor == null) {
                return watchBeen;
            }
            while (cursor.moveToNext()) {
                DbWatchBean watchBean = new DbWatchBean();
                watchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                watchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                watchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                watchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
                watchBeen.add(watchBean);
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return watchBeen;
    }

    /**
     * Earliest row of the user across all styles, or a default bean when there is none or the
     * query fails.
     */
    public DbWatchBean getFirstDbWatchBean(String user_id) {
        DbWatchBean dbWatchBean = new DbWatchBean();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            Cursor cursor = db.query(WATCH_NAME, null, USER_ID + " =? ", new String[]{user_id},
                    null, null, TIME + " asc", "1");
            if (cursor == null)
                return dbWatchBean;
            // an empty result leaves the bean at its defaults
            if (cursor.moveToFirst()) {
                dbWatchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                dbWatchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                dbWatchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                dbWatchBean.setDeviceSN(cursor.getString(cursor.getColumnIndex(DEVICE_SN)));
                dbWatchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return dbWatchBean;
    }

    /**
     * Earliest row of the user in the literal WATCH_NAME table whose TIME lies between a fixed
     * lower bound and d.getTime(), both inclusive. The bean gets no DEVICE_SN.
     */
    public DbWatchBean getOldFirstDbWatchBean(String user_id, Date d) {
        DbWatchBean dbWatchBean = new DbWatchBean();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            Cursor cursor = db.query("WATCH_NAME", null, USER_ID + " =? " + " and " +
                            TIME + " >=" + "? " + " and " + TIME + " <=" + "? ", new String[]{user_id
                            , String.valueOf(1463760000000L), String.valueOf(d.getTime())},
                    null, null, TIME + " asc", "1");
            if (cursor == null) {
                return dbWatchBean;
            }
            // an empty result leaves the bean at its defaults
            if (cursor.moveToFirst()) {
                dbWatchBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                dbWatchBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                dbWatchBean.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                dbWatchBean.setStyle(cursor.getInt(cursor.getColumnIndex(STYLE)));
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return dbWatchBean;
    }

    //获取条目数据
    public int getDataSum(String user_id) {
        // count(*) always yields exactly one row, so moveToFirst then getInt(0) reads the number
        // of the user's rows, and the ORDER BY does not change it. The finally block closes the
        // handle even when the query throws.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor;
        int sum = 0;
        try {
            cursor = db.query(WATCH_NAME, new String[]{"count(*)"},
                    USER_ID + " =? ", new String[]{user_id}, null, null, TIME + " asc");
            cursor.moveToFirst();
            sum = cursor.getInt(0);
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return sum;
    }

    //获取条目数据
    public int getOldDataSum(String user_id) {
        // Same count, but against the table named by the literal "WATCH_NAME" rather than the
        // field.
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor;
        int sum = 0;
        try {
            cursor = db.query("WATCH_NAME", new String[]{"count(*)"},
                    USER_ID + " =? ", new String[]{user_id}, null, null, TIME + " asc");
            cursor.moveToFirst();
            sum = cursor.getInt(0);
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return sum;
    }

    /**
     * Copies beans into the watch table through one handle. Each row gets the device serial from
     * DeviceMessage instead of the bean's own, and duplicates by TIME are skipped. Returns true
     * whatever the individual inserts did.
     */
    public boolean insertOld2NewData(@NonNull List<DbWatchBean> watchBeen) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        for (int i = 0; i < watchBeen.size(); i++) {
            insertOld2NewDbWatchBean(db, watchBeen.get(i));
        }
        db.close();
        return true;
    }

    private void insertOld2NewDbWatchBean(SQLiteDatabase db, DbWatchBean stepBean) {
        try {
            ContentValues values = new ContentValues();
            values.put(TIME, stepBean.getTime());
            values.put(VALUE, stepBean.getValue());
            values.put(DEVICE_SN, DeviceMessage.getInstance().getDeviceSn());
            values.put(USER_ID, stepBean.getUserId());
            values.put(STYLE, stepBean.getStyle());
            db.insert(WATCH_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes all of the user's watch rows of every style and returns how many were deleted; the
     * handle stays open.
     */
    public int deleteDbWatchBean(String user_id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete(WATCH_NAME, USER_ID + " =? ", new String[]{user_id});
    }

    /**
     * Inserts each UV sample with the given user and MAC through one handle. With no UNIQUE
     * column, every call adds rows, so inserting the same list twice doubles it.
     */
    public void insertUvBeen(String userId, String mac, @NonNull List<UvDataBean> uvDataBeen) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        for (int i = 0; i < uvDataBeen.size(); i++) {
            insertUvBean(db, userId, mac, uvDataBeen.get(i));
        }
        db.close();
    }

    private void insertUvBean(SQLiteDatabase db, String userId, String mac, UvDataBean uvDataBean) {
        try {
            ContentValues values = new ContentValues();
            values.put(TIME, uvDataBean.getTime());
            values.put(VALUE, uvDataBean.getValue());
            values.put(DEVICE_MAC, mac);
            values.put(USER_ID, userId);
            db.insert(WATCH_UV_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-sample form of insertUvBeen that opens and closes its own handle.
     */
    public void insertUvBean(String userId, String mac, UvDataBean uvDataBean) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(TIME, uvDataBean.getTime());
            values.put(VALUE, uvDataBean.getValue());
            values.put(DEVICE_MAC, mac);
            values.put(USER_ID, userId);
            db.insert(WATCH_UV_NAME, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * The user's earliest samples for this MAC, at most limit of them because the order is
     * ascending. SQLite treats a negative limit as no limit, and 0 returns nothing. Only TIME and
     * VALUE are copied out, and the handle is not closed.
     */
    public List<UvDataBean> getUvBeen(String userId, String mac, int limit) {
        List<UvDataBean> dataBeen = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            Cursor cursor =
                    db.query(WATCH_UV_NAME, null, USER_ID + " =? " + "and " + DEVICE_MAC +
                            " =? ", new String[]{userId, mac}, null, null, TIME + " asc ",
                            String.valueOf(limit));
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    UvDataBean uvDataBean = new UvDataBean();
                    uvDataBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                    uvDataBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                    dataBeen.add(uvDataBean);
                }
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dataBeen;
    }

    /**
     * Samples for one local calendar day. The Date is cloned so the caller's object keeps its
     * time. As in the long overloads, the milliseconds stay on both bounds.
     */
    public List<UvDataBean> getUvBeen(String userId, String mac, Date date) {
        List<UvDataBean> dataBeen = new ArrayList<>();

        Date date_1 = (Date) date.clone();
        date_1.setHours(0);
        date_1.setMinutes(0);
        date_1.setSeconds(0);
        long st = date_1.getTime();
        date_1.setHours(23);
        date_1.setMinutes(59);
        date_1.setSeconds(59);
        long et = date_1.getTime();

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        try {
            // Bounds are passed as decimal strings in the placeholder order user, mac, st, et, and
            // both ends are inclusive.
            Cursor cursor = db.query(WATCH_UV_NAME, null,
                    USER_ID + " =? " + "and " + DEVICE_MAC + " =? " + " and " + TIME + " >=" +
                            "? " + " and " + TIME + " <=" + "? ",
                    new String[]{userId, mac, st + "", et + ""}, null, null, TIME + " asc ");
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    UvDataBean uvDataBean = new UvDataBean();
                    uvDataBean.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
                    uvDataBean.setValue(cursor.getInt(cursor.getColumnIndex(VALUE)));
                    dataBeen.add(uvDataBean);
                }
                cursor.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dataBeen;
    }
}
