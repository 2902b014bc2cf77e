/*
 * Holds the single Room database for watch sleep records (schema version 1, one entity table) and
 * hands out its DAO.
 */
package com.obteto.analysis.sleep.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.obteto.core.component.model.sleep.SleepDataEntity;

@Database(entities = {SleepDataEntity.class}, version = 1, exportSchema = false)
public abstract class BaseWatchDataModelDb extends RoomDatabase {
    // volatile so the double-checked lock in getInstance gives other threads only a fully built
    // database.
    private static volatile BaseWatchDataModelDb sInstance;
    private static final String DB_NAME = "PMPD_WATCH_DATA";

    public abstract SleepDataDao sleepDataDao();
    public static BaseWatchDataModelDb getInstance(Context context) {
        if(sInstance == null) {
            synchronized (BaseWatchDataModelDb.class) {
                if(sInstance == null) {
                    // The application context keeps the singleton from holding an Activity, and
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
                    // check throwing.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            BaseWatchDataModelDb.class, DB_NAME).allowMainThreadQueries().build();
                }
            }
        }

        return sInstance;
    }
}
