/*
 * Gson target for a riding history reply: the totals plus records that can each be an item in a
 * multi-type adapter.
 */
package com.obteto.interactivity.runner.ui.common.histroy.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's history totals and records, in the form of SwinHistoryEntity.
 */
public class RideHistoryEntity {
    public int ridingNum;
    public long distanceTotal;
    public long timeTotal;
    public int speedAverage;
    public int calorie;
    /**
     * The JSON key given here fills this list; the other fields are matched by their Java names.
     */
    @SerializedName("ridingRecordSimpleList")
    public List<RideRecordItem> rideRecords;

    public static class RideRecordItem implements MultiItemEntity {
        public long ridingRecordId;
        public long startTime;
        public long distance;
        public long timeTotal;
        public int speedAverage;
        public int calorie;
        public int heartRateAverage;
        public int type;

        @Override
        public int getItemType() {
            // Always 2, apart from runs at 0 and climbs at 1, so a mixed adapter can tell rides
            // apart. The type field is ignored here.
            return 2;
        }
    }
}
