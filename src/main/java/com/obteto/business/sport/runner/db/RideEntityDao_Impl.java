/*
 * Stores, reads and deletes ride records in the Room table local_ride_history_table, turning each
 * RideEntity into one row with 24 columns and back again. The constructor builds three entity
 * adapters plus one shared delete-all statement, each tied to the same RoomDatabase, and the
 * public methods route writes through them inside a transaction. Read methods build a pooled
 * query, walk a Cursor and copy each column into a new object, then close the cursor and release
 * the query in a finally block. The trackList column is the only field that is not a plain number;
 * a single ListConverter turns the list into a string on write and back into a list on read.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.sport.runner.db.converter.ListConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method runs on the calling thread; nothing here moves work to another thread.
 */
public class RideEntityDao_Impl implements RideEntityDao {
  /**
   * Database every adapter and query in this class runs against; it also owns the transactions the
   * write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole RideEntity with INSERT OR REPLACE, so saving a ride whose id already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRideEntity;

  /**
   * Deletes by primary key only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRideEntity;

  /**
   * Rewrites every column of the row whose _id matches the entity, not just the upload flag.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRideEntity;

  /**
   * Reusable compiled statement for wiping the table; callers must pair acquire with release so it
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRideAll;

  /**
   * One converter instance serves both directions, so the string written by converter2String must
   * be one that converter2List can read back.
   */
  private final ListConverter __listConverter = new ListConverter();

