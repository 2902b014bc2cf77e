/*
 * Backs a list of WeightBean rows through BaseAdapter, with the row index as the item id. getView
 * reuses convertView when there is one and keeps the row's four text views in a ViewHolder stored
 * as the view's tag. It then fills them from the bean at that position.
 */
package pmpd.lenovo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.WeightBean;

public class WeightListAdapter extends BaseAdapter {

    private List<WeightBean> mData;

    public WeightListAdapter(List<WeightBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView assume the list is non-null whenever
        // they are called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // New rows are inflated once and their views cached in the tag; recycled rows get the
        // cached holder back, so only the text is reset.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates with the application context and no parent, so the row root takes no layout
            // params from the list.
            convertView = View.inflate(SmartApplication.getContext(), R.layout.item_weight_analysis, null);

            viewHolder.date = (TextView) convertView.findViewById(R.id.item_weight_date);
            viewHolder.time = (TextView) convertView.findViewById(R.id.item_weight_time);
            viewHolder.weight = (TextView) convertView.findViewById(R.id.item_weight_value);
            viewHolder.fat = (TextView) convertView.findViewById(R.id.item_weight_fat);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WeightBean weightBean = mData.get(position);

        // Appending an empty string turns each value into a String, so setText never gets a number
        // that it would treat as a string resource id.
        viewHolder.date.setText(weightBean.getDate() + "");
        viewHolder.time.setText(weightBean.getTime() + "");
        viewHolder.weight.setText(weightBean.getWeight() + "");
        viewHolder.fat.setText(weightBean.getBodyFat());

        return convertView;
    }

    static class ViewHolder {

        TextView date;
        TextView time;
        TextView weight;
        TextView fat;
    }
}
