/*
 * Binds sport history records of four kinds into one RecyclerView list, choosing each row's layout
 * by item type: 0 run, 1 climb, 2 ride, 3 swim. convert dispatches on that number to one binder
 * per kind. Each binder checks the record's class before casting, so an item whose type number and
 * class disagree leaves its row unbound. Run, climb and ride rows share the same view ids, read
 * start times as seconds, and show zero or negative calorie and heart-rate values as "--". Swim
 * rows use their own ids and print their values as they are.
 */
package com.obteto.interactivity.runner.ui.common.histroy;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obteto.interactivity.runner.R;
import com.obteto.interactivity.runner.ui.common.histroy.entity.ClimbHistoryEntity;
import com.obteto.interactivity.runner.ui.common.histroy.entity.RideHistoryEntity;
import com.obteto.interactivity.runner.ui.common.histroy.entity.RunHistoryEntity;
import com.obteto.interactivity.runner.ui.common.histroy.entity.SwinHistoryEntity;
import com.obteto.interactivity.runner.utils.Computer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Starts with no data; pages are appended later by the fragment. The type numbers registered
     * here must match the cases in convert and the fragment's click handler.
     */
    HistoryAdapter() {
        super(null);
        addItemType(0, R.layout.item_run_history);
        addItemType(1, R.layout.item_climb_history);
        addItemType(2, R.layout.item_ride_history);
        addItemType(3, R.layout.item_swim_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type values outside 0–3 match no case, so the row is left with whatever its layout
        // holds.
        switch (item.getItemType()){
            case 0:
                convertRunType(helper, item);
                break;
            case 1:
                convertClimbType(helper, item);
                break;
            case 2:
                convertRideType(helper, item);
                break;
            case 3:
                convertSwimType(helper, item);
                break;
        }
    }

    private void convertRunType(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof RunHistoryEntity.RunRecordItem) {
            RunHistoryEntity.RunRecordItem runRecord = (RunHistoryEntity.RunRecordItem) item;
            // Distance is divided by 1000, so 5230 is passed to the run_format string as 5.23.
            // Pace goes through Computer.parsePace, and the watch icon shows only when the
            // record's type is 2.
            helper.setText(R.id.run_date, parseData(runRecord.startTime))
                    .setText(R.id.run_style,
                            String.format(mContext.getString(R.string.run_format), runRecord.distance / 1000f))
                    .setText(R.id.run_time_count, Computer.parseTime(runRecord.timeTotal))
                    .setText(R.id.run_pace, Computer.parsePace(runRecord.speedAverage))
                    .setVisible(R.id.run_type_watch, runRecord.type == 2);
            // Calorie and heart rate go through fillTextView, so a value of 0 or below reads "--"
            // instead of a number.
            fillTextView(helper.getView(R.id.run_kcal), runRecord.calorie);
            fillTextView(helper.getView(R.id.run_heart_rate), runRecord.heartRateAverage);
        }
    }

    private void convertClimbType(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof ClimbHistoryEntity.ClimbRecordItem) {
            ClimbHistoryEntity.ClimbRecordItem climbRecord = (ClimbHistoryEntity.ClimbRecordItem) item;
            // Reuses the run row's view ids. Unlike run, the pace field shows speedAverage divided
            // by 1000 with one decimal, so 12500 becomes "12.5".
            helper.setText(R.id.run_date, parseData(climbRecord.startTime))
                    .setText(R.id.run_style,
                            String.format(mContext.getString(R.string.climb_format), climbRecord.distance / 1000f))
                    .setText(R.id.run_time_count, Computer.parseTime(climbRecord.timeTotal))
                    .setText(R.id.run_pace, String.format("%.1f", climbRecord.speedAverage / 1000f))
                    .setVisible(R.id.run_type_watch, climbRecord.type == 2);
            fillTextView(helper.getView(R.id.run_kcal), climbRecord.calorie);
            fillTextView(helper.getView(R.id.run_heart_rate), climbRecord.heartRateAverage);
        }
    }

    private void convertRideType(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof RideHistoryEntity.RideRecordItem) {
            RideHistoryEntity.RideRecordItem rideRecord = (RideHistoryEntity.RideRecordItem) item;
            // Same binding as climb, with the ride_format string for the distance.
            helper.setText(R.id.run_date, parseData(rideRecord.startTime))
                    .setText(R.id.run_style,
                            String.format(mContext.getString(R.string.ride_format), rideRecord.distance / 1000f))
                    .setText(R.id.run_time_count, Computer.parseTime(rideRecord.timeTotal))
                    .setText(R.id.run_pace, String.format("%.1f", rideRecord.speedAverage / 1000f))
                    .setVisible(R.id.run_type_watch, rideRecord.type == 2);
            fillTextView(helper.getView(R.id.run_kcal), rideRecord.calorie);
            fillTextView(helper.getView(R.id.run_heart_rate), rideRecord.heartRateAverage);
        }
    }

    private void convertSwimType(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof SwinHistoryEntity.SwimRecord) {
            SwinHistoryEntity.SwimRecord swimRecord = (SwinHistoryEntity.SwimRecord) item;
            // Swim rows format the date with Computer.parseDate rather than parseData. Calorie is
            // printed raw, so a zero shows as "0", not "--".
            helper.setText(R.id.swim_time, Computer.parseDate(swimRecord.startTime))
                    .setText(R.id.run_time_count, Computer.parseTime(swimRecord.timeTotal))
                    .setText(R.id.swim_kcal, String.valueOf(swimRecord.calorie))
                    .setText(R.id.swim_quantity, String.valueOf(swimRecord.strokeNumber))
                    .setText(R.id.swim_frequency, String.valueOf(swimRecord.strokeRate));
        }
    }

    /**
     * The timestamp is taken as seconds and multiplied by 1000 to get milliseconds for Date, so
     * 1600 becomes 1,600,000 ms. A new SimpleDateFormat is built on every call from the
     * run_detail_time_format string, using the default locale and time zone.
     */
    private String parseData(long dateTime){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateTime * 1000));

        SimpleDateFormat dateFormat = new SimpleDateFormat(mContext.getString(R.string.run_detail_time_format));
        return dateFormat.format(calendar.getTime());

    }

    /**
     * Views that are not a TextView are left untouched.
     */
    private void fillTextView(View view, int value){
        if (view instanceof TextView){
            if (value <= 0){
                ((TextView) view).setText("--");
            } else {
                ((TextView) view).setText(String.valueOf(value));
            }
        }
    }
}
