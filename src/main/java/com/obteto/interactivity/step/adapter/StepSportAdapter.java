/*
 * Fills a sport_mileage_items row from a StepSportBean: two bitmaps, a title, a number with its
 * unit, a second title and an amount.
 */
package com.obteto.interactivity.step.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.interactivity.step.R;
import com.obteto.interactivity.step.model.StepSportBean;

public class StepSportAdapter extends BaseAdapter<StepSportBean, BaseViewHolder> {

    public StepSportAdapter(){
        super(R.layout.sport_mileage_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepSportBean item) {
        // Only the title and number are prefixed with "", turning them into String; the other
        // texts are passed as the bean returns them.
        helper.setImageBitmap(R.id.steps_guide_iv, item.getImgTitle())
                .setImageBitmap(R.id.steps_guide_rmb_iv, item.getRmb_iv())
                .setText(R.id.steps_guide_sportmails_tv, "" + item.getTitle())
                .setText(R.id.steps_guide_sportmails_num_tv, "" + item.getSprotNums())
                .setText(R.id.steps_guide_sportmails_unit_tv, item.getUnit())
                .setText(R.id.steps_guide_sportrmblength_tv, item.getTitle_2())
                .setText(R.id.steps_guide_sportmails_rmbnum_tv, item.getRmb());
    }
}
