/*
 * Room DAO for the RideEntity table, backing ride storage in SportBusinessComponent and the ride
 * part of its day summary.
 */
package com.obteto.business.sport.runner.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.obteto.business.component.entity.sport.RideEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;

import java.util.List;

@Dao
public interface RideEntityDao extends SportSimpleDetailInterface{

    @Query("SELECT * FROM RideEntity ORDER BY beginTime DESC")
    List<RideEntity> listAllRideHistory();

    /**
     * Selects rows with id 0, newest beginTime first.
     */
    @Query("SELECT * FROM RideEntity WHERE id = 0  ORDER BY beginTime DESC")
    List<RideEntity> listAllRideNoUpload();

    /**
     * The lookup is by uuid, so the id argument must hold a uuid value.
     */
    @Query("SELECT * FROM RideEntity WHERE uuid = :id")
    RideEntity queryRideById(long id);

    /**
     * REPLACE makes a save with an existing key overwrite that row; the result is the inserted row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveRide(RideEntity rideEntity);

    @Delete
    int deleteRide(RideEntity rideEntity);

    @Query("DELETE FROM RideEntity")
    int deleteRideAll();

    @Update
    void updateRideState(RideEntity rideEntity);

    /**
     * Returns only uuid, beginTime and endTime for records ending in [startTime, endTime); a
     * record ending exactly at endTime is left out.
     */
    @Override
    @Query("SELECT uuid, beginTime, endTime FROM RideEntity WHERE uid = :uid AND (endTime >= :startTime AND endTime < :endTime)")
    List<SportSimpleDetail> querySimpleDetails(long uid, long startTime, long endTime);
}
