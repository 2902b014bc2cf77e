/*
 * Room database implementation that keeps four workout history tables (run, climb, ride, swim) in
 * one SQLite file and hands out one lazily built DAO for each. createOpenHelper passes a
 * RoomOpenHelper delegate to the configured open-helper factory. That delegate creates the tables
 * on first use and records the schema identity hash. After any migration it also checks each
 * table's actual shape against the expected column set. onOpen stores the open connection and
 * starts the InvalidationTracker, and clearAllTables empties all four tables in one transaction
 * and then compacts the file.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each table is named in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so adding, renaming or reshaping a table means
 * editing all five places together.
 */
public class RunDB_Impl extends RunDB {
  /**
   * Volatile so the unlocked first check in the getter never sees a partly constructed DAO
   * published by another thread; it stays null until the first getRunEntityDao call.
   */
  private volatile RunEntityDao _runEntityDao;

  /**
   * Same lazy, volatile pattern as _runEntityDao, and likewise for the climb and swim fields
   * below.
   */
  private volatile RideEntityDao _rideEntityDao;

  private volatile ClimbEntityDao _climbEntityDao;

  private volatile SwimEntityDao _swimEntityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 3. The two hash strings after the delegate are the
    // identity hash RoomOpenHelper expects to find in room_master_table and a legacy form it also
    // accepts. A stored hash matching neither makes the open fail rather than read a mismatched
    // schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the file is first created or rebuilt after dropAllTables, and IF NOT EXISTS
        // keeps it harmless if a table is already present. Every column except trackList is
        // INTEGER NOT NULL, and AUTOINCREMENT on _id stops SQLite from reusing the id of a deleted
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_run_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `place` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `distanceGoal` INTEGER NOT NULL, `calorieGoal` INTEGER NOT NULL, `timeGoal` INTEGER NOT NULL, `altitude` INTEGER NOT NULL, `stride` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distanceTotal` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `stepNumTotal` INTEGER NOT NULL, `speedAverage` INTEGER NOT NULL, `speedQuickest` INTEGER NOT NULL, `speedSlowest` INTEGER NOT NULL, `strideFrequencyAverage` INTEGER NOT NULL, `strideFrequencyQuickest` INTEGER NOT NULL, `strideFrequencySlowest` INTEGER NOT NULL, `heartRateAverage` INTEGER NOT NULL, `heartRateQuickest` INTEGER NOT NULL, `heartRateSlowest` INTEGER NOT NULL, `trackList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_climb_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `place` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `downHeight` INTEGER NOT NULL, `upHeight` INTEGER NOT NULL, `verticalSpeed` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distanceTotal` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `stepNumTotal` INTEGER NOT NULL, `speedAverage` INTEGER NOT NULL, `speedQuickest` INTEGER NOT NULL, `speedSlowest` INTEGER NOT NULL, `seaAltitudeAverage` INTEGER NOT NULL, `seaAltitudeHighest` INTEGER NOT NULL, `seaAltitudeLowest` INTEGER NOT NULL, `strideFrequencyAverage` INTEGER NOT NULL, `strideFrequencyQuickest` INTEGER NOT NULL, `strideFrequencySlowest` INTEGER NOT NULL, `heartRateAverage` INTEGER NOT NULL, `heartRateQuickest` INTEGER NOT NULL, `heartRateSlowest` INTEGER NOT NULL, `trackList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_ride_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `place` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `distanceTotal` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `downHeight` INTEGER NOT NULL, `upHeight` INTEGER NOT NULL, `climbingDistance` INTEGER NOT NULL, `speedAverage` INTEGER NOT NULL, `speedQuickest` INTEGER NOT NULL, `speedSlowest` INTEGER NOT NULL, `seaAltitudeAverage` INTEGER NOT NULL, `seaAltitudeHighest` INTEGER NOT NULL, `seaAltitudeLowest` INTEGER NOT NULL, `heartRateAverage` INTEGER NOT NULL, `heartRateQuickest` INTEGER NOT NULL, `heartRateSlowest` INTEGER NOT NULL, `trackList` TEXT)");
        // The swim table is narrower than the other three: it has no place and no trackList
        // column, so code that handles the four tables alike must leave those two fields out here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_swim_history_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `timeTotal` INTEGER NOT NULL, `strokeNumber` INTEGER NOT NULL, `strokeRate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed id, so INSERT OR REPLACE keeps a single row. The
        // string must equal the first hash given to RoomOpenHelper, or later opens fail the
        // identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d4f35ad0e129dc1aa8e1ca386e7c4fbb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables and leaves room_master_table in place. On a
        // destructive rebuild Room follows this with createAllTables, which rewrites the stored
        // hash.
        _db.execSQL("DROP TABLE IF EXISTS `local_run_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_climb_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_ride_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_swim_history_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks comes from the RoomDatabase builder and is null when none were added. Each
        // registered callback sees the new database once, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is started before the user callbacks run.
        // That way, a callback that queries through this RunDB already has an open connection and
        // change tracking.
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
        // Runs after migrations. It builds the expected schema of each table by hand and compares
        // it with what TableInfo.read finds in the file, in the same run, climb, ride, swim order
        // as createAllTables. TableInfo.Column takes a name, an SQL type, a not-null flag and a
        // primary-key position, so _id has position 1 and every other column has 0. The map
        // capacity equals the column count, which is 27 for runs.
        final HashMap<String, TableInfo.Column> _columnsLocalRunHistoryTable = new HashMap<String, TableInfo.Column>(27);
        _columnsLocalRunHistoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsLocalRunHistoryTable.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("place", new TableInfo.Column("place", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("dataSource", new TableInfo.Column("dataSource", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("distanceGoal", new TableInfo.Column("distanceGoal", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("calorieGoal", new TableInfo.Column("calorieGoal", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("timeGoal", new TableInfo.Column("timeGoal", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("altitude", new TableInfo.Column("altitude", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("stride", new TableInfo.Column("stride", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("distanceTotal", new TableInfo.Column("distanceTotal", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("timeTotal", new TableInfo.Column("timeTotal", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("stepNumTotal", new TableInfo.Column("stepNumTotal", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("speedAverage", new TableInfo.Column("speedAverage", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("speedQuickest", new TableInfo.Column("speedQuickest", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("speedSlowest", new TableInfo.Column("speedSlowest", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("strideFrequencyAverage", new TableInfo.Column("strideFrequencyAverage", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("strideFrequencyQuickest", new TableInfo.Column("strideFrequencyQuickest", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("strideFrequencySlowest", new TableInfo.Column("strideFrequencySlowest", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("heartRateAverage", new TableInfo.Column("heartRateAverage", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("heartRateQuickest", new TableInfo.Column("heartRateQuickest", "INTEGER", true, 0));
        _columnsLocalRunHistoryTable.put("heartRateSlowest", new TableInfo.Column("heartRateSlowest", "INTEGER", true, 0));
        // trackList is the one nullable column, matching its lack of NOT NULL in the DDL; changing
        // only one side makes the comparison below fail.
        _columnsLocalRunHistoryTable.put("trackList", new TableInfo.Column("trackList", "TEXT", false, 0));
        // No foreign keys or indices are declared, so empty sets are expected on this side of the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalRunHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalRunHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalRunHistoryTable = new TableInfo("local_run_history_table", _columnsLocalRunHistoryTable, _foreignKeysLocalRunHistoryTable, _indicesLocalRunHistoryTable);
        final TableInfo _existingLocalRunHistoryTable = TableInfo.read(_db, "local_run_history_table");
        // Any difference between the expected and the read table, such as a migration that left
        // out a column or changed a type, throws here and aborts the open, with both schemas
        // printed in the message.
        if (! _infoLocalRunHistoryTable.equals(_existingLocalRunHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle local_run_history_table(com.obteto.business.component.entity.sport.RunEntity).\n"
                  + " Expected:\n" + _infoLocalRunHistoryTable + "\n"
                  + " Found:\n" + _existingLocalRunHistoryTable);
        }
        // Climb keeps the run columns except distanceGoal, calorieGoal, timeGoal, altitude and
        // stride, and adds downHeight, upHeight, verticalSpeed and three sea-altitude columns, for
        // 28 in all.
        final HashMap<String, TableInfo.Column> _columnsLocalClimbHistoryTable = new HashMap<String, TableInfo.Column>(28);
        _columnsLocalClimbHistoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsLocalClimbHistoryTable.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("place", new TableInfo.Column("place", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("dataSource", new TableInfo.Column("dataSource", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("downHeight", new TableInfo.Column("downHeight", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("upHeight", new TableInfo.Column("upHeight", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("verticalSpeed", new TableInfo.Column("verticalSpeed", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("distanceTotal", new TableInfo.Column("distanceTotal", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("timeTotal", new TableInfo.Column("timeTotal", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("stepNumTotal", new TableInfo.Column("stepNumTotal", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("speedAverage", new TableInfo.Column("speedAverage", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("speedQuickest", new TableInfo.Column("speedQuickest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("speedSlowest", new TableInfo.Column("speedSlowest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("seaAltitudeAverage", new TableInfo.Column("seaAltitudeAverage", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("seaAltitudeHighest", new TableInfo.Column("seaAltitudeHighest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("seaAltitudeLowest", new TableInfo.Column("seaAltitudeLowest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("strideFrequencyAverage", new TableInfo.Column("strideFrequencyAverage", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("strideFrequencyQuickest", new TableInfo.Column("strideFrequencyQuickest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("strideFrequencySlowest", new TableInfo.Column("strideFrequencySlowest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("heartRateAverage", new TableInfo.Column("heartRateAverage", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("heartRateQuickest", new TableInfo.Column("heartRateQuickest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("heartRateSlowest", new TableInfo.Column("heartRateSlowest", "INTEGER", true, 0));
        _columnsLocalClimbHistoryTable.put("trackList", new TableInfo.Column("trackList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalClimbHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalClimbHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalClimbHistoryTable = new TableInfo("local_climb_history_table", _columnsLocalClimbHistoryTable, _foreignKeysLocalClimbHistoryTable, _indicesLocalClimbHistoryTable);
        final TableInfo _existingLocalClimbHistoryTable = TableInfo.read(_db, "local_climb_history_table");
        if (! _infoLocalClimbHistoryTable.equals(_existingLocalClimbHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle local_climb_history_table(com.obteto.business.component.entity.sport.ClimbEntity).\n"
                  + " Expected:\n" + _infoLocalClimbHistoryTable + "\n"
                  + " Found:\n" + _existingLocalClimbHistoryTable);
        }
        // Ride has 24 columns: no stepNumTotal and no stride-frequency columns, but a
        // climbingDistance column beside the height and sea-altitude ones.
        final HashMap<String, TableInfo.Column> _columnsLocalRideHistoryTable = new HashMap<String, TableInfo.Column>(24);
        _columnsLocalRideHistoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsLocalRideHistoryTable.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("place", new TableInfo.Column("place", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("dataSource", new TableInfo.Column("dataSource", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("distanceTotal", new TableInfo.Column("distanceTotal", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("timeTotal", new TableInfo.Column("timeTotal", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("downHeight", new TableInfo.Column("downHeight", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("upHeight", new TableInfo.Column("upHeight", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("climbingDistance", new TableInfo.Column("climbingDistance", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("speedAverage", new TableInfo.Column("speedAverage", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("speedQuickest", new TableInfo.Column("speedQuickest", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("speedSlowest", new TableInfo.Column("speedSlowest", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("seaAltitudeAverage", new TableInfo.Column("seaAltitudeAverage", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("seaAltitudeHighest", new TableInfo.Column("seaAltitudeHighest", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("seaAltitudeLowest", new TableInfo.Column("seaAltitudeLowest", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("heartRateAverage", new TableInfo.Column("heartRateAverage", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("heartRateQuickest", new TableInfo.Column("heartRateQuickest", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("heartRateSlowest", new TableInfo.Column("heartRateSlowest", "INTEGER", true, 0));
        _columnsLocalRideHistoryTable.put("trackList", new TableInfo.Column("trackList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalRideHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalRideHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalRideHistoryTable = new TableInfo("local_ride_history_table", _columnsLocalRideHistoryTable, _foreignKeysLocalRideHistoryTable, _indicesLocalRideHistoryTable);
        final TableInfo _existingLocalRideHistoryTable = TableInfo.read(_db, "local_ride_history_table");
        if (! _infoLocalRideHistoryTable.equals(_existingLocalRideHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle local_ride_history_table(com.obteto.business.component.entity.sport.RideEntity).\n"
                  + " Expected:\n" + _infoLocalRideHistoryTable + "\n"
                  + " Found:\n" + _existingLocalRideHistoryTable);
        }
        // Swim has 11 columns and, unlike the other three tables, no place or trackList, so every
        // expected column here is not-null.
        final HashMap<String, TableInfo.Column> _columnsLocalSwimHistoryTable = new HashMap<String, TableInfo.Column>(11);
        _columnsLocalSwimHistoryTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsLocalSwimHistoryTable.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("dataSource", new TableInfo.Column("dataSource", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("timeTotal", new TableInfo.Column("timeTotal", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("strokeNumber", new TableInfo.Column("strokeNumber", "INTEGER", true, 0));
        _columnsLocalSwimHistoryTable.put("strokeRate", new TableInfo.Column("strokeRate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalSwimHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalSwimHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalSwimHistoryTable = new TableInfo("local_swim_history_table", _columnsLocalSwimHistoryTable, _foreignKeysLocalSwimHistoryTable, _indicesLocalSwimHistoryTable);
        final TableInfo _existingLocalSwimHistoryTable = TableInfo.read(_db, "local_swim_history_table");
        if (! _infoLocalSwimHistoryTable.equals(_existingLocalSwimHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle local_swim_history_table(com.obteto.business.component.entity.sport.SwimEntity).\n"
                  + " Expected:\n" + _infoLocalSwimHistoryTable + "\n"
                  + " Found:\n" + _existingLocalSwimHistoryTable);
        }
      }
    }, "d4f35ad0e129dc1aa8e1ca386e7c4fbb", "42c8298bdf0e52899fa026abbe2cc799");
    // Registers the RoomOpenHelper as the SQLite callback, so version checks, creation and
    // migration all go through the delegate above the first time a readable or writable database
    // is requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // configuration.sqliteOpenHelperFactory picks the concrete helper; the returned helper is what
    // getOpenHelper yields later, for example in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists every table whose writes notify observers; a table left out here would change without
    // anything watching it through the tracker hearing about it.
    return new InvalidationTracker(this, "local_run_history_table","local_climb_history_table","local_ride_history_table","local_swim_history_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread (unless the builder allowed main-thread queries), since the
    // deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all four deletes, so either every table is emptied or, if a
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_run_history_table`");
      _db.execSQL("DELETE FROM `local_climb_history_table`");
      _db.execSQL("DELETE FROM `local_ride_history_table`");
      _db.execSQL("DELETE FROM `local_swim_history_table`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a failed delete: the transaction ends with a rollback
      // when setTransactionSuccessful was not reached, and the checkpoint and VACUUM still run.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already holds
      // an outer one; otherwise it rebuilds the file to release the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RunEntityDao getRunEntityDao() {
    // Double-checked lazy creation: the unlocked read serves every call after the first, and the
    // second check under the lock stops two threads that both saw null from building two DAOs.
    if (_runEntityDao != null) {
      return _runEntityDao;
    } else {
      // The lock is this database object, shared by all four getters, so first calls for different
      // DAOs briefly wait on each other.
      synchronized(this) {
        if(_runEntityDao == null) {
          _runEntityDao = new RunEntityDao_Impl(this);
        }
        return _runEntityDao;
      }
    }
  }

  @Override
  public RideEntityDao getRideEntityDao() {
    // Same double-checked pattern as getRunEntityDao, on the same lock.
    if (_rideEntityDao != null) {
      return _rideEntityDao;
    } else {
      synchronized(this) {
        if(_rideEntityDao == null) {
          _rideEntityDao = new RideEntityDao_Impl(this);
        }
        return _rideEntityDao;
      }
    }
  }

  @Override
  public ClimbEntityDao getClimbEntityDao() {
    // Same double-checked pattern as getRunEntityDao, on the same lock.
    if (_climbEntityDao != null) {
      return _climbEntityDao;
    } else {
      synchronized(this) {
        if(_climbEntityDao == null) {
          _climbEntityDao = new ClimbEntityDao_Impl(this);
        }
        return _climbEntityDao;
      }
    }
  }

  @Override
  public SwimEntityDao getSwimEntityDao() {
    // Same double-checked pattern as getRunEntityDao, on the same lock.
    if (_swimEntityDao != null) {
      return _swimEntityDao;
    } else {
      synchronized(this) {
        if(_swimEntityDao == null) {
          _swimEntityDao = new SwimEntityDao_Impl(this);
        }
        return _swimEntityDao;
      }
    }
  }
}
