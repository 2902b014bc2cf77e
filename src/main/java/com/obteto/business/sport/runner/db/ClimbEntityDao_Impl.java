/*
 * Stores and reads climb records in local_climb_history_table through Room, turning each
 * ClimbEntity field into a column and back again. The constructor builds the insert, delete,
 * update and delete-all statement holders once, all tied to the same RoomDatabase. Every write
 * wraps its statement in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * thrown exception rolls the write back. Every read acquires a pooled query, finds the column
 * indexes, copies each cursor row into a new object, and then closes the cursor and releases the
 * query. One shared ListConverter carries trackList between the entity's list and the string
 * stored in its column.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.sport.runner.db.converter.ListConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ClimbEntityDao_Impl implements ClimbEntityDao {
    // Database that every adapter, statement and query in this class runs against; the transaction
    // calls in each write method are made on it.
    private final RoomDatabase db;

    // Holds the INSERT OR REPLACE statement for one ClimbEntity; saveClimb uses it and returns the
    // new row id.
    private final EntityInsertionAdapter insertionAdapter;

    // Deletes a single row matched by _id; handle returns how many rows it removed.
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    // Rewrites every column of the row whose _id matches the entity; its bind fills 29
    // placeholders, the last one for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    // Reusable compiled statement with no parameters that empties the whole table; acquire and
    // release must come in pairs.
    private final SharedSQLiteStatement deleteClimbAllStatement;

    // Single converter shared by all binds and reads, so trackList is written and parsed the same
    // way everywhere.
    private final ListConverter listConverter = new ListConverter();

    // Only builds the statement holders and runs no SQL, so the table does not need to exist until
    // the first call.
    public ClimbEntityDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<ClimbEntity>(db) {
            @Override
            public String createQuery() {
                // Column order here fixes the placeholder positions that bind fills below; adding
                // or moving a column means changing both together. OR REPLACE makes a save that
                // reuses an existing _id overwrite that row rather than fail.
                return "INSERT OR REPLACE INTO `local_climb_history_table`(`_id`,`upload`,`userId`,`startTime`,`place`,`endTime`,`type`,`dataSource`,`downHeight`,`upHeight`,`verticalSpeed`,`calorie`,`distanceTotal`,`timeTotal`,`stepNumTotal`,`speedAverage`,`speedQuickest`,`speedSlowest`,`seaAltitudeAverage`,`seaAltitudeHighest`,`seaAltitudeLowest`,`strideFrequencyAverage`,`strideFrequencyQuickest`,`strideFrequencySlowest`,`heartRateAverage`,`heartRateQuickest`,`heartRateSlowest`,`trackList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClimbEntity value) {
                // Goes into nullif(?, 0), so an entity whose _id is still 0 is inserted with a
                // NULL key, and SQLite then picks a new rowid for an integer primary key. Any
                // other value is kept as given.
                stmt.bindLong(1, value._id);
                final int _tmp;
                // The boolean is stored as 1 or 0, which is the form the upload = 0 filter in
                // listAllClimbNoUpload compares against.
                _tmp = value.upload ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.userId);
                stmt.bindLong(4, value.startTime);
                stmt.bindLong(5, value.place);
                stmt.bindLong(6, value.endTime);
                stmt.bindLong(7, value.type);
                stmt.bindLong(8, value.dataSource);
                stmt.bindLong(9, value.downHeight);
                stmt.bindLong(10, value.upHeight);
                stmt.bindLong(11, value.verticalSpeed);
                stmt.bindLong(12, value.calorie);
                stmt.bindLong(13, value.distanceTotal);
                stmt.bindLong(14, value.timeTotal);
                stmt.bindLong(15, value.stepNumTotal);
                stmt.bindLong(16, value.speedAverage);
                stmt.bindLong(17, value.speedQuickest);
                stmt.bindLong(18, value.speedSlowest);
                stmt.bindLong(19, value.seaAltitudeAverage);
                stmt.bindLong(20, value.seaAltitudeHighest);
                stmt.bindLong(21, value.seaAltitudeLowest);
                stmt.bindLong(22, value.strideFrequencyAverage);
                stmt.bindLong(23, value.strideFrequencyQuickest);
                stmt.bindLong(24, value.strideFrequencySlowest);
                stmt.bindLong(25, value.heartRateAverage);
                stmt.bindLong(26, value.heartRateQuickest);
                stmt.bindLong(27, value.heartRateSlowest);
                // Whatever string the converter makes from the list goes into the trackList
                // column; a null result is written as SQL NULL rather than as a string.
                String _tmpTrackList = listConverter.converter2String(value.trackList);
                if (_tmpTrackList == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmpTrackList);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ClimbEntity>(db) {
            @Override
            public String createQuery() {
                // Only the key decides the match, so the entity's other fields may differ from the
                // stored row and the row is still deleted.
                return "DELETE FROM `local_climb_history_table` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClimbEntity value) {
                // An entity whose _id matches no row deletes nothing, and handle reports 0.
                stmt.bindLong(1, value._id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ClimbEntity>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and stop this statement;
                // updateClimbState then skips setTransactionSuccessful and the change is rolled
                // back.
                return "UPDATE OR ABORT `local_climb_history_table` SET `_id` = ?,`upload` = ?,`userId` = ?,`startTime` = ?,`place` = ?,`endTime` = ?,`type` = ?,`dataSource` = ?,`downHeight` = ?,`upHeight` = ?,`verticalSpeed` = ?,`calorie` = ?,`distanceTotal` = ?,`timeTotal` = ?,`stepNumTotal` = ?,`speedAverage` = ?,`speedQuickest` = ?,`speedSlowest` = ?,`seaAltitudeAverage` = ?,`seaAltitudeHighest` = ?,`seaAltitudeLowest` = ?,`strideFrequencyAverage` = ?,`strideFrequencyQuickest` = ?,`strideFrequencySlowest` = ?,`heartRateAverage` = ?,`heartRateQuickest` = ?,`heartRateSlowest` = ?,`trackList` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClimbEntity value) {
                // Positions 1 to 28 follow the same column order as the insert. Because _id is
                // also the WHERE key at position 29, this statement can never move a row to a new
                // id.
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
                stmt.bindLong(9, value.downHeight);
                stmt.bindLong(10, value.upHeight);
                stmt.bindLong(11, value.verticalSpeed);
                stmt.bindLong(12, value.calorie);
                stmt.bindLong(13, value.distanceTotal);
                stmt.bindLong(14, value.timeTotal);
                stmt.bindLong(15, value.stepNumTotal);
                stmt.bindLong(16, value.speedAverage);
                stmt.bindLong(17, value.speedQuickest);
                stmt.bindLong(18, value.speedSlowest);
                stmt.bindLong(19, value.seaAltitudeAverage);
                stmt.bindLong(20, value.seaAltitudeHighest);
                stmt.bindLong(21, value.seaAltitudeLowest);
                stmt.bindLong(22, value.strideFrequencyAverage);
                stmt.bindLong(23, value.strideFrequencyQuickest);
                stmt.bindLong(24, value.strideFrequencySlowest);
                stmt.bindLong(25, value.heartRateAverage);
                stmt.bindLong(26, value.heartRateQuickest);
                stmt.bindLong(27, value.heartRateSlowest);
                String _tmpTrackList = listConverter.converter2String(value.trackList);
                if (_tmpTrackList == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmpTrackList);
                }
                // Binds _id again for the WHERE clause. For example, an entity with _id 7 sets _id
                // = 7 on the row where _id = 7, so only that row changes.
                stmt.bindLong(29, value._id);
            }
        };
        this.deleteClimbAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every user's climbs are removed, uploaded or not.
                return "delete from local_climb_history_table";
            }
        };
    }

    @Override
    public long saveClimb(ClimbEntity climbHistory) {
        // Once begun, the transaction is only committed if setTransactionSuccessful runs before
        // endTransaction; an exception thrown by the insert skips that call, so nothing is saved.
        db.beginTransaction();
        try {
            // Returns the rowid of the row written. With _id 0 this is the key SQLite chose, and
            // with a given _id under OR REPLACE it is that same id.
            long _result = insertionAdapter.insertAndReturnId(climbHistory);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and on failure alike, and closes the transaction the method opened.
            db.endTransaction();
        }
    }

    // Returns the number of rows removed, which is 0 or 1 since the match is on _id alone.
    @Override
    public int deleteClimb(ClimbEntity climbHistory) {
        int total = 0;
        db.beginTransaction();
        try {
            // The count is added to total, which starts at 0, so an _id with no row returns 0
            // without error.
            total += deletionAdapter.handle(climbHistory);
            db.setTransactionSuccessful();
            return total;
        } finally {
            db.endTransaction();
        }
    }

    // Despite its name, this writes all 28 columns from the entity and not only the upload flag,
    // so the caller must pass a fully filled entity. The row count from handle is dropped, so a
    // missing row goes unnoticed.
    @Override
    public void updateClimbState(ClimbEntity entity) {
        db.beginTransaction();
        try {
            updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteClimbAll() {
        // Acquiring happens before the transaction starts, and release happens in the finally
        // block, so the shared statement goes back to its holder even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteClimbAllStatement.acquire();
        db.beginTransaction();
        try {
            // Returns how many rows were deleted, for example 12 if the table held 12 climbs, or 0
            // on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            // Released after endTransaction so the statement is no longer in use when the holder
            // lets another call reuse it.
            deleteClimbAllStatement.release(_stmt);
        }
    }

    // Returns every stored climb. There is no ORDER BY, so the row order is whatever SQLite gives,
    // and an empty table yields an empty list rather than null. No transaction is opened, since
    // this is a single read.
    @Override
    public List<ClimbEntity> listAllClimbHistory() {
        final String _sql = "select * from local_climb_history_table";
        // Takes a pooled query holder sized for zero arguments; the finally block must release it
        // so the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            // Every index is looked up by name once before the loop. If the table lacks any of
            // these columns, getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
            final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
            final int _cursorIndexOfDownHeight = _cursor.getColumnIndexOrThrow("downHeight");
            final int _cursorIndexOfUpHeight = _cursor.getColumnIndexOrThrow("upHeight");
            final int _cursorIndexOfVerticalSpeed = _cursor.getColumnIndexOrThrow("verticalSpeed");
            final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
            final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
            final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
            final int _cursorIndexOfStepNumTotal = _cursor.getColumnIndexOrThrow("stepNumTotal");
            final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
            final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
            final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
            final int _cursorIndexOfSeaAltitudeAverage = _cursor.getColumnIndexOrThrow("seaAltitudeAverage");
            final int _cursorIndexOfSeaAltitudeHighest = _cursor.getColumnIndexOrThrow("seaAltitudeHighest");
            final int _cursorIndexOfSeaAltitudeLowest = _cursor.getColumnIndexOrThrow("seaAltitudeLowest");
            final int _cursorIndexOfStrideFrequencyAverage = _cursor.getColumnIndexOrThrow("strideFrequencyAverage");
            final int _cursorIndexOfStrideFrequencyQuickest = _cursor.getColumnIndexOrThrow("strideFrequencyQuickest");
            final int _cursorIndexOfStrideFrequencySlowest = _cursor.getColumnIndexOrThrow("strideFrequencySlowest");
            final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
            final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
            final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
            final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
            // getCount sets the starting capacity of the list to the number of rows the query
            // matched.
            final List<ClimbEntity> _result = new ArrayList<ClimbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClimbEntity _item;
                _item = new ClimbEntity();
                // The key is read as an int, while querySimpleDetails and queryClimbById take ids
                // and times as long.
                _item._id = _cursor.getInt(_cursorIndexOfId);
                final int _tmp;
                // Any nonzero value in the column reads back as true, which matches the 1 or 0
                // that the binds write.
                _tmp = _cursor.getInt(_cursorIndexOfUpload);
                _item.upload = _tmp != 0;
                _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                _item.place = _cursor.getInt(_cursorIndexOfPlace);
                _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.dataSource = _cursor.getInt(_cursorIndexOfDataSource);
                _item.downHeight = _cursor.getInt(_cursorIndexOfDownHeight);
                _item.upHeight = _cursor.getInt(_cursorIndexOfUpHeight);
                _item.verticalSpeed = _cursor.getInt(_cursorIndexOfVerticalSpeed);
                _item.calorie = _cursor.getInt(_cursorIndexOfCalorie);
                _item.distanceTotal = _cursor.getLong(_cursorIndexOfDistanceTotal);
                _item.timeTotal = _cursor.getLong(_cursorIndexOfTimeTotal);
                _item.stepNumTotal = _cursor.getInt(_cursorIndexOfStepNumTotal);
                _item.speedAverage = _cursor.getInt(_cursorIndexOfSpeedAverage);
                _item.speedQuickest = _cursor.getInt(_cursorIndexOfSpeedQuickest);
                _item.speedSlowest = _cursor.getInt(_cursorIndexOfSpeedSlowest);
                _item.seaAltitudeAverage = _cursor.getInt(_cursorIndexOfSeaAltitudeAverage);
                _item.seaAltitudeHighest = _cursor.getInt(_cursorIndexOfSeaAltitudeHighest);
                _item.seaAltitudeLowest = _cursor.getInt(_cursorIndexOfSeaAltitudeLowest);
                _item.strideFrequencyAverage = _cursor.getInt(_cursorIndexOfStrideFrequencyAverage);
                _item.strideFrequencyQuickest = _cursor.getInt(_cursorIndexOfStrideFrequencyQuickest);
                _item.strideFrequencySlowest = _cursor.getInt(_cursorIndexOfStrideFrequencySlowest);
                _item.heartRateAverage = _cursor.getInt(_cursorIndexOfHeartRateAverage);
                _item.heartRateQuickest = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
                _item.heartRateSlowest = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
                final String _tmpTrackList;
                // Can be null when the stored track list was bound as NULL, and in that case
                // converter2List receives null.
                _tmpTrackList = _cursor.getString(_cursorIndexOfTrackList);
                _item.trackList = listConverter.converter2List(_tmpTrackList);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query holder is released, on the normal path and on
            // an exception alike.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns climbs whose upload column is 0, meaning those saved with upload false. Rows are
    // mapped field by field exactly as in listAllClimbHistory, so a change to the columns must be
    // made in both methods.
    @Override
    public List<ClimbEntity> listAllClimbNoUpload() {
        // The filter is written into the SQL text itself, so the query holder is acquired with no
        // arguments.
        final String _sql = "select * from local_climb_history_table where upload = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
            final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
            final int _cursorIndexOfDownHeight = _cursor.getColumnIndexOrThrow("downHeight");
            final int _cursorIndexOfUpHeight = _cursor.getColumnIndexOrThrow("upHeight");
            final int _cursorIndexOfVerticalSpeed = _cursor.getColumnIndexOrThrow("verticalSpeed");
            final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
            final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
            final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
            final int _cursorIndexOfStepNumTotal = _cursor.getColumnIndexOrThrow("stepNumTotal");
            final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
            final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
            final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
            final int _cursorIndexOfSeaAltitudeAverage = _cursor.getColumnIndexOrThrow("seaAltitudeAverage");
            final int _cursorIndexOfSeaAltitudeHighest = _cursor.getColumnIndexOrThrow("seaAltitudeHighest");
            final int _cursorIndexOfSeaAltitudeLowest = _cursor.getColumnIndexOrThrow("seaAltitudeLowest");
            final int _cursorIndexOfStrideFrequencyAverage = _cursor.getColumnIndexOrThrow("strideFrequencyAverage");
            final int _cursorIndexOfStrideFrequencyQuickest = _cursor.getColumnIndexOrThrow("strideFrequencyQuickest");
            final int _cursorIndexOfStrideFrequencySlowest = _cursor.getColumnIndexOrThrow("strideFrequencySlowest");
            final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
            final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
            final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
            final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
            final List<ClimbEntity> _result = new ArrayList<ClimbEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClimbEntity _item;
                _item = new ClimbEntity();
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
                _item.downHeight = _cursor.getInt(_cursorIndexOfDownHeight);
                _item.upHeight = _cursor.getInt(_cursorIndexOfUpHeight);
                _item.verticalSpeed = _cursor.getInt(_cursorIndexOfVerticalSpeed);
                _item.calorie = _cursor.getInt(_cursorIndexOfCalorie);
                _item.distanceTotal = _cursor.getLong(_cursorIndexOfDistanceTotal);
                _item.timeTotal = _cursor.getLong(_cursorIndexOfTimeTotal);
                _item.stepNumTotal = _cursor.getInt(_cursorIndexOfStepNumTotal);
                _item.speedAverage = _cursor.getInt(_cursorIndexOfSpeedAverage);
                _item.speedQuickest = _cursor.getInt(_cursorIndexOfSpeedQuickest);
                _item.speedSlowest = _cursor.getInt(_cursorIndexOfSpeedSlowest);
                _item.seaAltitudeAverage = _cursor.getInt(_cursorIndexOfSeaAltitudeAverage);
                _item.seaAltitudeHighest = _cursor.getInt(_cursorIndexOfSeaAltitudeHighest);
                _item.seaAltitudeLowest = _cursor.getInt(_cursorIndexOfSeaAltitudeLowest);
                _item.strideFrequencyAverage = _cursor.getInt(_cursorIndexOfStrideFrequencyAverage);
                _item.strideFrequencyQuickest = _cursor.getInt(_cursorIndexOfStrideFrequencyQuickest);
                _item.strideFrequencySlowest = _cursor.getInt(_cursorIndexOfStrideFrequencySlowest);
                _item.heartRateAverage = _cursor.getInt(_cursorIndexOfHeartRateAverage);
                _item.heartRateQuickest = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
                _item.heartRateSlowest = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
                final String _tmpTrackList;
                _tmpTrackList = _cursor.getString(_cursorIndexOfTrackList);
                _item.trackList = listConverter.converter2List(_tmpTrackList);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the climb with the given _id, or null when no row has it.
    @Override
    public ClimbEntity queryClimbById(long id) {
        final String _sql = "select * from local_climb_history_table where _id = ?";
        // Sized for the single placeholder in the SQL; arguments are numbered from 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfUpload = _cursor.getColumnIndexOrThrow("upload");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
            final int _cursorIndexOfPlace = _cursor.getColumnIndexOrThrow("place");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfDataSource = _cursor.getColumnIndexOrThrow("dataSource");
            final int _cursorIndexOfDownHeight = _cursor.getColumnIndexOrThrow("downHeight");
            final int _cursorIndexOfUpHeight = _cursor.getColumnIndexOrThrow("upHeight");
            final int _cursorIndexOfVerticalSpeed = _cursor.getColumnIndexOrThrow("verticalSpeed");
            final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
            final int _cursorIndexOfDistanceTotal = _cursor.getColumnIndexOrThrow("distanceTotal");
            final int _cursorIndexOfTimeTotal = _cursor.getColumnIndexOrThrow("timeTotal");
            final int _cursorIndexOfStepNumTotal = _cursor.getColumnIndexOrThrow("stepNumTotal");
            final int _cursorIndexOfSpeedAverage = _cursor.getColumnIndexOrThrow("speedAverage");
            final int _cursorIndexOfSpeedQuickest = _cursor.getColumnIndexOrThrow("speedQuickest");
            final int _cursorIndexOfSpeedSlowest = _cursor.getColumnIndexOrThrow("speedSlowest");
            final int _cursorIndexOfSeaAltitudeAverage = _cursor.getColumnIndexOrThrow("seaAltitudeAverage");
            final int _cursorIndexOfSeaAltitudeHighest = _cursor.getColumnIndexOrThrow("seaAltitudeHighest");
            final int _cursorIndexOfSeaAltitudeLowest = _cursor.getColumnIndexOrThrow("seaAltitudeLowest");
            final int _cursorIndexOfStrideFrequencyAverage = _cursor.getColumnIndexOrThrow("strideFrequencyAverage");
            final int _cursorIndexOfStrideFrequencyQuickest = _cursor.getColumnIndexOrThrow("strideFrequencyQuickest");
            final int _cursorIndexOfStrideFrequencySlowest = _cursor.getColumnIndexOrThrow("strideFrequencySlowest");
            final int _cursorIndexOfHeartRateAverage = _cursor.getColumnIndexOrThrow("heartRateAverage");
            final int _cursorIndexOfHeartRateQuickest = _cursor.getColumnIndexOrThrow("heartRateQuickest");
            final int _cursorIndexOfHeartRateSlowest = _cursor.getColumnIndexOrThrow("heartRateSlowest");
            final int _cursorIndexOfTrackList = _cursor.getColumnIndexOrThrow("trackList");
            final ClimbEntity _result;
            // Only the first matching row is copied. Any further row with the same _id would be
            // ignored, and an empty result goes to the else branch.
            if (_cursor.moveToFirst()) {
                _result = new ClimbEntity();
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
                _result.downHeight = _cursor.getInt(_cursorIndexOfDownHeight);
                _result.upHeight = _cursor.getInt(_cursorIndexOfUpHeight);
                _result.verticalSpeed = _cursor.getInt(_cursorIndexOfVerticalSpeed);
                _result.calorie = _cursor.getInt(_cursorIndexOfCalorie);
                _result.distanceTotal = _cursor.getLong(_cursorIndexOfDistanceTotal);
                _result.timeTotal = _cursor.getLong(_cursorIndexOfTimeTotal);
                _result.stepNumTotal = _cursor.getInt(_cursorIndexOfStepNumTotal);
                _result.speedAverage = _cursor.getInt(_cursorIndexOfSpeedAverage);
                _result.speedQuickest = _cursor.getInt(_cursorIndexOfSpeedQuickest);
                _result.speedSlowest = _cursor.getInt(_cursorIndexOfSpeedSlowest);
                _result.seaAltitudeAverage = _cursor.getInt(_cursorIndexOfSeaAltitudeAverage);
                _result.seaAltitudeHighest = _cursor.getInt(_cursorIndexOfSeaAltitudeHighest);
                _result.seaAltitudeLowest = _cursor.getInt(_cursorIndexOfSeaAltitudeLowest);
                _result.strideFrequencyAverage = _cursor.getInt(_cursorIndexOfStrideFrequencyAverage);
                _result.strideFrequencyQuickest = _cursor.getInt(_cursorIndexOfStrideFrequencyQuickest);
                _result.strideFrequencySlowest = _cursor.getInt(_cursorIndexOfStrideFrequencySlowest);
                _result.heartRateAverage = _cursor.getInt(_cursorIndexOfHeartRateAverage);
                _result.heartRateQuickest = _cursor.getInt(_cursorIndexOfHeartRateQuickest);
                _result.heartRateSlowest = _cursor.getInt(_cursorIndexOfHeartRateSlowest);
                final String _tmpTrackList;
                _tmpTrackList = _cursor.getString(_cursorIndexOfTrackList);
                _result.trackList = listConverter.converter2List(_tmpTrackList);
            } else {
                // A missing id comes back as null rather than an exception, so callers must check
                // the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only the start and end times of one user's climbs whose startTime lies in the given
    // range. Other fields of each SportSimpleDetail are left at whatever its constructor sets.
    @Override
    public List<SportSimpleDetail> querySimpleDetails(long userId, long startTime, long endTime) {
        // Both bounds apply to startTime, and both are inclusive. For example, with startTime 100
        // and endTime 200, a climb starting at 150 and ending at 300 is returned, while one
        // starting at 90 is not, whatever its end time.
        final String _sql = "select startTime,endTime from local_climb_history_table where userId = ? and startTime >= ? and startTime <= ?";
        // Three arguments are bound in the order userId, startTime, endTime, which matches the
        // order of the placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTime);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
            final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
            // The query selects only two columns, so only these two indexes are looked up, and an
            // empty range gives an empty list.
            final List<SportSimpleDetail> _result = new ArrayList<SportSimpleDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SportSimpleDetail _item;
                _item = new SportSimpleDetail();
                // Copies the stored values unchanged, with no check that endTime comes after
                // startTime.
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
