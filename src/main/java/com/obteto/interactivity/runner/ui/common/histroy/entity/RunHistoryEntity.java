/*
 * Gson target for a running history reply: the totals plus records that can each be an item in a
 * multi-type adapter.
 */
package com.obteto.interactivity.runner.ui.common.histroy.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's history totals and records, in the form of SwinHistoryEntity.
 */
public class RunHistoryEntity {
    public int runNum;
    public long distanceTotal;
    public long timeTotal;
    public int speedAverage;
    public int calorie;
    /**
     * Gson fills this list from the JSON key named here; the other fields use their own names.
     */
    @SerializedName("runRecordSimpleList")
    public List<RunRecordItem> runRecords;

    public static class RunRecordItem implements MultiItemEntity {
        public long runRecordId;
        public long startTime;
        public long distance;
        public long timeTotal;
        public int speedAverage;
        public int calorie;
        public int heartRateAverage;
        public int type;

        @Override
        public int getItemType() {
            // Always 0, while climbs use 1 and rides use 2, so a mixed adapter can tell runs
            // apart. The type field is ignored here.
            return 0;
        }
    }
}
