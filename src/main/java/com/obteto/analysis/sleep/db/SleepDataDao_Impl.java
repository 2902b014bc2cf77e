/*
 * Carries out the SleepDataDao operations against the RoomDatabase it is given. Saves run through
 * one insertion adapter that holds the INSERT OR REPLACE statement. Reads bind a pooled query,
 * walk the cursor and copy each row into a new SleepDataEntity.
 */
package com.obteto.analysis.sleep.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.obteto.core.component.model.sleep.SleepDataEntity;

import java.util.ArrayList;
import java.util.List;

public class SleepDataDao_Impl implements SleepDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSleepDataEntity;

  public SleepDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepDataEntity = new EntityInsertionAdapter<SleepDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets an autoincremented key. A
        // non-zero id is written as given and replaces any row that already has it.
        return "INSERT OR REPLACE INTO `sleep_data_model_table`(`id`,`start_time`,`end_time`,`sleep_state`,`user_id`,`sn`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataEntity value) {
        // Bind indexes start at 1 and follow the column order in createQuery. sn is the only
        // column that can be null, so it alone needs bindNull.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.sleepState);
        stmt.bindLong(5, value.userId);
        if (value.sn == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sn);
        }
      }
    };
  }

  @Override
  public void saveSleepData(List<SleepDataEntity> data) {
    // One transaction covers the whole list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SleepDataEntity> reqSleepDataList(long startTime, long endTime, long userId) {
    final String _sql = "SELECT * from sleep_data_model_table WHERE start_time BETWEEN ? AND ? AND end_time BETWEEN ? AND ? AND user_id=? ORDER BY start_time ASC";
    // The 5 is the number of placeholders. startTime and endTime are each bound twice because
    // every ? is positional: once for the start_time range and once for the end_time range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfSleepState = _cursor.getColumnIndexOrThrow("sleep_state");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
      // The list is sized from the row count, so a query with no matches returns an empty list,
      // never null.
      final List<SleepDataEntity> _result = new ArrayList<SleepDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepDataEntity _item;
        _item = new SleepDataEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.startTime = _tmpStartTime;
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.endTime = _tmpEndTime;
        final int _tmpSleepState;
        _tmpSleepState = _cursor.getInt(_cursorIndexOfSleepState);
        _item.sleepState = _tmpSleepState;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpSn;
        // getString returns null for a NULL sn, which keeps the nullability that bind wrote.
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _item.sn = _tmpSn;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
