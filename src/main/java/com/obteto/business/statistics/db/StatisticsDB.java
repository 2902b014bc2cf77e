/*
 * Room database that holds UploadDataBean rows in the file statistics_data and is shared as one
 * lazily built instance.
 */
package com.obteto.business.statistics.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.obteto.business.statistics.model.UploadDataBean;

@Database(entities = {UploadDataBean.class }, version = 1, exportSchema = false)
public abstract class StatisticsDB extends RoomDatabase {
    private static volatile StatisticsDB statisticsDB;

    public static StatisticsDB getInstance(Context context) {
        // Double-checked locking on the volatile field builds the database once even if threads
        // race. The application context keeps an Activity from being held, and
        // allowMainThreadQueries lets the DAO be called from UI-thread callbacks.
        if (statisticsDB == null) {
            synchronized (StatisticsDB.class) {
                if (statisticsDB == null) {
                    statisticsDB = Room.databaseBuilder(context.getApplicationContext(), StatisticsDB.class, "statistics_data")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return statisticsDB;
    }

    @Override
    public void close() {
        // Clearing the field after closing makes the next getInstance build a fresh database.
        if (statisticsDB != null) {
            super.close();
            statisticsDB = null;
        }
    }

    public abstract StatisticsDataDao getStatisticsDataDao();
}
