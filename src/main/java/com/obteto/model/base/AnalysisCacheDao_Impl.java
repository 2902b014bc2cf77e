package com.obteto.model.base;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.obteto.model.cache.AnalysisCacheEntity;

public class AnalysisCacheDao_Impl implements AnalysisCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAnalysisCacheEntity;

  public AnalysisCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalysisCacheEntity = new EntityInsertionAdapter<AnalysisCacheEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `analysis_cache_table`(`id`,`sn`,`type`,`time`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalysisCacheEntity value) {
        stmt.bindLong(1, value.id);
        if (value.sn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sn);
        }
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.time);
        if (value.data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.data);
        }
      }
    };
  }

  @Override
  public void save(AnalysisCacheEntity entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalysisCacheEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AnalysisCacheEntity reqLatest(String sn, long startTime, long endTime, int type) {
    final String _sql = "SELECT * FROM analysis_cache_table WHERE sn = ? AND type = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final AnalysisCacheEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AnalysisCacheEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpSn;
        _tmpSn = _cursor.getString(_cursorIndexOfSn);
        _result.sn = _tmpSn;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.data = _tmpData;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
