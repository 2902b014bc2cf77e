/*
 * Provides the app's Room database for stored run, climb, ride and swim history as one lazily
 * built instance per process. Callers obtain it through getInstance and reach each table through
 * its DAO getter. When an older database file is opened, Room upgrades it with the two schema
 * migrations. After close, the next getInstance call builds a new instance.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

public abstract class RunDB extends RoomDatabase {

    /**
     * Volatile so that threads reading outside the lock in getInstance see a fully built instance.
     */
    private static volatile RunDB sInstance;

    /**
     * Room runs this when it opens a file at schema version 1. The SQL here must match the climb
     * and ride entities, or Room's schema check fails when the database opens.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a DEFAULT for a NOT NULL column added by ALTER TABLE, so existing
            // run rows get place = 1.
            database.execSQL("ALTER TABLE `local_run_history_table` ADD COLUMN `place` INTEGER NOT NULL  DEFAULT 1");
            // IF NOT EXISTS keeps the migration from failing when the table already exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS `local_climb_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `place` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `downHeight` INTEGER NOT NULL, `upHeight` INTEGER NOT NULL, `verticalSpeed` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distanceTotal` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `stepNumTotal` INTEGER NOT NULL, `speedAverage` INTEGER NOT NULL, `speedQuickest` INTEGER NOT NULL, `speedSlowest` INTEGER NOT NULL, `seaAltitudeAverage` INTEGER NOT NULL, `seaAltitudeHighest` INTEGER NOT NULL, `seaAltitudeLowest` INTEGER NOT NULL, `strideFrequencyAverage` INTEGER NOT NULL, `strideFrequencyQuickest` INTEGER NOT NULL, `strideFrequencySlowest` INTEGER NOT NULL, `heartRateAverage` INTEGER NOT NULL, `heartRateQuickest` INTEGER NOT NULL, `heartRateSlowest` INTEGER NOT NULL, `trackList` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `local_ride_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `place` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distanceTotal` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `downHeight` INTEGER NOT NULL, `upHeight` INTEGER NOT NULL, `climbingDistance` INTEGER NOT NULL, `speedAverage` INTEGER NOT NULL, `speedQuickest` INTEGER NOT NULL, `speedSlowest` INTEGER NOT NULL, `seaAltitudeAverage` INTEGER NOT NULL, `seaAltitudeHighest` INTEGER NOT NULL, `seaAltitudeLowest` INTEGER NOT NULL, `heartRateAverage` INTEGER NOT NULL, `heartRateQuickest` INTEGER NOT NULL, `heartRateSlowest` INTEGER NOT NULL, `trackList` TEXT)");
        }
    };

    /**
     * A version 1 file runs both migrations in order, first 1 to 2 and then this one.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `local_swim_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `strokeNumber` INTEGER NOT NULL, `strokeRate` INTEGER NOT NULL)");
        }
    };

    public static RunDB getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RunDB.class) {
                if (sInstance == null) {
                    // The application context keeps the instance from holding a shorter-lived
                    // context. allowMainThreadQueries lets DAO calls run on the UI thread.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), RunDB.class, "local_run_history.db")
                            .allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3).build();
                }
            }
        }
        return sInstance;
    }

    public abstract RunEntityDao getRunEntityDao();

    public abstract ClimbEntityDao getClimbEntityDao();

    public abstract RideEntityDao getRideEntityDao();

    public abstract SwimEntityDao getSwimEntityDao();

    @Override
    public void close() {
        if (sInstance != null) {
            // Close the underlying Room database of this singleton and drop the cached instance
            super.close();
            // Without clearing the cache, getInstance would keep returning the closed database.
            sInstance = null;
        }
    }
}