  /**
   * All adapters are created eagerly here; none of them runs SQL until one of the DAO methods
   * calls it.
   */
  public RideEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRideEntity = new EntityInsertionAdapter<RideEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a zero _id as NULL, so an entity that has never been saved (id 0) can
        // get a key chosen by the database, while any non-zero id replaces the row with that id;
        // for example _id 7 overwrites row 7 and _id 0 creates a new row.
        return "INSERT OR REPLACE INTO `local_ride_history_table`(`_id`,`upload`,`userId`,`startTime`,`place`,`endTime`,`type`,`dataSource`,`calorie`,`distanceTotal`,`timeTotal`,`downHeight`,`upHeight`,`climbingDistance`,`speedAverage`,`speedQuickest`,`speedSlowest`,`seaAltitudeAverage`,`seaAltitudeHighest`,`seaAltitudeLowest`,`heartRateAverage`,`heartRateQuickest`,`heartRateSlowest`,`trackList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideEntity value) {
        // Bind indexes follow the column order in the INSERT text one for one, 1 for _id through
        // 24 for trackList; adding or reordering a column means changing both the query and these
        // indexes together.
        stmt.bindLong(1, value._id);
        final int _tmp;
        // SQLite has no boolean type, so upload is stored as 1 for true and 0 for false; the reads
        // below and the upload = 0 filter depend on exactly this encoding.
        _tmp = value.upload ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.userId);
        stmt.bindLong(4, value.startTime);
        stmt.bindLong(5, value.place);
        stmt.bindLong(6, value.endTime);
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.dataSource);
        stmt.bindLong(9, value.calorie);
        stmt.bindLong(10, value.distanceTotal);
        stmt.bindLong(11, value.timeTotal);
        stmt.bindLong(12, value.downHeight);
        stmt.bindLong(13, value.upHeight);
        stmt.bindLong(14, value.climbingDistance);
        stmt.bindLong(15, value.speedAverage);
        stmt.bindLong(16, value.speedQuickest);
        stmt.bindLong(17, value.speedSlowest);
        stmt.bindLong(18, value.seaAltitudeAverage);
        stmt.bindLong(19, value.seaAltitudeHighest);
        stmt.bindLong(20, value.seaAltitudeLowest);
        stmt.bindLong(21, value.heartRateAverage);
        stmt.bindLong(22, value.heartRateQuickest);
        stmt.bindLong(23, value.heartRateSlowest);
        final String _tmp_1;
        // The track list is flattened to one string so it fits in a single TEXT column.
        _tmp_1 = __listConverter.converter2String(value.trackList);
        // A null string from the converter must go through bindNull, since bindString does not
        // take null; the column then holds SQL NULL.
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfRideEntity = new EntityDeletionOrUpdateAdapter<RideEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so deleting a ride whose _id matches no row changes nothing and
        // yields a count of 0.
        return "DELETE FROM `local_ride_history_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideEntity value) {
        // Binding _id is enough because the WHERE clause uses no other column.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfRideEntity = new EntityDeletionOrUpdateAdapter<RideEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint error fail this one statement and throw, so the surrounding
        // transaction in updateRideState is never marked successful.
        return "UPDATE OR ABORT `local_ride_history_table` SET `_id` = ?,`upload` = ?,`userId` = ?,`startTime` = ?,`place` = ?,`endTime` = ?,`type` = ?,`dataSource` = ?,`calorie` = ?,`distanceTotal` = ?,`timeTotal` = ?,`downHeight` = ?,`upHeight` = ?,`climbingDistance` = ?,`speedAverage` = ?,`speedQuickest` = ?,`speedSlowest` = ?,`seaAltitudeAverage` = ?,`seaAltitudeHighest` = ?,`seaAltitudeLowest` = ?,`heartRateAverage` = ?,`heartRateQuickest` = ?,`heartRateSlowest` = ?,`trackList` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RideEntity value) {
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
        stmt.bindLong(9, value.calorie);
        stmt.bindLong(10, value.distanceTotal);
        stmt.bindLong(11, value.timeTotal);
        stmt.bindLong(12, value.downHeight);
        stmt.bindLong(13, value.upHeight);
        stmt.bindLong(14, value.climbingDistance);
        stmt.bindLong(15, value.speedAverage);
        stmt.bindLong(16, value.speedQuickest);
        stmt.bindLong(17, value.speedSlowest);
        stmt.bindLong(18, value.seaAltitudeAverage);
        stmt.bindLong(19, value.seaAltitudeHighest);
        stmt.bindLong(20, value.seaAltitudeLowest);
        stmt.bindLong(21, value.heartRateAverage);
        stmt.bindLong(22, value.heartRateQuickest);
        stmt.bindLong(23, value.heartRateSlowest);
        final String _tmp_1;
        _tmp_1 = __listConverter.converter2String(value.trackList);
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        // Parameter 25 is the WHERE key and takes the same _id as parameter 1, so the row keeps
        // its key and is matched by it; SET parameters 1 to 24 mirror the insert binding.
        stmt.bindLong(25, value._id);
      }
    };
    this.__preparedStmtOfDeleteRideAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "delete from local_ride_history_table";
        return _query;
      }
    };
  }

  @Override
  public long saveRide(RideEntity rideEntity) {
    // The transaction makes the insert all-or-nothing: if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gives the inserted or replacing row, which is how a caller
      // learns the id created for an entity saved with _id 0.
      long _result = __insertionAdapterOfRideEntity.insertAndReturnId(rideEntity);
      // Must come before endTransaction in the finally block; without it the insert would be
      // rolled back even though no exception was thrown.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed and the database is
      // not left locked.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRide(RideEntity rideEntity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE touched, 0 or 1 here since it matches on the
      // primary key; the += pattern just starts from 0.
      _total +=__deletionAdapterOfRideEntity.handle(rideEntity);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the commit in endTransaction happens
      // before the caller sees the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRideState(RideEntity rideEntity) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a caller cannot tell whether a row with
      // this _id existed; an entity with no stored row updates nothing.
      __updateAdapterOfRideEntity.handle(rideEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRideAll() {
    // Acquired before the transaction starts and released only after it ends, so the shared
    // statement is not handed to another caller while this one still runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays owned until the delete is either
      // committed or rolled back.
      __preparedStmtOfDeleteRideAll.release(_stmt);
    }
  }

  @Override
  public List<RideEntity> listAllRideHistory() {
    // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
    final String _sql = "select * from local_ride_history_table";
    // The second argument is the number of ? placeholders, 0 here; the query object comes from a
    // pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result, which would mean the table no longer matches this
      // mapping.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
      final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
      final int _cursorIndexOfDownHeight = _cursor.getColumnIndexOrThrow("downHeight");
      final int _cursorIndexOfUpHeight = _cursor.getColumnIndexOrThrow("upHeight");
      final int _cursorIndexOfClimbingDistance = _cursor.getColumnIndexOrThrow("climbingDistance");
      final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
      final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
      final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
      final int _cursorIndexOfSeaAltitudeAverage = _cursor.getColumnIndexOrThrow("seaAltitudeAverage");
      final int _cursorIndexOfSeaAltitudeHighest = _cursor.getColumnIndexOrThrow("seaAltitudeHighest");
      final int _cursorIndexOfSeaAltitudeLowest = _cursor.getColumnIndexOrThrow("seaAltitudeLowest");
      final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
      final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
      final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
      final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
      // getCount sizes the list up front, so adding the rows never has to grow it; an empty table
      // returns an empty list, not null.
      final List<RideEntity> _result = new ArrayList<RideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RideEntity _item;
        _item = new RideEntity();
        final int _tmp;
        // _id is read as an int, so only ids that fit in an int come back unchanged.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp;
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
        // Any non-zero stored value reads as true, which matches the 1/0 encoding used on write.
        _tmp_1 = _tmp_2 != 0;
        _item.upload = _tmp_1;
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmp_3;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfStartTime);
        _item.startTime = _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPlace);
        _item.place = _tmp_5;
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfEndTime);
        _item.endTime = _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDataSource);
        _item.dataSource = _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCalorie);
        _item.calorie = _tmp_9;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDistanceTotal);
        _item.distanceTotal = _tmp_10;
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfTimeTotal);
        _item.timeTotal = _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfDownHeight);
        _item.downHeight = _tmp_12;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfUpHeight);
        _item.upHeight = _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfClimbingDistance);
        _item.climbingDistance = _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfSpeedAverage);
        _item.speedAverage = _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfSpeedQuickest);
        _item.speedQuickest = _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfSpeedSlowest);
        _item.speedSlowest = _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfSeaAltitudeAverage);
        _item.seaAltitudeAverage = _tmp_18;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfSeaAltitudeHighest);
        _item.seaAltitudeHighest = _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfSeaAltitudeLowest);
        _item.seaAltitudeLowest = _tmp_20;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfHeartRateAverage);
        _item.heartRateAverage = _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
        _item.heartRateQuickest = _tmp_22;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
        _item.heartRateSlowest = _tmp_23;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfTrackList);
        // A NULL trackList column reaches converter2List as a null string; what that yields
        // depends on the converter.
        _item.trackList = __listConverter.converter2List(_tmp_24);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query returns the pooled statement only
      // after nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RideEntity> listAllRideNoUpload() {
    // Matches rows written with upload false, because false is stored as 0; a row with upload true
    // (stored as 1) is skipped.
    final String _sql = "select * from local_ride_history_table where upload = 0";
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
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
      final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
      final int _cursorIndexOfDownHeight = _cursor.getColumnIndexOrThrow("downHeight");
      final int _cursorIndexOfUpHeight = _cursor.getColumnIndexOrThrow("upHeight");
      final int _cursorIndexOfClimbingDistance = _cursor.getColumnIndexOrThrow("climbingDistance");
      final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
      final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
      final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
      final int _cursorIndexOfSeaAltitudeAverage = _cursor.getColumnIndexOrThrow("seaAltitudeAverage");
      final int _cursorIndexOfSeaAltitudeHighest = _cursor.getColumnIndexOrThrow("seaAltitudeHighest");
      final int _cursorIndexOfSeaAltitudeLowest = _cursor.getColumnIndexOrThrow("seaAltitudeLowest");
      final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
      final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
      final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
      final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
      final List<RideEntity> _result = new ArrayList<RideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RideEntity _item;
        _item = new RideEntity();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item._id = _tmp;
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
        _tmp_1 = _tmp_2 != 0;
        _item.upload = _tmp_1;
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfUserId);
        _item.userId = _tmp_3;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfStartTime);
        _item.startTime = _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPlace);
        _item.place = _tmp_5;
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfEndTime);
        _item.endTime = _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDataSource);
        _item.dataSource = _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCalorie);
        _item.calorie = _tmp_9;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDistanceTotal);
        _item.distanceTotal = _tmp_10;
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfTimeTotal);
        _item.timeTotal = _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfDownHeight);
        _item.downHeight = _tmp_12;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfUpHeight);
        _item.upHeight = _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfClimbingDistance);
        _item.climbingDistance = _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfSpeedAverage);
        _item.speedAverage = _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfSpeedQuickest);
        _item.speedQuickest = _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfSpeedSlowest);
        _item.speedSlowest = _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfSeaAltitudeAverage);
        _item.seaAltitudeAverage = _tmp_18;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfSeaAltitudeHighest);
        _item.seaAltitudeHighest = _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfSeaAltitudeLowest);
        _item.seaAltitudeLowest = _tmp_20;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfHeartRateAverage);
        _item.heartRateAverage = _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
        _item.heartRateQuickest = _tmp_22;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
        _item.heartRateSlowest = _tmp_23;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfTrackList);
        // Same string-to-list step as in listAllRideHistory, so every list read from the table
        // goes through converter2List.
        _item.trackList = __listConverter.converter2List(_tmp_24);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RideEntity queryRideById(long id) {
    final String _sql = "select * from local_ride_history_table where _id = ?";
    // One placeholder is declared, so exactly one bind at index 1 follows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1 in SQLite binding, not 0.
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
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
      final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
      final int _cursorIndexOfDownHeight = _cursor.getColumnIndexOrThrow("downHeight");
      final int _cursorIndexOfUpHeight = _cursor.getColumnIndexOrThrow("upHeight");
      final int _cursorIndexOfClimbingDistance = _cursor.getColumnIndexOrThrow("climbingDistance");
      final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
      final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
      final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
      final int _cursorIndexOfSeaAltitudeAverage = _cursor.getColumnIndexOrThrow("seaAltitudeAverage");
      final int _cursorIndexOfSeaAltitudeHighest = _cursor.getColumnIndexOrThrow("seaAltitudeHighest");
      final int _cursorIndexOfSeaAltitudeLowest = _cursor.getColumnIndexOrThrow("seaAltitudeLowest");
      final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
      final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
      final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
      final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
      final RideEntity _result;
      // Only the first row is read; since _id is the key at most one row can match anyway.
      if(_cursor.moveToFirst()) {
        _result = new RideEntity();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result._id = _tmp;
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUpload);
        _tmp_1 = _tmp_2 != 0;
        _result.upload = _tmp_1;
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfUserId);
        _result.userId = _tmp_3;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfStartTime);
        _result.startTime = _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPlace);
        _result.place = _tmp_5;
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfEndTime);
        _result.endTime = _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmp_7;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDataSource);
        _result.dataSource = _tmp_8;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCalorie);
        _result.calorie = _tmp_9;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDistanceTotal);
        _result.distanceTotal = _tmp_10;
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfTimeTotal);
        _result.timeTotal = _tmp_11;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfDownHeight);
        _result.downHeight = _tmp_12;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfUpHeight);
        _result.upHeight = _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfClimbingDistance);
        _result.climbingDistance = _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfSpeedAverage);
        _result.speedAverage = _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfSpeedQuickest);
        _result.speedQuickest = _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfSpeedSlowest);
        _result.speedSlowest = _tmp_17;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfSeaAltitudeAverage);
        _result.seaAltitudeAverage = _tmp_18;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfSeaAltitudeHighest);
        _result.seaAltitudeHighest = _tmp_19;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfSeaAltitudeLowest);
        _result.seaAltitudeLowest = _tmp_20;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfHeartRateAverage);
        _result.heartRateAverage = _tmp_21;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
        _result.heartRateQuickest = _tmp_22;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
        _result.heartRateSlowest = _tmp_23;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfTrackList);
        _result.trackList = __listConverter.converter2List(_tmp_24);
      } else {
        // No row with this id gives null rather than an empty entity, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SportSimpleDetail> querySimpleDetails(long userId, long start, long end) {
    // Both bounds are inclusive and only startTime is filtered; with start 100 and end 200, rides
    // starting at 100 or 200 are included, one starting at 201 is not, and a ride starting at 200
    // is kept even if its endTime is later than 200.
    final String _sql = "select startTime,endTime from local_ride_history_table where userId = ? and startTime >= ? and startTime <= ?";
    // Three placeholders are declared, bound below in the order userId, start, end to match the ?
    // order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      // Only the two selected columns exist in this cursor, so no other column index is looked up.
      final List<SportSimpleDetail> _result = new ArrayList<SportSimpleDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportSimpleDetail _item;
        _item = new SportSimpleDetail();
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfStartTime);
        // Only startTime and endTime are copied into each SportSimpleDetail; any other field it
        // has keeps its default.
        _item.startTime = _tmp;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
        _item.endTime = _tmp_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
