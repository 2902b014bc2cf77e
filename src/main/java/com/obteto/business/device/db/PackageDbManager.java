/*
 * Keeps one process-wide SQLite helper over a single table of band records, where each row is
 * keyed by user, time and style. Callers get the helper through getInstance and write rows with
 * insertDbWatchBean, which replaces any row that has the same key.
 */
package com.obteto.business.device.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Band records moved over from the older version's database: per user, time (s), style, value
 * and the raw record.
 */
public class PackageDbManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "device_package.db";
    private static final String TABLE = "watch_package";
    private static PackageDbManager sInstance;

    public static synchronized PackageDbManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept, so the shared instance does not hold on to the
            // caller's Activity.
            sInstance = new PackageDbManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private PackageDbManager(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key allows one row per user, time and style.
        db.execSQL("CREATE TABLE " + TABLE + " (user_id INTEGER, time INTEGER, style INTEGER, value INTEGER, hex TEXT, len INTEGER,"
                + " PRIMARY KEY (user_id, time, style))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertDbWatchBean(long userId, long time, int style, int value, String hexValue, int length) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("time", time);
        values.put("style", style);
        values.put("value", value);
        values.put("hex", hexValue);
        values.put("len", length);
        // If a row for user 5, time 100 and style 2 already exists, inserting those keys again
        // replaces it, leaving one row with the newer value. The return value is the row id, or -1
        // on error.
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
