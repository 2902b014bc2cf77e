/*
 * Binds each AlarmModel to a list row showing its time as HH:MM, an on/off switch icon from
 * isOpenType, and seven day labels colored by the repeat bits. Taps on the switch are registered
 * as child clicks, so the code owning the adapter handles toggling.
 */
package com.obteto.interactivity.device.alarm;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.model.AlarmModel;

import java.util.List;

public class SmartAlarmAdapter extends BaseAdapter<AlarmModel, BaseViewHolder> {
    public SmartAlarmAdapter(List<AlarmModel> data) {
        super(R.layout.device_alarm_recycle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmModel item) {
        /**小时位*/
        String str_hour;

        /**分钟位*/
        String str_min;


        // alarmTime is minutes since midnight; 545 gives hour 9 and minute 5, shown as "09:05".
        int hour = item.getAlarmTime() / 60;
        if (hour > 9) {
            str_hour = hour + "";
        } else {
            str_hour = "0" + hour;
        }

        int minNum = item.getAlarmTime() % 60;
        if (0 == minNum) {
            str_min = "00";
        } else {
            if (minNum >= 10) {
                str_min = minNum + "";
            } else {
                str_min ="0" + minNum ;
            }
        }

        String time = str_hour + ":" + str_min ;

        helper.setText(R.id.alarm_time_tv, time);

        helper.setImageResource(R.id.alarm_switch_iv, item.isOpenType() ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
        setRepeatTime(helper, item.getRepeatTime());
        helper.addOnClickListener(R.id.alarm_switch_iv);
    }
    /**
     * Bits 0 to 6 map to Sunday through Saturday, e.g. 0x41 highlights Sunday and Saturday; the
     * 0x80 bit set by EditAlarmFragment has no label here.
     */
    private void setRepeatTime(BaseViewHolder helper,int repeatTime) {
        changeViewColor((TextView) helper.getView(R.id.alarm_sun_tv), (repeatTime & 0x01) >> 0);
        changeViewColor((TextView) helper.getView(R.id.alarm_mon_tv), (repeatTime & 0x02) >> 1);
        changeViewColor((TextView)helper.getView(R.id.alarm_tue_tv), (repeatTime & 0x04) >> 2);
        changeViewColor((TextView) helper.getView(R.id.alarm_wed_tv) , (repeatTime & 0x08) >> 3);
        changeViewColor((TextView)helper.getView(R.id.alarm_thu_tv), (repeatTime & 0x10) >> 4);
        changeViewColor((TextView)helper.getView(R.id.alarm_fri_tv), (repeatTime & 0x20) >> 5);
        changeViewColor((TextView)helper.getView(R.id.alarm_sat_tv), (repeatTime & 0x40) >> 6);
    }

    /**
     * Every label gets a color on each bind, so a recycled row never keeps a previous alarm's
     * highlight.
     */
    private void changeViewColor(TextView textView, int type) {
        if (1 == type) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_text_prominent));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_text_3th));
        }
    }
}
