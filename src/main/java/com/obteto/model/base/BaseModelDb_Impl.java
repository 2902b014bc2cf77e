package com.obteto.model.base;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.obteto.model.base.step.StepModelDao;
import com.obteto.model.base.step.StepModelDao_Impl;
import com.obteto.model.base.step.StepModelProcessedDao;
import com.obteto.model.base.step.StepModelProcessedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class BaseModelDb_Impl extends BaseModelDb {
  private volatile StepModelDao _stepModelDao;

  private volatile StepModelProcessedDao _stepModelProcessedDao;

  private volatile MotionSizeModelDao _motionSizeModelDao;

  private volatile HeartRateModelDao _heartRateModelDao;

  private volatile BloodPressureModelDao _bloodPressureModelDao;

  private volatile MonthTagDao _monthTagDao;

  private volatile AnalysisCacheDao _analysisCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_model_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT, `data_number` INTEGER NOT NULL, `data_source` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `value` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_step_model_table_time_user_id_data_source` ON `step_model_table` (`time`, `user_id`, `data_source`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_model_processed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT, `data_number` INTEGER NOT NULL, `data_source` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `value` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_step_model_processed_table_time_user_id` ON `step_model_processed_table` (`time`, `user_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `motion_size_model_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT, `data_number` INTEGER NOT NULL, `data_source` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `value` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_motion_size_model_table_time_user_id_data_source` ON `motion_size_model_table` (`time`, `user_id`, `data_source`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate_model_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT, `data_number` INTEGER NOT NULL, `data_source` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `value` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_heart_rate_model_table_time_user_id_data_source` ON `heart_rate_model_table` (`time`, `user_id`, `data_source`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blood_pressure_model_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `sn` TEXT, `data_number` INTEGER NOT NULL, `data_source` INTEGER NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `high_pressure` INTEGER NOT NULL, `low_pressure` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_blood_pressure_model_table_time_user_id_data_source` ON `blood_pressure_model_table` (`time`, `user_id`, `data_source`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `month_tag_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `month_tag` INTEGER NOT NULL, `data_number` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_month_tag_table_user_id_month_tag_data_number` ON `month_tag_table` (`user_id`, `month_tag`, `data_number`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analysis_cache_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sn` TEXT, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6f1c2b9e4d7a3580c1e2f3a4b5c6d7e8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `step_model_table`");
        _db.execSQL("DROP TABLE IF EXISTS `step_model_processed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `motion_size_model_table`");
        _db.execSQL("DROP TABLE IF EXISTS `heart_rate_model_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blood_pressure_model_table`");
        _db.execSQL("DROP TABLE IF EXISTS `month_tag_table`");
        _db.execSQL("DROP TABLE IF EXISTS `analysis_cache_table`");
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
        final HashMap<String, TableInfo.Column> _columnsStepModelTable = new HashMap<String, TableInfo.Column>(9);
        _columnsStepModelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStepModelTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsStepModelTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsStepModelTable.put("data_number", new TableInfo.Column("data_number", "INTEGER", true, 0));
        _columnsStepModelTable.put("data_source", new TableInfo.Column("data_source", "INTEGER", true, 0));
        _columnsStepModelTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsStepModelTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsStepModelTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsStepModelTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepModelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepModelTable = new HashSet<TableInfo.Index>(1);
        _indicesStepModelTable.add(new TableInfo.Index("index_step_model_table_time_user_id_data_source", true, Arrays.asList("time","user_id","data_source")));
        final TableInfo _infoStepModelTable = new TableInfo("step_model_table", _columnsStepModelTable, _foreignKeysStepModelTable, _indicesStepModelTable);
        final TableInfo _existingStepModelTable = TableInfo.read(_db, "step_model_table");
        if (! _infoStepModelTable.equals(_existingStepModelTable)) {
          throw new IllegalStateException("Migration didn't properly handle step_model_table(com.obteto.core.component.model.step.StepEntity).\n"
                  + " Expected:\n" + _infoStepModelTable + "\n"
                  + " Found:\n" + _existingStepModelTable);
        }
        final HashMap<String, TableInfo.Column> _columnsStepModelProcessedTable = new HashMap<String, TableInfo.Column>(9);
        _columnsStepModelProcessedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStepModelProcessedTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsStepModelProcessedTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsStepModelProcessedTable.put("data_number", new TableInfo.Column("data_number", "INTEGER", true, 0));
        _columnsStepModelProcessedTable.put("data_source", new TableInfo.Column("data_source", "INTEGER", true, 0));
        _columnsStepModelProcessedTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsStepModelProcessedTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsStepModelProcessedTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsStepModelProcessedTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepModelProcessedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepModelProcessedTable = new HashSet<TableInfo.Index>(1);
        _indicesStepModelProcessedTable.add(new TableInfo.Index("index_step_model_processed_table_time_user_id", true, Arrays.asList("time","user_id")));
        final TableInfo _infoStepModelProcessedTable = new TableInfo("step_model_processed_table", _columnsStepModelProcessedTable, _foreignKeysStepModelProcessedTable, _indicesStepModelProcessedTable);
        final TableInfo _existingStepModelProcessedTable = TableInfo.read(_db, "step_model_processed_table");
        if (! _infoStepModelProcessedTable.equals(_existingStepModelProcessedTable)) {
          throw new IllegalStateException("Migration didn't properly handle step_model_processed_table(com.obteto.core.component.model.step.StepEntityProcessed).\n"
                  + " Expected:\n" + _infoStepModelProcessedTable + "\n"
                  + " Found:\n" + _existingStepModelProcessedTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMotionSizeModelTable = new HashMap<String, TableInfo.Column>(9);
        _columnsMotionSizeModelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMotionSizeModelTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsMotionSizeModelTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsMotionSizeModelTable.put("data_number", new TableInfo.Column("data_number", "INTEGER", true, 0));
        _columnsMotionSizeModelTable.put("data_source", new TableInfo.Column("data_source", "INTEGER", true, 0));
        _columnsMotionSizeModelTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsMotionSizeModelTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMotionSizeModelTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsMotionSizeModelTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotionSizeModelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMotionSizeModelTable = new HashSet<TableInfo.Index>(1);
        _indicesMotionSizeModelTable.add(new TableInfo.Index("index_motion_size_model_table_time_user_id_data_source", true, Arrays.asList("time","user_id","data_source")));
        final TableInfo _infoMotionSizeModelTable = new TableInfo("motion_size_model_table", _columnsMotionSizeModelTable, _foreignKeysMotionSizeModelTable, _indicesMotionSizeModelTable);
        final TableInfo _existingMotionSizeModelTable = TableInfo.read(_db, "motion_size_model_table");
        if (! _infoMotionSizeModelTable.equals(_existingMotionSizeModelTable)) {
          throw new IllegalStateException("Migration didn't properly handle motion_size_model_table(com.obteto.core.component.model.motion.MotionSizeEntity).\n"
                  + " Expected:\n" + _infoMotionSizeModelTable + "\n"
                  + " Found:\n" + _existingMotionSizeModelTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHeartRateModelTable = new HashMap<String, TableInfo.Column>(9);
        _columnsHeartRateModelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHeartRateModelTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsHeartRateModelTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsHeartRateModelTable.put("data_number", new TableInfo.Column("data_number", "INTEGER", true, 0));
        _columnsHeartRateModelTable.put("data_source", new TableInfo.Column("data_source", "INTEGER", true, 0));
        _columnsHeartRateModelTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsHeartRateModelTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsHeartRateModelTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsHeartRateModelTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateModelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateModelTable = new HashSet<TableInfo.Index>(1);
        _indicesHeartRateModelTable.add(new TableInfo.Index("index_heart_rate_model_table_time_user_id_data_source", true, Arrays.asList("time","user_id","data_source")));
        final TableInfo _infoHeartRateModelTable = new TableInfo("heart_rate_model_table", _columnsHeartRateModelTable, _foreignKeysHeartRateModelTable, _indicesHeartRateModelTable);
        final TableInfo _existingHeartRateModelTable = TableInfo.read(_db, "heart_rate_model_table");
        if (! _infoHeartRateModelTable.equals(_existingHeartRateModelTable)) {
          throw new IllegalStateException("Migration didn't properly handle heart_rate_model_table(com.obteto.core.component.model.heart.entity.HeartRateModel).\n"
                  + " Expected:\n" + _infoHeartRateModelTable + "\n"
                  + " Found:\n" + _existingHeartRateModelTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBloodPressureModelTable = new HashMap<String, TableInfo.Column>(10);
        _columnsBloodPressureModelTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBloodPressureModelTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsBloodPressureModelTable.put("data_number", new TableInfo.Column("data_number", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("data_source", new TableInfo.Column("data_source", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("high_pressure", new TableInfo.Column("high_pressure", "INTEGER", true, 0));
        _columnsBloodPressureModelTable.put("low_pressure", new TableInfo.Column("low_pressure", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodPressureModelTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodPressureModelTable = new HashSet<TableInfo.Index>(1);
        _indicesBloodPressureModelTable.add(new TableInfo.Index("index_blood_pressure_model_table_time_user_id_data_source", true, Arrays.asList("time","user_id","data_source")));
        final TableInfo _infoBloodPressureModelTable = new TableInfo("blood_pressure_model_table", _columnsBloodPressureModelTable, _foreignKeysBloodPressureModelTable, _indicesBloodPressureModelTable);
        final TableInfo _existingBloodPressureModelTable = TableInfo.read(_db, "blood_pressure_model_table");
        if (! _infoBloodPressureModelTable.equals(_existingBloodPressureModelTable)) {
          throw new IllegalStateException("Migration didn't properly handle blood_pressure_model_table(com.obteto.core.component.model.blood.pressure.BloodPressureEntity).\n"
                  + " Expected:\n" + _infoBloodPressureModelTable + "\n"
                  + " Found:\n" + _existingBloodPressureModelTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMonthTagTable = new HashMap<String, TableInfo.Column>(4);
        _columnsMonthTagTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMonthTagTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsMonthTagTable.put("month_tag", new TableInfo.Column("month_tag", "INTEGER", true, 0));
        _columnsMonthTagTable.put("data_number", new TableInfo.Column("data_number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthTagTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthTagTable = new HashSet<TableInfo.Index>(1);
        _indicesMonthTagTable.add(new TableInfo.Index("index_month_tag_table_user_id_month_tag_data_number", true, Arrays.asList("user_id","month_tag","data_number")));
        final TableInfo _infoMonthTagTable = new TableInfo("month_tag_table", _columnsMonthTagTable, _foreignKeysMonthTagTable, _indicesMonthTagTable);
        final TableInfo _existingMonthTagTable = TableInfo.read(_db, "month_tag_table");
        if (! _infoMonthTagTable.equals(_existingMonthTagTable)) {
          throw new IllegalStateException("Migration didn't properly handle month_tag_table(com.obteto.core.component.model.upload.MonthTagEntity).\n"
                  + " Expected:\n" + _infoMonthTagTable + "\n"
                  + " Found:\n" + _existingMonthTagTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAnalysisCacheTable = new HashMap<String, TableInfo.Column>(5);
        _columnsAnalysisCacheTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAnalysisCacheTable.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsAnalysisCacheTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsAnalysisCacheTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsAnalysisCacheTable.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalysisCacheTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalysisCacheTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalysisCacheTable = new TableInfo("analysis_cache_table", _columnsAnalysisCacheTable, _foreignKeysAnalysisCacheTable, _indicesAnalysisCacheTable);
        final TableInfo _existingAnalysisCacheTable = TableInfo.read(_db, "analysis_cache_table");
        if (! _infoAnalysisCacheTable.equals(_existingAnalysisCacheTable)) {
          throw new IllegalStateException("Migration didn't properly handle analysis_cache_table(com.obteto.model.cache.AnalysisCacheEntity).\n"
                  + " Expected:\n" + _infoAnalysisCacheTable + "\n"
                  + " Found:\n" + _existingAnalysisCacheTable);
        }
      }
    }, "6f1c2b9e4d7a3580c1e2f3a4b5c6d7e8", "825bb83d20623d550ee0af7b93bafbbe");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "step_model_table", "step_model_processed_table", "motion_size_model_table", "heart_rate_model_table", "blood_pressure_model_table", "month_tag_table", "analysis_cache_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `step_model_table`");
      _db.execSQL("DELETE FROM `step_model_processed_table`");
      _db.execSQL("DELETE FROM `motion_size_model_table`");
      _db.execSQL("DELETE FROM `heart_rate_model_table`");
      _db.execSQL("DELETE FROM `blood_pressure_model_table`");
      _db.execSQL("DELETE FROM `month_tag_table`");
      _db.execSQL("DELETE FROM `analysis_cache_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StepModelDao stepModelDao() {
    if (_stepModelDao != null) {
      return _stepModelDao;
    } else {
      synchronized(this) {
        if(_stepModelDao == null) {
          _stepModelDao = new StepModelDao_Impl(this);
        }
        return _stepModelDao;
      }
    }
  }

  @Override
  public StepModelProcessedDao stepModelProcessedDao() {
    if (_stepModelProcessedDao != null) {
      return _stepModelProcessedDao;
    } else {
      synchronized(this) {
        if(_stepModelProcessedDao == null) {
          _stepModelProcessedDao = new StepModelProcessedDao_Impl(this);
        }
        return _stepModelProcessedDao;
      }
    }
  }

  @Override
  public MotionSizeModelDao motionSizeModelDao() {
    if (_motionSizeModelDao != null) {
      return _motionSizeModelDao;
    } else {
      synchronized(this) {
        if(_motionSizeModelDao == null) {
          _motionSizeModelDao = new MotionSizeModelDao_Impl(this);
        }
        return _motionSizeModelDao;
      }
    }
  }

  @Override
  public HeartRateModelDao heartRateModelDao() {
    if (_heartRateModelDao != null) {
      return _heartRateModelDao;
    } else {
      synchronized(this) {
        if(_heartRateModelDao == null) {
          _heartRateModelDao = new HeartRateModelDao_Impl(this);
        }
        return _heartRateModelDao;
      }
    }
  }

  @Override
  public BloodPressureModelDao bloodPressureModelDao() {
    if (_bloodPressureModelDao != null) {
      return _bloodPressureModelDao;
    } else {
      synchronized(this) {
        if(_bloodPressureModelDao == null) {
          _bloodPressureModelDao = new BloodPressureModelDao_Impl(this);
        }
        return _bloodPressureModelDao;
      }
    }
  }

  @Override
  public MonthTagDao monthTagDao() {
    if (_monthTagDao != null) {
      return _monthTagDao;
    } else {
      synchronized(this) {
        if(_monthTagDao == null) {
          _monthTagDao = new MonthTagDao_Impl(this);
        }
        return _monthTagDao;
      }
    }
  }

  @Override
  public AnalysisCacheDao analysisCacheDao() {
    if (_analysisCacheDao != null) {
      return _analysisCacheDao;
    } else {
      synchronized(this) {
        if(_analysisCacheDao == null) {
          _analysisCacheDao = new AnalysisCacheDao_Impl(this);
        }
        return _analysisCacheDao;
      }
    }
  }
}
