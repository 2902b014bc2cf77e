/*
 * Room-backed access to swim records in local_swim_history_table. Insert, delete and update go
 * through adapters built once in the constructor, each inside its own transaction. Reads map
 * cursor rows back to SwimEntity, or to SportSimpleDetail for the sport summary query. bindAll is
 * shared by insert and update, so the column order in COLUMNS, the update's SET list and the bind
 * indices must stay aligned. Each read acquires its own query and releases it together with the
 * cursor.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.component.entity.sport.SwimEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class SwimEntityDao_Impl implements SwimEntityDao {
  // The order matches bindAll's indices 1 to 11 and the update's SET list, so a new column has to
  // be added in all of them.
  private static final String COLUMNS = "`_id`,`upload`,`userId`,`startTime`,`endTime`,`type`,`dataSource`,`calorie`,`timeTotal`,`strokeNumber`,`strokeRate`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSwimEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSwimEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSwimEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSwimAll;

  public SwimEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSwimEntity = new EntityInsertionAdapter<SwimEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero _id into NULL, so a new entity is inserted without a key of its own.
        // With OR REPLACE, a row that clashes on its key or a unique column is replaced rather
        // than rejected.
        return "INSERT OR REPLACE INTO `local_swim_history_table`(" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwimEntity value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfSwimEntity = new EntityDeletionOrUpdateAdapter<SwimEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `local_swim_history_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwimEntity value) {
        // Deletion matches on _id alone; the entity's other fields play no part.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfSwimEntity = new EntityDeletionOrUpdateAdapter<SwimEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `local_swim_history_table` SET `_id` = ?,`upload` = ?,`userId` = ?,`startTime` = ?,`endTime` = ?,`type` = ?,`dataSource` = ?,`calorie` = ?,`timeTotal` = ?,`strokeNumber` = ?,`strokeRate` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwimEntity value) {
        bindAll(stmt, value);
        // Parameters 1 to 11 set every column, including _id itself; parameter 12 is the WHERE
        // key, the entity's current _id.
        stmt.bindLong(12, value._id);
      }
    };
    this.__preparedStmtOfDeleteSwimAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from local_swim_history_table";
      }
    };
  }

  private static void bindAll(SupportSQLiteStatement stmt, SwimEntity value) {
    stmt.bindLong(1, value._id);
    // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
    stmt.bindLong(2, value.upload ? 1 : 0);
    stmt.bindLong(3, value.userId);
    stmt.bindLong(4, value.startTime);
    stmt.bindLong(5, value.endTime);
    stmt.bindLong(6, value.type);
    stmt.bindLong(7, value.dataSource);
    stmt.bindLong(8, value.calorie);
    stmt.bindLong(9, value.timeTotal);
    stmt.bindLong(10, value.strokeNumber);
    stmt.bindLong(11, value.strokeRate);
  }

  @Override
  public long saveSwim(SwimEntity entity) {
    // setTransactionSuccessful runs only if the insert returns normally; otherwise endTransaction
    // rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which for a zero _id is the key the table
      // assigned.
      long _result = __insertionAdapterOfSwimEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSwim(SwimEntity entity) {
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, 0 when no row has that _id.
      int _total = __deletionAdapterOfSwimEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSwimState(SwimEntity entity) {
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so updating a missing _id does nothing and raises no
      // error.
      __updateAdapterOfSwimEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSwimAll() {
    // The shared statement is acquired outside the transaction and released in finally after the
    // transaction ends, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSwimAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSwimAll.release(_stmt);
    }
  }

  @Override
  public SwimEntity querySwimById(long key) {
    // The 1 is the number of bind arguments in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from local_swim_history_table where _id = ?", 1);
    _statement.bindLong(1, key);
    List<SwimEntity> list = query(_statement);
    // null when no record has that id.
    return list.isEmpty() ? null : list.get(0);
  }

  @Override
  public List<SwimEntity> listAllSwimHistory() {
    return query(RoomSQLiteQuery.acquire("select * from local_swim_history_table", 0));
  }

  @Override
  public List<SwimEntity> listAllSwimNoUpload() {
    // Records not yet uploaded, stored with upload 0.
    return query(RoomSQLiteQuery.acquire("select * from local_swim_history_table where upload = 0", 0));
  }

  private List<SwimEntity> query(RoomSQLiteQuery _statement) {
    // Columns are looked up by name, so select * works whatever the table's column order.
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<SwimEntity> _result = new ArrayList<SwimEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SwimEntity _item = new SwimEntity();
        _item._id = _cursor.getInt(_cursor.getColumnIndexOrThrow("_id"));
        _item.upload = _cursor.getInt(_cursor.getColumnIndexOrThrow("upload")) != 0;
        _item.userId = _cursor.getLong(_cursor.getColumnIndexOrThrow("userId"));
        _item.startTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("startTime"));
        _item.endTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("endTime"));
        _item.type = _cursor.getInt(_cursor.getColumnIndexOrThrow("type"));
        _item.dataSource = _cursor.getInt(_cursor.getColumnIndexOrThrow("dataSource"));
        _item.calorie = _cursor.getInt(_cursor.getColumnIndexOrThrow("calorie"));
        _item.timeTotal = _cursor.getLong(_cursor.getColumnIndexOrThrow("timeTotal"));
        _item.strokeNumber = _cursor.getInt(_cursor.getColumnIndexOrThrow("strokeNumber"));
        _item.strokeRate = _cursor.getInt(_cursor.getColumnIndexOrThrow("strokeRate"));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released here, so a statement passed in must not be
      // used after this returns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SportSimpleDetail> querySimpleDetails(long userId, long minStartTime, long maxStartTime) {
    // Both bounds are inclusive and apply to startTime only. With bounds 1000 and 2000, a swim
    // starting at 990 and ending at 1500 is left out, and one starting at 2000 is kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select startTime,endTime from local_swim_history_table where userId = ? and startTime >= ? and startTime <= ?", 3);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, minStartTime);
    _statement.bindLong(3, maxStartTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<SportSimpleDetail> _result = new ArrayList<SportSimpleDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only startTime and endTime are filled in.
        final SportSimpleDetail _item = new SportSimpleDetail();
        _item.startTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("startTime"));
        _item.endTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("endTime"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
