/*
 * Room DAO for the upload_data table, giving DataManager inserts, per-row deletes and updates, and
 * reads of all rows, one id or a single row.
 */
package com.obteto.business.statistics.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.obteto.business.statistics.model.UploadDataBean;

import java.util.List;

@Dao
public interface StatisticsDataDao {

    /**
     * Returns the id of the new row.
     */
    @Insert
    long save(UploadDataBean bean);

    /**
     * Matches the row by primary key and returns how many rows were removed, or 0 if it was
     * already gone.
     */
    @Delete
    int delete(UploadDataBean beans);

    @Update
    void updateState(UploadDataBean bean);

    @Query("delete  from upload_data")
    int deleteAll();

    @Query("select * from upload_data")
    List<UploadDataBean> listAllSatatisticaData();

    @Query("select * from upload_data where id = :id")
    UploadDataBean queryById(long id);

    @Query("select * from upload_data limit 1")
    UploadDataBean queryLastOne();
}
