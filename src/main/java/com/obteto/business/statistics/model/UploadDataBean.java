package com.obteto.business.statistics.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One usage record kept in the upload_data table until it is uploaded: the uploaded fields
 * (UploadDataBean2) plus the local id, save time and bound time.
 */
@Entity(tableName = "upload_data")
public class UploadDataBean extends UploadDataBean2 {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long saveTime;
    private long boundTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getBoundTime() {
        return boundTime;
    }

    public void setBoundTime(long boundTime) {
        this.boundTime = boundTime;
    }
}
