/*
 * Feeds a vlayout RecyclerView in which every row uses the blood-pressure item layout. The item
 * count is the sum of the counts of the layout helpers currently held by the layout manager.
 * Binding only gives each row fresh full-width, wrap-height layout params, and position 3 gets an
 * extra top margin.
 */
package pmpd.lenovo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;

public class BloodPressureAdapter extends VirtualLayoutAdapter {

    private List<LayoutHelper> mHelpers;

    public BloodPressureAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the application context and no parent, so its layout params
        // are set in onBindViewHolder instead.
        View inflate = View.inflate(SmartApplication.getContext(), R.layout.item_blood_press, null);

        return new BloodPressureHolder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // New params are made on every bind, so the top margin given to position 3 does not stay
        // on a holder that is later recycled for another position.
        VirtualLayoutManager.LayoutParams alarmLayoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvDate = (TextView) holder.itemView.findViewById(R.id.item_blood_date);
        TextView tvTime = (TextView) holder.itemView.findViewById(R.id.item_blood_time);
        TextView tvHigh = (TextView) holder.itemView.findViewById(R.id.item_blood_high_value);
        TextView tvLow = (TextView) holder.itemView.findViewById(R.id.item_blood_low_value);
        // setMargins takes pixels, so the gap above position 3 is 20 px at any screen density.
        if (3 == position) {
            alarmLayoutParams.setMargins(0, 20, 0, 0);
            holder.itemView.setLayoutParams(alarmLayoutParams);
        } else {
            holder.itemView.setLayoutParams(alarmLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        int sum = 0;
        // The helpers are read again on every call, so the count follows the layout manager. For
        // example, helpers with 3 and 5 items give 8, and a null list gives 0.
        mHelpers = getLayoutHelpers();
        if (mHelpers == null) {
            sum = 0;
        } else {
            for (int i = 0; i < mHelpers.size(); i++) {
                sum += mHelpers.get(i).getItemCount();
            }
        }
        return sum;
    }

    static class BloodPressureHolder extends RecyclerView.ViewHolder {

        public BloodPressureHolder(View itemView) {
            super(itemView);
        }
    }
}
