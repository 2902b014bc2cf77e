/*
 * Maps UploadDataBean objects to and from rows of upload_data: three adapters and one shared
 * delete statement are built once in the constructor against the given RoomDatabase, and each
 * write method runs inside a transaction that commits only if no exception escapes. Every read
 * goes through the private query helper, which turns each cursor row into a new bean by column
 * name. The bind methods, the SQL column lists and the query helper must agree in order and type
 * with the table created in StatisticsDB_Impl; a column changed in one place and not the others
 * breaks inserts or reads.
 */
package com.obteto.business.statistics.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.business.statistics.model.UploadDataBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class StatisticsDataDao_Impl implements StatisticsDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUploadDataBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUploadDataBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadDataBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatisticsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadDataBean = new EntityInsertionAdapter<UploadDataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id: a
        // new bean whose id was never set (0) gets id 7 if 6 was the highest used, while a bean
        // with id 5 is inserted as 5 and, under OR ABORT, the insert throws if row 5 already
        // exists.
        return "INSERT OR ABORT INTO `upload_data`(`id`,`saveTime`,`appVersion`,`boundTime`,`equipmentModel`,`equipmentType`,`firmwareId`,`firmwareVersion`,`imei`,`latitude`,`loginTime`,`longitude`,`phoneLanguage`,`phoneModel`,`phoneType`,`phoneVersion`,`placeId`,`projectId`,`sn`,`startUpNum`,`userId`,`userTime`,`userType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadDataBean value) {
          // Placeholders 1 to 23 follow the column list above; primitive getters are bound
          // directly, and each String is bound as NULL when null instead of passing null to
          // bindString.
          stmt.bindLong(1, value.getId());
          stmt.bindLong(2, value.getSaveTime());
          if (value.getAppVersion() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getAppVersion());
          }
          stmt.bindLong(4, value.getBoundTime());
          if (value.getEquipmentModel() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getEquipmentModel());
          }
          stmt.bindLong(6, value.getEquipmentType());
          if (value.getFirmwareId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getFirmwareId());
          }
          if (value.getFirmwareVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.getFirmwareVersion());
          }
          if (value.getImei() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.getImei());
          }
          if (value.getLatitude() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getLatitude());
          }
          stmt.bindLong(11, value.getLoginTime());
          if (value.getLongitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.getLongitude());
          }
          if (value.getPhoneLanguage() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.getPhoneLanguage());
          }
          if (value.getPhoneModel() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, value.getPhoneModel());
          }
          if (value.getPhoneType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getPhoneType());
          }
          if (value.getPhoneVersion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getPhoneVersion());
          }
          stmt.bindLong(17, value.getPlaceId());
          if (value.getProjectId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.getProjectId());
          }
          if (value.getSn() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, value.getSn());
          }
          stmt.bindLong(20, value.getStartUpNum());
          stmt.bindLong(21, value.getUserId());
          stmt.bindLong(22, value.getUserTime());
          if (value.getUserType() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.getUserType());
          }
      }
    };
    this.__deletionAdapterOfUploadDataBean = new EntityDeletionOrUpdateAdapter<UploadDataBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so every other field of the bean given to delete is ignored.
        return "DELETE FROM `upload_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadDataBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUploadDataBean = new EntityDeletionOrUpdateAdapter<UploadDataBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches; the id is bound both as the new value
        // at 1 and as the WHERE key at 24, so it stays the same.
        return "UPDATE OR ABORT `upload_data` SET `id` = ?,`saveTime` = ?,`appVersion` = ?,`boundTime` = ?,`equipmentModel` = ?,`equipmentType` = ?,`firmwareId` = ?,`firmwareVersion` = ?,`imei` = ?,`latitude` = ?,`loginTime` = ?,`longitude` = ?,`phoneLanguage` = ?,`phoneModel` = ?,`phoneType` = ?,`phoneVersion` = ?,`placeId` = ?,`projectId` = ?,`sn` = ?,`startUpNum` = ?,`userId` = ?,`userTime` = ?,`userType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadDataBean value) {
          stmt.bindLong(1, value.getId());
          stmt.bindLong(2, value.getSaveTime());
          if (value.getAppVersion() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getAppVersion());
          }
          stmt.bindLong(4, value.getBoundTime());
          if (value.getEquipmentModel() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getEquipmentModel());
          }
          stmt.bindLong(6, value.getEquipmentType());
          if (value.getFirmwareId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getFirmwareId());
          }
          if (value.getFirmwareVersion() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.getFirmwareVersion());
          }
          if (value.getImei() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.getImei());
          }
          if (value.getLatitude() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getLatitude());
          }
          stmt.bindLong(11, value.getLoginTime());
          if (value.getLongitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.getLongitude());
          }
          if (value.getPhoneLanguage() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.getPhoneLanguage());
          }
          if (value.getPhoneModel() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, value.getPhoneModel());
          }
          if (value.getPhoneType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getPhoneType());
          }
          if (value.getPhoneVersion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getPhoneVersion());
          }
          stmt.bindLong(17, value.getPlaceId());
          if (value.getProjectId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.getProjectId());
          }
          if (value.getSn() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, value.getSn());
          }
          stmt.bindLong(20, value.getStartUpNum());
          stmt.bindLong(21, value.getUserId());
          stmt.bindLong(22, value.getUserTime());
          if (value.getUserType() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.getUserType());
          }
        // Parameter 24 is the WHERE id; a bean whose id matches no row changes nothing and raises
        // no error.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and reused by deleteAll through acquire and release.
        return "delete  from upload_data";
      }
    };
  }

  @Override
  public long save(UploadDataBean bean) {
    // The transaction commits only when setTransactionSuccessful is reached; if the insert throws,
    // that call is skipped, endTransaction in finally rolls back, and the exception reaches the
    // caller.
    __db.beginTransaction();
    try {
      // The id SQLite assigned, or the bean's own id when it was nonzero.
      long _result = __insertionAdapterOfUploadDataBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(UploadDataBean bean) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed: 1 when the id exists, 0 otherwise.
      int _total = __deletionAdapterOfUploadDataBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateState(UploadDataBean bean) {
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so callers cannot tell whether any row matched.
      __updateAdapterOfUploadDataBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the statement
    // becomes reusable even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Count of rows deleted, 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UploadDataBean> listAllSatatisticaData() {
    // Zero arguments because the SQL has no placeholder; the query helper releases the statement.
    return query(RoomSQLiteQuery.acquire("select * from upload_data", 0));
  }

  @Override
  public UploadDataBean queryById(long id) {
    // One placeholder for the id; since id is the primary key the list holds at most one bean, and
    // null is returned when none matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from upload_data where id = ?", 1);
    _statement.bindLong(1, id);
    List<UploadDataBean> _list = query(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public UploadDataBean queryLastOne() {
    // With no ORDER BY, SQLite returns whichever row its scan yields first; an empty table gives
    // null.
    List<UploadDataBean> _list = query(RoomSQLiteQuery.acquire("select * from upload_data limit 1", 0));
    return _list.isEmpty() ? null : _list.get(0);
  }

  // Takes ownership of the statement: the cursor is closed and the statement released in finally,
  // even when reading a row throws.
  private List<UploadDataBean> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Presized to the row count so the list does not grow while it fills.
      final List<UploadDataBean> _result = new ArrayList<UploadDataBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadDataBean _item = new UploadDataBean();
        // Columns are looked up by name with getColumnIndexOrThrow, which throws when the result
        // lacks one, so each select must return every entity column; a NULL text column reads back
        // as a null String.
        _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
        _item.setSaveTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("saveTime")));
        _item.setAppVersion(_cursor.getString(_cursor.getColumnIndexOrThrow("appVersion")));
        _item.setBoundTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("boundTime")));
        _item.setEquipmentModel(_cursor.getString(_cursor.getColumnIndexOrThrow("equipmentModel")));
        _item.setEquipmentType(_cursor.getInt(_cursor.getColumnIndexOrThrow("equipmentType")));
        _item.setFirmwareId(_cursor.getString(_cursor.getColumnIndexOrThrow("firmwareId")));
        _item.setFirmwareVersion(_cursor.getString(_cursor.getColumnIndexOrThrow("firmwareVersion")));
        _item.setImei(_cursor.getString(_cursor.getColumnIndexOrThrow("imei")));
        _item.setLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("latitude")));
        _item.setLoginTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("loginTime")));
        _item.setLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("longitude")));
        _item.setPhoneLanguage(_cursor.getString(_cursor.getColumnIndexOrThrow("phoneLanguage")));
        _item.setPhoneModel(_cursor.getString(_cursor.getColumnIndexOrThrow("phoneModel")));
        _item.setPhoneType(_cursor.getString(_cursor.getColumnIndexOrThrow("phoneType")));
        _item.setPhoneVersion(_cursor.getString(_cursor.getColumnIndexOrThrow("phoneVersion")));
        _item.setPlaceId(_cursor.getLong(_cursor.getColumnIndexOrThrow("placeId")));
        _item.setProjectId(_cursor.getString(_cursor.getColumnIndexOrThrow("projectId")));
        _item.setSn(_cursor.getString(_cursor.getColumnIndexOrThrow("sn")));
        // equipmentType and startUpNum are read with getInt to fit their int fields, the other
        // numbers with getLong.
        _item.setStartUpNum(_cursor.getInt(_cursor.getColumnIndexOrThrow("startUpNum")));
        _item.setUserId(_cursor.getLong(_cursor.getColumnIndexOrThrow("userId")));
        _item.setUserTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("userTime")));
        _item.setUserType(_cursor.getString(_cursor.getColumnIndexOrThrow("userType")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
