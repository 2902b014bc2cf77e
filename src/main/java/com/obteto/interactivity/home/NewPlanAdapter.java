/*
 * Binds each home plan to a list row, showing its name and its reminder time relative to today.
 */
package com.obteto.interactivity.home;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.interactivity.home.plan.HomePlanModel;

public class NewPlanAdapter extends BaseQuickAdapter<HomePlanModel, BaseViewHolder> {
    public NewPlanAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomePlanModel item) {
        // Stores the plan's level as the root view's tag.
        helper.setText(R.id.plan_info, item.getName())
                .setText(R.id.plan_time, MyDateUtils.TimeAndTodayRelationship(mContext,String.valueOf(item.getRemindTime()), MyDateUtils.getTimeUtil(mContext)))
                .setTag(R.id.plan_root_view, item.getLevel());
        // Check box clicks go to the adapter's child click listener. The box is unchecked on every
        // bind, so a recycled row never shows a previous check.
        helper.addOnClickListener(R.id.plan_check_box);
        ((CheckBox) helper.getView(R.id.plan_check_box)).setChecked(false);
    }
}
