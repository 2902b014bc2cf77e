/*
 * Shows HomeActivityModel items as rows of item_home_activity_data, each bound to a
 * HomeActivityViewModel that receives the row's item.
 */
package com.obteto.interactivity.home.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.base.ViewHolder;
import com.obteto.interactivity.home.R;
import com.obteto.interactivity.home.databinding.ItemHomeActivityDataBinding;

import java.util.List;

public class HomeActivityAdapter extends BaseAdapter<HomeActivityModel, ViewHolder<ItemHomeActivityDataBinding>> {

    public HomeActivityAdapter(List<HomeActivityModel> mData) {
        super(mData);
    }

    @Override
    protected ViewHolder<ItemHomeActivityDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHomeActivityDataBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.item_home_activity_data, parent, false)));
    }

    @Override
    protected void convert(ViewHolder<ItemHomeActivityDataBinding> helper, HomeActivityModel item) {
        // The view model is created once per view holder and reused when the holder is recycled;
        // only its model is swapped for the new item.
        if (helper.getBinding().getModel() == null) {
            helper.getBinding().setModel(new HomeActivityViewModel(mContext));
        }
        helper.getBinding().getModel().setHomeActivityModel(item);
    }
}
