/*
 * Opens the app's SQLite database through SQLiteOpenHelper and creates the watch, UV, plan list,
 * plan and user tables when the database is first built. The plan table DDL comes from
 * PlanDataHelper, whose methods get a handle here and close it in a finally block after each call.
 * Both getters are synchronized and add one reference to the handle before returning it, so one
 * caller's close() releases only its own reference.
 */
package pmpd.lenovo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    private static final String TAG = "DbHelper";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs. onUpgrade acts only
     * when the old version is 1, so installs at 2 or 3 get no schema change.
     */
    private static final int VERSION = 4;
    private static final String DB ="Smartmovt4";


    /**
     * Default constructor: fixed database name, no cursor factory, current VERSION.
     */
    public DbHelper(Context context) {
        super(context, DB, null, VERSION);
    }

    /**
     * Lets the caller choose the file name, factory and version.
     */
    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    // Each caller closes the handle it gets; the extra reference keeps the shared database open for the others.
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = super.getWritableDatabase();
        db.acquireReference();
        return db;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Same reference rule as the writable getter; readers such as queryPlanList close the
        // handle when they finish.
        SQLiteDatabase db = super.getReadableDatabase();
        db.acquireReference();
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when no database file exists yet. The WATCH_UV_TABLE statement is repeated in
        // onUpgrade, so both copies must stay identical.
        sqLiteDatabase.execSQL(WatchHelper.WATCH_TABLE);
        sqLiteDatabase.execSQL("create table WATCH_UV_TABLE(TIME long ,VALUE float ,USER_ID varchar(30) ,DEVICE_MAC varchar(30) )");
        sqLiteDatabase.execSQL(PlanDataHelper.PLAN_LIST_TABLE);
        sqLiteDatabase.execSQL(PlanDataHelper.PLAN_TABLE);
        sqLiteDatabase.execSQL("create table USER_NAME(USER_ID long )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Example: old 1 and new 4 creates WATCH_UV_TABLE; old 2 or 3 skips this and leaves the
        // schema as it is.
        if(1 == oldVersion && newVersion > oldVersion){
            sqLiteDatabase.execSQL("create table WATCH_UV_TABLE(TIME long ,VALUE float ,USER_ID varchar(30) ,DEVICE_MAC varchar(30) )");
        }
    }
}
