/*
 * Holds a swim history summary (calories, strokes, swim count, total time) and its per-session
 * records, filled by Gson.
 */
package com.obteto.interactivity.runner.ui.common.histroy.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwinHistoryEntity {
    public int calorie;
    public int strokeNumber;
    public int swimNum;
    public long timeTotal;
    /**
     * Gson fills this list from the JSON key swimRecordSimpleList rather than from the field name.
     */
    @SerializedName("swimRecordSimpleList")
    public List<SwimRecord> swimRecords;

    public static class SwimRecord implements MultiItemEntity {
        public int calorie;
        public long ridingRecordId;
        public long startTime;
        public int strokeNumber;
        public int strokeRate;
        public long timeTotal;
        public int type;

        /**
         * Every record reports item type 3, so a multi-type adapter shows all of them with the
         * layout registered under 3.
         */
        @Override
        public int getItemType() {
            return 3;
        }
    }
}
