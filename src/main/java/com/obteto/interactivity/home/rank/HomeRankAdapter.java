/*
 * Shows rank rows in item_home_rank_data, each item being a two-element string array.
 * onCreateDefViewHolder inflates the row and wraps its binding, and convert writes the array into
 * the title and number views.
 */
package com.obteto.interactivity.home.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.base.ViewHolder;
import com.obteto.interactivity.home.databinding.ItemHomeRankDataBinding;
import com.obteto.interactivity.home.R;

import java.util.List;

/**
 * Rank rows of the older home list: a title and a number per row, given as {title, number} pairs.
 */
public class HomeRankAdapter extends BaseAdapter<String[], ViewHolder<ItemHomeRankDataBinding>> {
    private final Context mCtx;

    public HomeRankAdapter(List<String[]> data, Context context) {
        super(data);
        mCtx = context;
    }

    @Override
    protected ViewHolder<ItemHomeRankDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, then bound so the
        // holder can reach the views.
        return new ViewHolder<>(ItemHomeRankDataBinding.bind(LayoutInflater.from(mCtx).inflate(R.layout.item_home_rank_data, parent, false)));
    }

    @Override
    protected void convert(ViewHolder<ItemHomeRankDataBinding> helper, String[] item) {
        // Element 0 is the title and element 1 the number; an array shorter than two throws
        // ArrayIndexOutOfBoundsException.
        helper.getBinding().titleTv.setText(item[0]);
        helper.getBinding().numTv.setText(item[1]);
    }
}
