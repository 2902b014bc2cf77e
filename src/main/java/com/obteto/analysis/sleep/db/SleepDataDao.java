/*
 * Declares the two operations on sleep_data_model_table: a batch save that replaces rows on
 * conflict, and a read of one user's records within a time window.
 */
package com.obteto.analysis.sleep.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.obteto.core.component.model.sleep.SleepDataEntity;

import java.util.List;

@Dao
public interface SleepDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSleepData(List<SleepDataEntity> data);

    /**
     * BETWEEN includes both ends, and both times must lie inside the window. With a window of
     * 100..200, a record from 90 to 150 is left out.
     */
    @Query("SELECT * from sleep_data_model_table WHERE start_time BETWEEN :startTime AND :endTime AND end_time BETWEEN :startTime AND :endTime AND user_id=:userId ORDER BY start_time ASC")
    List<SleepDataEntity> reqSleepDataList(long startTime, long endTime, long userId);
}
