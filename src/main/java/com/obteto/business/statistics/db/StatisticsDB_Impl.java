/*
 * Builds the Room open helper that creates the upload_data table and Room's bookkeeping table at
 * schema version 1, passes create and open events on to registered callbacks, and hands out one
 * lazily built StatisticsDataDao_Impl per database. Room's generic code calls createOpenHelper and
 * createInvalidationTracker. onOpen stores the live database and starts invalidation tracking
 * before any callback runs, so callbacks see a ready database.
 */
package com.obteto.business.statistics.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * Room database with the upload_data table at schema version 1, in the form of the other _Impl databases.
 */
public class StatisticsDB_Impl extends StatisticsDB {
  /**
   * Volatile so the unsynchronized first read in getStatisticsDataDao sees a fully built DAO that
   * another thread published.
   */
  private volatile StatisticsDataDao _statisticsDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version; the same identity hash is passed below and written
    // into room_master_table, so on open Room can compare the stored value with this code's.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text columns allow NULL while every numeric column is NOT NULL, which is why the DAO
        // null-checks only the String getters; AUTOINCREMENT keeps ids of deleted rows from being
        // handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveTime` INTEGER NOT NULL, `appVersion` TEXT, `boundTime` INTEGER NOT NULL, `equipmentModel` TEXT, `equipmentType` INTEGER NOT NULL, `firmwareId` TEXT, `firmwareVersion` TEXT, `imei` TEXT, `latitude` TEXT, `loginTime` INTEGER NOT NULL, `longitude` TEXT, `phoneLanguage` TEXT, `phoneModel` TEXT, `phoneType` TEXT, `phoneVersion` TEXT, `placeId` INTEGER NOT NULL, `projectId` TEXT, `sn` TEXT, `startUpNum` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userTime` INTEGER NOT NULL, `userType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5b1f0a6c3e2d4f8a9c7b6e5d4c3b2a19\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `upload_data`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "5b1f0a6c3e2d4f8a9c7b6e5d4c3b2a19", "5b1f0a6c3e2d4f8a9c7b6e5d4c3b2a19");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only upload_data is observed, so change notifications cover just that table.
    return new InvalidationTracker(this, "upload_data");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `upload_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file; VACUUM runs only outside a
      // transaction because SQLite rejects it inside one, so with a caller's transaction still
      // open the space is not reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StatisticsDataDao getStatisticsDataDao() {
    if (_statisticsDataDao != null) {
      return _statisticsDataDao;
    } else {
      // Second null test inside the lock stops two threads that both passed the first test from
      // building two DAOs.
      synchronized(this) {
        if(_statisticsDataDao == null) {
          _statisticsDataDao = new StatisticsDataDao_Impl(this);
        }
        return _statisticsDataDao;
      }
    }
  }
}
