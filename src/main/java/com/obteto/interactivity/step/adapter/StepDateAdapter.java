/*
 * Shows each StepDateBean's month and day in an item_step_date_data row.
 */
package com.obteto.interactivity.step.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepDateBean;

public class StepDateAdapter extends BaseAdapter<StepDateBean, BaseViewHolder> {

    public StepDateAdapter(){
        super(R.layout.item_step_date_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepDateBean item) {
        // Concatenating with "" gives a String, so the text overload of setText is used.
        helper.setText(R.id.month_tv,"" + item.getMonth())
                .setText(R.id.day_tv,"" + item.getDay());
    }
}
