/*
 * Shows HorItemBean titles in a RecyclerView, one row per list entry, each inflated from item_main
 * with the adapter's own context and bound by position.
 */
package pmpd.lenovo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.smartui.bean.HorItemBean;

import java.util.List;

import pmpd.lenovo.R;

public class MainItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HorItemBean> mList;

    public MainItemAdapter(Context context, List<HorItemBean> itemBeen) {
        this.mContext = context;
        mList = itemBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main, null, false);
        return new MainItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so a reused holder keeps whatever title it showed before.
        HorItemBean mainItemBean = mList.get(position);
        if (mainItemBean != null) {
            MainItemViewHolder viewHolder = (MainItemViewHolder) holder;
            viewHolder.titleTv.setText(mainItemBean.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class MainItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the row's root view; binding only writes titleTv.
         */
        private View rootView;
        private TextView titleTv;

        public MainItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleTv = (TextView) itemView.findViewById(R.id.item_main_title_tv);
        }
    }

}
