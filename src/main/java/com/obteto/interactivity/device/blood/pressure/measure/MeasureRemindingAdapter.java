/*
 * Binds each reminder to one row. The time shows as HH:MM from minutes, the switch image follows
 * the open flag, and each of the seven day labels is coloured by its bit in the repeat mask,
 * Sunday at bit 0. Taps on the switch image go to the adapter's child click listener.
 */
package com.obteto.interactivity.device.blood.pressure.measure;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.interactivity.device.R;

import java.util.List;

/**
 * Reminder rows in the alarm row layout: time, switch and repeat days.
 */
public class MeasureRemindingAdapter extends BaseAdapter<AlarmRemindingModel, BaseViewHolder> {
    public MeasureRemindingAdapter(List<AlarmRemindingModel> data) {
        super(R.layout.device_alarm_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmRemindingModel item) {
        // E.g. an alarm time of 1290 shows 21:30.
        helper.setText(R.id.alarm_time_tv, String.format(java.util.Locale.US, "%02d:%02d", item.getAlarmTime() / 60, item.getAlarmTime() % 60));
        helper.setImageResource(R.id.alarm_switch_iv, item.isOpenType() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
        int[] days = {R.id.alarm_sun_tv, R.id.alarm_mon_tv, R.id.alarm_tue_tv, R.id.alarm_wed_tv, R.id.alarm_thu_tv, R.id.alarm_fri_tv, R.id.alarm_sat_tv};
        for (int i = 0; i < days.length; i++) {
            // A set bit uses the prominent colour and a clear bit the third text colour; repeat 0
            // greys all seven days.
            helper.setTextColor(days[i], mContext.getResources().getColor((item.getRepeatTime() >> i & 1) == 1
                    ? R.color.color_text_prominent : R.color.color_text_3th));
        }
        helper.addOnClickListener(R.id.alarm_switch_iv);
    }
}
