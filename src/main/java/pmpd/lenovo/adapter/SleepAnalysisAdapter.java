/*
 * Feeds an AdapterView with sleep analysis rows, each showing an icon, a type name and a time. A
 * recycled view is reused through the holder kept in its tag.
 */
package pmpd.lenovo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.SleepAnalysisBean;

public class SleepAnalysisAdapter extends BaseAdapter {
    List<SleepAnalysisBean> mData;
    public SleepAnalysisAdapter(List<SleepAnalysisBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        // Views are looked up only when a row is inflated, and later binds reuse the tagged
        // holder.
        if (view == null) {
            holder= new ViewHolder();
            view = View.inflate(SmartApplication.getContext(), R.layout.item_sleep_analysis, null);
            holder.mItemSleepImg = (ImageView) view.findViewById(R.id.item_sleep_img);
            holder.mItemSleepType = (TextView) view.findViewById(R.id.item_sleep_type);
            holder.mItemSleepTime = (TextView) view.findViewById(R.id.item_sleep_time);
            view.setTag(holder);

        }else {
            holder = (ViewHolder) view.getTag();
        }

        // Each bind sets all three views, so nothing from a recycled row's earlier bean remains.
        SleepAnalysisBean bean = mData.get(i);
        holder.mItemSleepImg.setImageResource(bean.getIcon());
        holder.mItemSleepType.setText(bean.getName());
        holder.mItemSleepTime.setText(bean.getTime());
        if(i == mData.size()) {

        }


        return view;
    }
    /**
     * Replaces the contents of the list passed to the constructor in place, so a list the caller
     * still holds changes too, and then tells the view to redraw.
     */
    public void setData(List<SleepAnalysisBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        View line;
        ImageView mItemSleepImg;
        TextView mItemSleepType;
        TextView mItemSleepTime;
    }
}
