/*
 * Stores HeartRateModel objects in heart_rate_model_table through Room and reads them back. Writes
 * open a transaction on the shared RoomDatabase and mark it successful only after the statement
 * has run. They end it in a finally block, so an exception rolls the whole call back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery and copy the nine columns of each cursor row into
 * a new HeartRateModel. They then close the cursor and release the query in finally. The insert
 * adapter and the move statement are built once in the constructor and reused across calls.
 */
package com.obteto.model.base;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.core.component.model.heart.entity.HeartRateModel;

import java.util.ArrayList;
import java.util.List;

public class HeartRateModelDao_Impl implements HeartRateModelDao {
  /**
   * Database that every query runs on and whose transaction calls wrap each write; the adapter and
   * the shared statement are bound to the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many models with the INSERT OR REPLACE query below; both save overloads use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHeartRateModel;

  /**
   * One compiled UPDATE that is shared across moveData calls; each acquire must be paired with a
   * release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfMoveData;

  public HeartRateModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartRateModel = new EntityInsertionAdapter<HeartRateModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique constraint delete the old row instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, so a model with id 0 never replaces a
        // stored row through its id; for example, id 0 binds NULL and id 42 binds 42.
        return "INSERT OR REPLACE INTO `heart_rate_model_table`(`id`,`user_id`,`sn`,`data_number`,`data_source`,`time`,`duration`,`update_time`,`value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateModel value) {
        // Positions 1 to 9 follow the column list in the query; changing one without the other
        // stores values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        // sn is the only field bound here that may be null; it becomes SQL NULL through bindNull
        // instead of going to bindString.
        if (value.sn == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sn);
        }
        stmt.bindLong(4, value.dataNumber);
        stmt.bindLong(5, value.dataSource);
        stmt.bindLong(6, value.time);
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.updateTime);
        stmt.bindLong(9, value.value);
      }
    };
    this.__preparedStmtOfMoveData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes before the WHERE placeholder, which fixes the bind order used
        // in moveData. With OR REPLACE, if a moved row would clash on a unique constraint with a
        // row already under the new user, the existing row is deleted and the moved row is kept.
        final String _query = "UPDATE OR REPLACE heart_rate_model_table SET user_id = ? WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(List<HeartRateModel> list) {
    // The transaction makes the list all-or-nothing: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // Inserts the elements one after another with the same compiled statement; an empty list
      // writes nothing and still commits.
      __insertionAdapterOfHeartRateModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(HeartRateModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartRateModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRateModel> reqList(long startTime, long endTime, long userId, int source) {
    // BETWEEN includes both ends, so with startTime 1000 and endTime 2000, rows at exactly 1000
    // and 2000 are returned too; rows come oldest first.
    final String _sql = "SELECT * FROM heart_rate_model_table WHERE time BETWEEN ? AND ? AND user_id = ? AND data_source = ? ORDER BY time ASC";
    // The 4 is the number of placeholders; the query object comes from Room's pool and goes back
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, source);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a column, so a
      // schema missing one of the nine columns fails here before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
      final int _cursorIndexOfDataNumber = _cursor.getColumnIndexOrThrow("data_number");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("data_source");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Sized to the row count so the list never grows while it is filled; with no matching rows
      // the result is an empty list, not null.
      final List<HeartRateModel> _result = new ArrayList<HeartRateModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateModel _item;
        _item = new HeartRateModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _item.sn = _tmpSn;
        final int _tmpDataNumber;
        _tmpDataNumber = _cursor.getInt(_cursorIndexOfDataNumber);
        _item.dataNumber = _tmpDataNumber;
        final int _tmpDataSource;
        _tmpDataSource = _cursor.getInt(_cursorIndexOfDataSource);
        _item.dataSource = _tmpDataSource;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.duration = _tmpDuration;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = _tmpUpdateTime;
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.value = _tmpValue;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run on success and on exception, and the cursor is closed before the query goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HeartRateModel reqLatest(long startTime, long endTime, long userId, int source) {
    // Uses the same filters as reqList but sorts newest first and keeps one row, so the result is
    // the row with the greatest time in the range; for example, times 1000, 1500 and 1800 within
    // 1000..2000 give the 1800 row.
    final String _sql = "SELECT * FROM heart_rate_model_table WHERE time BETWEEN ? AND ? AND user_id = ? AND data_source = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, source);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
      final int _cursorIndexOfDataNumber = _cursor.getColumnIndexOrThrow("data_number");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("data_source");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final HeartRateModel _result;
      // moveToFirst is false when no row matched, and the method then returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new HeartRateModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _result.sn = _tmpSn;
        final int _tmpDataNumber;
        _tmpDataNumber = _cursor.getInt(_cursorIndexOfDataNumber);
        _result.dataNumber = _tmpDataNumber;
        final int _tmpDataSource;
        _tmpDataSource = _cursor.getInt(_cursorIndexOfDataSource);
        _result.dataSource = _tmpDataSource;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.duration = _tmpDuration;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.updateTime = _tmpUpdateTime;
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _result.value = _tmpValue;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRateModel> reqListByUpdateTime(long startTime, long endTime, long userId) {
    // Filters on update_time instead of time and ignores data_source, so rows of every source
    // changed in the window come back, still ordered by time rather than by update time.
    final String _sql = "SELECT * FROM heart_rate_model_table WHERE update_time BETWEEN ? AND ? AND user_id = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
      final int _cursorIndexOfDataNumber = _cursor.getColumnIndexOrThrow("data_number");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("data_source");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final List<HeartRateModel> _result = new ArrayList<HeartRateModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateModel _item;
        _item = new HeartRateModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _item.sn = _tmpSn;
        final int _tmpDataNumber;
        _tmpDataNumber = _cursor.getInt(_cursorIndexOfDataNumber);
        _item.dataNumber = _tmpDataNumber;
        final int _tmpDataSource;
        _tmpDataSource = _cursor.getInt(_cursorIndexOfDataSource);
        _item.dataSource = _tmpDataSource;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.duration = _tmpDuration;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = _tmpUpdateTime;
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.value = _tmpValue;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long reqLastUpdateTime(long userId) {
    // An aggregate without GROUP BY yields exactly one row even when the user has no rows, so the
    // value read is then the NULL from MAX; the else branch runs only if the cursor has no row at
    // all.
    final String _sql = "SELECT MAX(update_time) FROM heart_rate_model_table WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int moveData(long oldUserId, long newUserId) {
    // The shared statement is acquired before the transaction starts and released in finally after
    // the transaction ends, so it is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMoveData.acquire();
    __db.beginTransaction();
    try {
      // Index 1 is the SET placeholder and index 2 is the WHERE placeholder, so the new id is
      // bound first; swapping them would move the rows the other way.
      _stmt.bindLong(1, newUserId);
      _stmt.bindLong(2, oldUserId);
      // Returns the number of rows the update touched; for example, an old user with 3 rows gives
      // 3, and an old user with no rows gives 0 and changes nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMoveData.release(_stmt);
    }
  }
}
