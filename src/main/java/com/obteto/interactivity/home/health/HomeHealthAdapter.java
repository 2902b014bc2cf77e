/*
 * Adapts a list of HomeHealthModel entries to item_home_health_data rows. onCreateDefViewHolder
 * inflates and binds a row, and convert attaches the model, sizes the card and installs a click
 * handler. Clicks dispatch on the model's concrete subclass to the matching screen service from
 * BusinessHelper. The Context passed to the constructor must be an Activity, since convert casts
 * it on every bind.
 */
package com.obteto.interactivity.home.health;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.base.ViewHolder;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.home.databinding.ItemHomeHealthDataBinding;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class HomeHealthAdapter extends BaseAdapter<HomeHealthModel, ViewHolder<ItemHomeHealthDataBinding>> {
    private Context mContext;

    public HomeHealthAdapter(List<HomeHealthModel> data, Context context) {
        super(data);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder<ItemHomeHealthDataBinding> holder, HomeHealthModel item) {
        holder.getBinding().setModel(item);
        ViewGroup.LayoutParams layoutParams = holder.getBinding().touchRv.getLayoutParams();
        Activity activity = (Activity) mContext;
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Two cards share the screen width minus a 55 dp margin: on a 1080 px screen where
        // dp2px(55) gives 165, each card is (1080 - 165) / 2 = 457 px wide.
        layoutParams.width = (width - DensityUtil.dp2px(55)) / 2;
        holder.getBinding().touchRv.setLayoutParams(layoutParams);
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step clicks pass the parsed step count from getValue; a model matching none of
                // the four types does nothing on click.
                if (item instanceof HomeHealthStepModel) {
                    BusinessHelper.getInstance().getStepInteractivityComponentService().startStepActivity((Activity) mContext, item.getValue());

                } else if (item instanceof HomeHealthSleepModel) {
                    BusinessHelper.getInstance().getSleepInteractivityComponentService().startSleepActivity((Activity) mContext);
                } else if (item instanceof HomeHealthHeartRateModel) {
                    BusinessHelper.getInstance().getHeartRateInteractivityComponentService().startHeartRateActivity((Activity) mContext);
                }  else if (item instanceof HomeHealthBloodModel) {
                    BusinessHelper.getInstance().getBloodPressureInteractivityComponentService().startBloodPressureActivity((Activity) mContext);
                }
            }
        });
    }

    @Override
    protected ViewHolder<ItemHomeHealthDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
       // Inflates without attaching, leaving the parent to add the row later.
       return new ViewHolder<ItemHomeHealthDataBinding>(
               ItemHomeHealthDataBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_health_data, parent, false)));
    }
}
