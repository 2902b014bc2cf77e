/*
 * Room DAO for the ClimbEntity table, used by SportBusinessComponent for climb storage and for the
 * day summary.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.obteto.business.component.entity.sport.ClimbEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;

import java.util.List;

@Dao
public interface ClimbEntityDao extends SportSimpleDetailInterface{

    @Query("SELECT * FROM ClimbEntity ORDER BY beginTime DESC")
    List<ClimbEntity> listAllClimbHistory();

    /**
     * Picks rows whose id is exactly 0, newest beginTime first.
     */
    @Query("SELECT * FROM ClimbEntity WHERE id = 0 ORDER BY beginTime DESC")
    List<ClimbEntity> listAllClimbNoUpload();

    /**
     * Matches on the uuid column, not on id.
     */
    @Query("SELECT * FROM ClimbEntity WHERE uuid = :id")
    ClimbEntity queryClimbById(long id);

    /**
     * A conflicting row is replaced, and the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveClimb(ClimbEntity climbEntity);

    @Delete
    int deleteClimb(ClimbEntity climbEntity);

    @Query("DELETE FROM ClimbEntity")
    int deleteClimbAll();

    @Update
    void updateClimbState(ClimbEntity climbEntity);

    /**
     * Keeps records whose endTime lies in [startTime, endTime), in seconds. Only three columns are
     * read, so the other SportSimpleDetail fields keep their defaults until the caller sets them.
     */
    @Override
    @Query("SELECT uuid, beginTime, endTime FROM ClimbEntity WHERE uid = :uid AND (endTime >= :startTime AND endTime < :endTime)")
    List<SportSimpleDetail> querySimpleDetails(long uid, long startTime, long endTime);
}
