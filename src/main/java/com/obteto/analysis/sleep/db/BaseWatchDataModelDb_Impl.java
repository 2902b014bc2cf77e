/*
 * Implements BaseWatchDataModelDb. It builds the SQLite open helper, whose delegate creates, drops
 * and checks sleep_data_model_table, and registers that table for change tracking. It also wipes
 * the table on request and lazily creates one shared SleepDataDao_Impl. Room calls
 * createOpenHelper and createInvalidationTracker while building the database, and the delegate
 * hooks run when the file is created or opened.
 */
package com.obteto.analysis.sleep.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class BaseWatchDataModelDb_Impl extends BaseWatchDataModelDb {
  private volatile SleepDataDao _sleepDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version and must match the version in the
    // @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror SleepDataEntity: only sn may be NULL, and id autoincrements, so an
        // insert that binds NULL for it gets a fresh key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_data_model_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `sleep_state` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT)");
        // With the DAO's REPLACE strategy, a second row with the same start_time, end_time,
        // user_id and sn overwrites the first. SQLite treats NULLs as distinct in unique indexes,
        // so rows whose sn is null never collide here.
        _db.execSQL("CREATE UNIQUE INDEX `index_sleep_data_model_table_start_time_end_time_user_id_sn` ON `sleep_data_model_table` (`start_time`, `end_time`, `user_id`, `sn`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is what RoomOpenHelper compares with the hash passed to it
        // below on each later open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2d943b9603fcf344a7f2bdf200a090db\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sleep_data_model_table`");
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
        // mDatabase is set first because the invalidation tracker and user callbacks both work on
        // this open connection.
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
        // Describes the expected table (six columns, no foreign keys, one unique index) and
        // compares it with TableInfo.read from disk. Any difference, such as a missing index or sn
        // declared NOT NULL, throws, so a faulty migration fails at open.
        final HashMap<String, TableInfo.Column> _columnsSleepDataModelTable = new HashMap<String, TableInfo.Column>(6);
        // The last Column argument is the primary-key position: 1 for id, 0 for every other
        // column.
        _columnsSleepDataModelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSleepDataModelTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
        _columnsSleepDataModelTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
        _columnsSleepDataModelTable.put("sleep_state", new TableInfo.Column("sleep_state", "INTEGER", true, 0));
        _columnsSleepDataModelTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsSleepDataModelTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepDataModelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepDataModelTable = new HashSet<TableInfo.Index>(1);
        _indicesSleepDataModelTable.add(new TableInfo.Index("index_sleep_data_model_table_start_time_end_time_user_id_sn", true, Arrays.asList("start_time","end_time","user_id","sn")));
        final TableInfo _infoSleepDataModelTable = new TableInfo("sleep_data_model_table", _columnsSleepDataModelTable, _foreignKeysSleepDataModelTable, _indicesSleepDataModelTable);
        final TableInfo _existingSleepDataModelTable = TableInfo.read(_db, "sleep_data_model_table");
        if (! _infoSleepDataModelTable.equals(_existingSleepDataModelTable)) {
          throw new IllegalStateException("Migration didn't properly handle sleep_data_model_table(com.obteto.core.component.model.sleep.SleepDataEntity).\n"
                  + " Expected:\n" + _infoSleepDataModelTable + "\n"
                  + " Found:\n" + _existingSleepDataModelTable);
        }
      }
    }, "2d943b9603fcf344a7f2bdf200a090db", "cdb2f21093a6ab6d15e733b9aa89144b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "sleep_data_model_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, even though the builder allows main-thread DAO queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sleep_data_model_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file and VACUUM
      // shrinks the file. VACUUM is skipped while an outer transaction is open, because SQLite
      // rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SleepDataDao sleepDataDao() {
    // The unlocked read returns the cached DAO, and the second check under the lock stops two
    // threads from each building one.
    if (_sleepDataDao != null) {
      return _sleepDataDao;
    } else {
      synchronized(this) {
        if(_sleepDataDao == null) {
          _sleepDataDao = new SleepDataDao_Impl(this);
        }
        return _sleepDataDao;
      }
    }
  }
}
