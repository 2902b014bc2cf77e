/*
 * Fills each item_new_home_plan_layout row with a plan's name and its remind time as text relative
 * to today, using MyDateUtils with the adapter's context.
 */
package com.obteto.interactivity.home.plan;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.interactivity.home.R;

import java.util.List;

/**
 * Today's plans on the older home list: name and remind time per row.
 */
public class HomePlanAdapter extends BaseAdapter<HomePlanModel, BaseViewHolder> {
    private final Context mCtx;

    public HomePlanAdapter(List<HomePlanModel> data, Context context) {
        super(R.layout.item_new_home_plan_layout, data);
        mCtx = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlanModel item) {
        // A null remindTime is turned into the string "null" by String.valueOf before it reaches
        // MyDateUtils.
        helper.setText(R.id.plan_info, item.getName())
                .setText(R.id.plan_time, MyDateUtils.TimeAndTodayRelationship(mCtx, String.valueOf(item.getRemindTime()), MyDateUtils.getTimeUtil(mCtx)));
    }
}
