/*
 * Keeps per-user month tags in month_tag_table through Room. save writes a tag inside a
 * transaction, isExistTag counts the matching rows, and deleteTags removes every tag of a user for
 * one data number in a single statement. Writes commit only after their statement has run. Every
 * method hands its pooled query or shared statement back in finally.
 */
package com.obteto.model.base;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.core.component.model.upload.MonthTagEntity;

public class MonthTagDao_Impl implements MonthTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMonthTagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTags;

  public MonthTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonthTagEntity = new EntityInsertionAdapter<MonthTagEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so it never replaces a stored row by id; a clash
        // on any unique constraint replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `month_tag_table`(`id`,`user_id`,`month_tag`,`data_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthTagEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.monthTag);
        stmt.bindLong(4, value.dataNumber);
      }
    };
    this.__preparedStmtOfDeleteTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // month_tag is not in the filter, so this removes the tags for every month at once.
        final String _query = "DELETE FROM month_tag_table WHERE user_id = ? AND data_number = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(MonthTagEntity entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMonthTagEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isExistTag(long userId, long monthTag, int dataNumber) {
    // COUNT(*) always returns one row, so the result is true when at least one tag matches all
    // three values; for example, a count of 2 gives true and a count of 0 gives false.
    final String _sql = "SELECT COUNT(*) FROM month_tag_table WHERE user_id = ? AND month_tag = ? AND data_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, monthTag);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataNumber);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteTags(long userId, int dataNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, userId);
      _stmt.bindLong(2, dataNumber);
      // Returns how many tags were deleted, or 0 when none matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTags.release(_stmt);
    }
  }
}
