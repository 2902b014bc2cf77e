/*
 * Binds each LongSitRemindBean to one row of the long_sit_setting_recycle_item layout, showing its
 * title and remind-time text side by side; the adapter keeps no state beyond the list its base
 * class holds.
 */
package com.obteto.interactivity.device.notify;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.model.LongSitRemindBean;

/**
 * Rows of the long-sit settings: interval, start, end and do-not-disturb period.
 */
public class LongSitRemindAdapter extends BaseAdapter<LongSitRemindBean, BaseViewHolder> {
    public LongSitRemindAdapter() {
        super(R.layout.long_sit_setting_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongSitRemindBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.value_tv, item.getRemindTime());
    }
}
