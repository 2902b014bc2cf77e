/*
 * Stores, updates, deletes and reads run records in the local_run_history_table table through a
 * Room database, mapping each RunEntity field to one column of the same name. The constructor
 * builds the insert, delete and update adapters and a shared delete-all statement once, and the
 * write methods reuse them, each inside its own transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. The read methods take a pooled
 * RoomSQLiteQuery, find column positions by name, copy each cursor row into a new object, and
 * close the cursor and release the query in finally. The upload flag travels as 1 or 0 and the
 * track list as a string made and parsed by one ListConverter, so writes and full-row reads must
 * agree on both forms.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.sport.runner.db.converter.ListConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class RunEntityDao_Impl implements RunEntityDao {
  // Database that every statement and query here is compiled against; all transactions below are
  // begun and ended on it.
  private final RoomDatabase __db;

  // Insert adapter used by saveRun; it holds the INSERT OR REPLACE text and the binding of all 27
  // columns.
  private final EntityInsertionAdapter __insertionAdapterOfRunEntity;

  // Delete adapter used by deleteRun; it matches rows by _id alone, so the other fields of the
  // passed entity do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRunEntity;

  // Update adapter used by updateRunState; it rewrites every column of the row whose _id matches
  // the entity.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRunEntity;

  // Statement without parameters for deleteAllRun, acquired and released around each call so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRun;

  // One converter instance shared by both directions: converter2String when binding trackList for
  // insert and update, converter2List when rebuilding it in the full-row reads.
  private final ListConverter __listConverter = new ListConverter();

  // All four statement holders are built here and only compile their SQL when first used; the
  // database must be the same one the caller's transactions run on.
  public RunEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRunEntity = new EntityInsertionAdapter<RunEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 27 placeholders are in the same order as the bind indexes below,
        // so adding a column means changing both. OR REPLACE makes a row with a clashing key be
        // replaced rather than failing the insert. nullif(?, 0) turns an _id of 0 into NULL, so an
        // entity whose _id is still 0 is not written with id 0; for example, saving a fresh entity
        // with _id 0 binds 0, the SQL passes NULL, and the id the database assigns is what saveRun
        // returns.
        return "INSERT OR REPLACE INTO `local_run_history_table`(`_id`,`upload`,`userId`,`startTime`,`place`,`endTime`,`type`,`dataSource`,`distanceGoal`,`calorieGoal`,`timeGoal`,`altitude`,`stride`,`calorie`,`distanceTotal`,`timeTotal`,`stepNumTotal`,`speedAverage`,`speedQuickest`,`speedSlowest`,`strideFrequencyAverage`,`strideFrequencyQuickest`,`strideFrequencySlowest`,`heartRateAverage`,`heartRateQuickest`,`heartRateSlowest`,`trackList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RunEntity value) {
        // Index 1 must stay the _id, since the nullif in the VALUES list applies only to the first
        // placeholder.
        stmt.bindLong(1, value._id);
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; listAllRunNoUpload relies
        // on this when it filters with upload = 0.
        _tmp = value.upload ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.userId);
        stmt.bindLong(4, value.startTime);
        stmt.bindLong(5, value.place);
        stmt.bindLong(6, value.endTime);
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.dataSource);
        stmt.bindLong(9, value.distanceGoal);
        stmt.bindLong(10, value.calorieGoal);
        stmt.bindLong(11, value.timeGoal);
        stmt.bindLong(12, value.altitude);
        stmt.bindLong(13, value.stride);
        stmt.bindLong(14, value.calorie);
        stmt.bindLong(15, value.distanceTotal);
        stmt.bindLong(16, value.timeTotal);
        stmt.bindLong(17, value.stepNumTotal);
        stmt.bindLong(18, value.speedAverage);
        stmt.bindLong(19, value.speedQuickest);
        stmt.bindLong(20, value.speedSlowest);
        stmt.bindLong(21, value.strideFrequencyAverage);
        stmt.bindLong(22, value.strideFrequencyQuickest);
        stmt.bindLong(23, value.strideFrequencySlowest);
        stmt.bindLong(24, value.heartRateAverage);
        stmt.bindLong(25, value.heartRateQuickest);
        stmt.bindLong(26, value.heartRateSlowest);
        final String _tmp_1;
        // The track list is the only column that can be bound as NULL: when the converter returns
        // null, NULL is stored, and reads later pass the resulting null string back to
        // converter2List.
        _tmp_1 = __listConverter.converter2String(value.trackList);
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfRunEntity = new EntityDeletionOrUpdateAdapter<RunEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so deleteRun removes at most the one row whose _id equals
        // the entity's _id.
        return "DELETE FROM `local_run_history_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RunEntity value) {
        // An entity whose _id matches no row leaves the table unchanged and makes handle return 0.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfRunEntity = new EntityDeletionOrUpdateAdapter<RunEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint clash fails the statement with an exception instead of
        // replacing another row. The 27 SET placeholders are followed by a 28th in the WHERE
        // clause.
        return "UPDATE OR ABORT `local_run_history_table` SET `_id` = ?,`upload` = ?,`userId` = ?,`startTime` = ?,`place` = ?,`endTime` = ?,`type` = ?,`dataSource` = ?,`distanceGoal` = ?,`calorieGoal` = ?,`timeGoal` = ?,`altitude` = ?,`stride` = ?,`calorie` = ?,`distanceTotal` = ?,`timeTotal` = ?,`stepNumTotal` = ?,`speedAverage` = ?,`speedQuickest` = ?,`speedSlowest` = ?,`strideFrequencyAverage` = ?,`strideFrequencyQuickest` = ?,`strideFrequencySlowest` = ?,`heartRateAverage` = ?,`heartRateQuickest` = ?,`heartRateSlowest` = ?,`trackList` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RunEntity value) {
        // Indexes 1 to 27 repeat the insert binding, except that _id is bound as is with no
        // nullif, so an _id of 0 sets and matches 0.
        stmt.bindLong(1, value._id);
        final int _tmp;
        _tmp = value.upload ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.userId);
        stmt.bindLong(4, value.startTime);
        stmt.bindLong(5, value.place);
        stmt.bindLong(6, value.endTime);
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.dataSource);
        stmt.bindLong(9, value.distanceGoal);
        stmt.bindLong(10, value.calorieGoal);
        stmt.bindLong(11, value.timeGoal);
        stmt.bindLong(12, value.altitude);
        stmt.bindLong(13, value.stride);
        stmt.bindLong(14, value.calorie);
        stmt.bindLong(15, value.distanceTotal);
        stmt.bindLong(16, value.timeTotal);
        stmt.bindLong(17, value.stepNumTotal);
        stmt.bindLong(18, value.speedAverage);
        stmt.bindLong(19, value.speedQuickest);
        stmt.bindLong(20, value.speedSlowest);
        stmt.bindLong(21, value.strideFrequencyAverage);
        stmt.bindLong(22, value.strideFrequencyQuickest);
        stmt.bindLong(23, value.strideFrequencySlowest);
        stmt.bindLong(24, value.heartRateAverage);
        stmt.bindLong(25, value.heartRateQuickest);
        stmt.bindLong(26, value.heartRateSlowest);
        final String _tmp_1;
        _tmp_1 = __listConverter.converter2String(value.trackList);
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        // The same _id is bound again for the WHERE clause; for example, an entity with _id 5
        // rewrites the row with _id 5 and sets its _id back to 5. When no row has that id nothing
        // changes, and updateRunState does not report it.
        stmt.bindLong(28, value._id);
      }
    };
    this.__preparedStmtOfDeleteAllRun = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "delete from local_run_history_table";
        return _query;
      }
    };
  }

  // Inserts or replaces one run and returns the row id that insertAndReturnId reports for the
  // inserted row.
  @Override
  public long saveRun(RunEntity entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRunEntity.insertAndReturnId(entity);
      // Marking success only after the insert returns means any exception it throws skips this
      // call, and endTransaction then rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed and is
      // not left open on the database.
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, either 0 or 1 since the match is on _id.
  @Override
  public int deleteRun(RunEntity entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity's _id and returns the number of affected rows, which is added to
      // the zero start value.
      _total +=__deletionAdapterOfRunEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every column of the entity onto the row with the same _id; the count of updated rows is
  // dropped, so a missing row and a failed match look the same to the caller.
  @Override
  public void updateRunState(RunEntity entity) {
    __db.beginTransaction();
    try {
      // A constraint clash here throws because of OR ABORT, leaving setTransactionSuccessful
      // unreached so endTransaction rolls back.
      __updateAdapterOfRunEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all runs in one transaction and returns how many rows were deleted, which is 0 for an
  // empty table.
  @Override
  public int deleteAllRun() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is not returned for reuse while still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRun.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so an exception from the delete still
      // returns the statement.
      __preparedStmtOfDeleteAllRun.release(_stmt);
    }
  }

  // Returns every stored run in the order SQLite yields them, since the query has no ORDER BY; an
  // empty table gives an empty list, never null.
  @Override
  public List<RunEntity> listAllRunHistory() {
    final String _sql = "select * from local_run_history_table";
    // The second argument is the number of parameters, zero here; the pooled query object must be
    // released once the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are found by name once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result, for example if the table
      // lacks a column this mapping expects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
      final int _cursorIndexOfDistanceGoal = _cursor.getColumnIndexOrThrow("distanceGoal");
      final int _cursorIndexOfCalorieGoal = _cursor.getColumnIndexOrThrow("calorieGoal");
      final int _cursorIndexOfTimeGoal = _cursor.getColumnIndexOrThrow("timeGoal");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfStride = _cursor.getColumnIndexOrThrow("stride");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
      final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
      final int _cursorIndexOfStepNumTotal = _cursor.getColumnIndexOrThrow("stepNumTotal");
      final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
      final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
      final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
      final int _cursorIndexOfStrideFrequencyAverage = _cursor.getColumnIndexOrThrow("strideFrequencyAverage");
      final int _cursorIndexOfStrideFrequencyQuickest = _cursor.getColumnIndexOrThrow("strideFrequencyQuickest");
      final int _cursorIndexOfStrideFrequencySlowest = _cursor.getColumnIndexOrThrow("strideFrequencySlowest");
      final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
      final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
      final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
      final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
      // The list is sized from the cursor's row count so adding rows does not grow it.
      final List<RunEntity> _result = new ArrayList<RunEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunEntity _item;
        _item = new RunEntity();
        // _id is read with getInt while the writes bind it with bindLong.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        // Any value other than 0 becomes true, so a stored 1 restores upload as true and 0 as
        // false.
        _item.upload = _tmp != 0;
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.place = _cursor.getInt(_cursorIndexOfPlace);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.dataSource = _cursor.getInt(_cursorIndexOfDataSource);
        _item.distanceGoal = _cursor.getLong(_cursorIndexOfDistanceGoal);
        _item.calorieGoal = _cursor.getInt(_cursorIndexOfCalorieGoal);
        _item.timeGoal = _cursor.getLong(_cursorIndexOfTimeGoal);
        _item.altitude = _cursor.getInt(_cursorIndexOfAltitude);
        _item.stride = _cursor.getInt(_cursorIndexOfStride);
        _item.calorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.distanceTotal = _cursor.getLong(_cursorIndexOfDistanceTotal);
        _item.timeTotal = _cursor.getLong(_cursorIndexOfTimeTotal);
        _item.stepNumTotal = _cursor.getInt(_cursorIndexOfStepNumTotal);
        _item.speedAverage = _cursor.getInt(_cursorIndexOfSpeedAverage);
        _item.speedQuickest = _cursor.getInt(_cursorIndexOfSpeedQuickest);
        _item.speedSlowest = _cursor.getInt(_cursorIndexOfSpeedSlowest);
        _item.strideFrequencyAverage = _cursor.getInt(_cursorIndexOfStrideFrequencyAverage);
        _item.strideFrequencyQuickest = _cursor.getInt(_cursorIndexOfStrideFrequencyQuickest);
        _item.strideFrequencySlowest = _cursor.getInt(_cursorIndexOfStrideFrequencySlowest);
        _item.heartRateAverage = _cursor.getInt(_cursorIndexOfHeartRateAverage);
        _item.heartRateQuickest = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
        _item.heartRateSlowest = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
        final String _tmp_1;
        // The raw string, possibly null for a stored NULL, is handed to converter2List, which
        // decides what list or null the entity gets.
        _tmp_1 = _cursor.getString(_cursorIndexOfTrackList);
        _item.trackList = __listConverter.converter2List(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query, in finally, frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the runs whose upload flag is stored as 0, meaning entities saved or updated with
  // upload false; the mapping of each row matches listAllRunHistory.
  @Override
  public List<RunEntity> listAllRunNoUpload() {
    // The filter compares with the literal 0, so only rows written through the 1/0 binding above,
    // or otherwise holding exactly 0, are returned.
    final String _sql = "select * from local_run_history_table where upload = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
      final int _cursorIndexOfDistanceGoal = _cursor.getColumnIndexOrThrow("distanceGoal");
      final int _cursorIndexOfCalorieGoal = _cursor.getColumnIndexOrThrow("calorieGoal");
      final int _cursorIndexOfTimeGoal = _cursor.getColumnIndexOrThrow("timeGoal");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfStride = _cursor.getColumnIndexOrThrow("stride");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
      final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
      final int _cursorIndexOfStepNumTotal = _cursor.getColumnIndexOrThrow("stepNumTotal");
      final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
      final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
      final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
      final int _cursorIndexOfStrideFrequencyAverage = _cursor.getColumnIndexOrThrow("strideFrequencyAverage");
      final int _cursorIndexOfStrideFrequencyQuickest = _cursor.getColumnIndexOrThrow("strideFrequencyQuickest");
      final int _cursorIndexOfStrideFrequencySlowest = _cursor.getColumnIndexOrThrow("strideFrequencySlowest");
      final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
      final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
      final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
      final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
      final List<RunEntity> _result = new ArrayList<RunEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunEntity _item;
        _item = new RunEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        _item.upload = _tmp != 0;
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.place = _cursor.getInt(_cursorIndexOfPlace);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.dataSource = _cursor.getInt(_cursorIndexOfDataSource);
        _item.distanceGoal = _cursor.getLong(_cursorIndexOfDistanceGoal);
        _item.calorieGoal = _cursor.getInt(_cursorIndexOfCalorieGoal);
        _item.timeGoal = _cursor.getLong(_cursorIndexOfTimeGoal);
        _item.altitude = _cursor.getInt(_cursorIndexOfAltitude);
        _item.stride = _cursor.getInt(_cursorIndexOfStride);
        _item.calorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.distanceTotal = _cursor.getLong(_cursorIndexOfDistanceTotal);
        _item.timeTotal = _cursor.getLong(_cursorIndexOfTimeTotal);
        _item.stepNumTotal = _cursor.getInt(_cursorIndexOfStepNumTotal);
        _item.speedAverage = _cursor.getInt(_cursorIndexOfSpeedAverage);
        _item.speedQuickest = _cursor.getInt(_cursorIndexOfSpeedQuickest);
        _item.speedSlowest = _cursor.getInt(_cursorIndexOfSpeedSlowest);
        _item.strideFrequencyAverage = _cursor.getInt(_cursorIndexOfStrideFrequencyAverage);
        _item.strideFrequencyQuickest = _cursor.getInt(_cursorIndexOfStrideFrequencyQuickest);
        _item.strideFrequencySlowest = _cursor.getInt(_cursorIndexOfStrideFrequencySlowest);
        _item.heartRateAverage = _cursor.getInt(_cursorIndexOfHeartRateAverage);
        _item.heartRateQuickest = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
        _item.heartRateSlowest = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTrackList);
        _item.trackList = __listConverter.converter2List(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one run by primary key and returns it, or null when no row has that id.
  @Override
  public RunEntity queryRunById(long id) {
    final String _sql = "select * from local_run_history_table where _id = ?";
    // One parameter is declared so that the id bound at index 1 below fills the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
      final int _cursorIndexOfDistanceGoal = _cursor.getColumnIndexOrThrow("distanceGoal");
      final int _cursorIndexOfCalorieGoal = _cursor.getColumnIndexOrThrow("calorieGoal");
      final int _cursorIndexOfTimeGoal = _cursor.getColumnIndexOrThrow("timeGoal");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfStride = _cursor.getColumnIndexOrThrow("stride");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
      final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
      final int _cursorIndexOfStepNumTotal = _cursor.getColumnIndexOrThrow("stepNumTotal");
      final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
      final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
      final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
      final int _cursorIndexOfStrideFrequencyAverage = _cursor.getColumnIndexOrThrow("strideFrequencyAverage");
      final int _cursorIndexOfStrideFrequencyQuickest = _cursor.getColumnIndexOrThrow("strideFrequencyQuickest");
      final int _cursorIndexOfStrideFrequencySlowest = _cursor.getColumnIndexOrThrow("strideFrequencySlowest");
      final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
      final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
      final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
      final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
      final RunEntity _result;
      // Only the first row is read; with a match on _id there is at most one, and an empty cursor
      // falls to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new RunEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        _result.upload = _tmp != 0;
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.place = _cursor.getInt(_cursorIndexOfPlace);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.dataSource = _cursor.getInt(_cursorIndexOfDataSource);
        _result.distanceGoal = _cursor.getLong(_cursorIndexOfDistanceGoal);
        _result.calorieGoal = _cursor.getInt(_cursorIndexOfCalorieGoal);
        _result.timeGoal = _cursor.getLong(_cursorIndexOfTimeGoal);
        _result.altitude = _cursor.getInt(_cursorIndexOfAltitude);
        _result.stride = _cursor.getInt(_cursorIndexOfStride);
        _result.calorie = _cursor.getInt(_cursorIndexOfCalorie);
        _result.distanceTotal = _cursor.getLong(_cursorIndexOfDistanceTotal);
        _result.timeTotal = _cursor.getLong(_cursorIndexOfTimeTotal);
        _result.stepNumTotal = _cursor.getInt(_cursorIndexOfStepNumTotal);
        _result.speedAverage = _cursor.getInt(_cursorIndexOfSpeedAverage);
        _result.speedQuickest = _cursor.getInt(_cursorIndexOfSpeedQuickest);
        _result.speedSlowest = _cursor.getInt(_cursorIndexOfSpeedSlowest);
        _result.strideFrequencyAverage = _cursor.getInt(_cursorIndexOfStrideFrequencyAverage);
        _result.strideFrequencyQuickest = _cursor.getInt(_cursorIndexOfStrideFrequencyQuickest);
        _result.strideFrequencySlowest = _cursor.getInt(_cursorIndexOfStrideFrequencySlowest);
        _result.heartRateAverage = _cursor.getInt(_cursorIndexOfHeartRateAverage);
        _result.heartRateQuickest = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
        _result.heartRateSlowest = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTrackList);
        _result.trackList = __listConverter.converter2List(_tmp_1);
      } else {
        // Callers must handle null, which is returned whenever the id matches no row, for example
        // an id of 0 for an entity that was never saved.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the start and end times of one user's runs whose startTime lies in the given
  // range, one SportSimpleDetail per matching row.
  @Override
  public List<SportSimpleDetail> querySimpleDetails(long userId, long minStartTime,
      long maxStartTime) {
    // Both bounds are inclusive: with minStartTime 100 and maxStartTime 200, runs starting at 100
    // and at 200 are included and one starting at 201 is not. A minimum greater than the maximum
    // matches nothing and gives an empty list.
    final String _sql = "select startTime,endTime from local_run_history_table where userId = ? and startTime >= ? and startTime <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minStartTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, maxStartTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the two selected columns exist in this cursor, so only their positions are looked up;
      // asking for any other column here would throw.
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      // Other fields of each SportSimpleDetail are left at the values its constructor gives them,
      // since only startTime and endTime are set from the row.
      final List<SportSimpleDetail> _result = new ArrayList<SportSimpleDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportSimpleDetail _item;
        _item = new SportSimpleDetail();
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
