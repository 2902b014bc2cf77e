/*
 * Supplies rows for a VirtualLayoutManager using only its layout helpers. The item count is the
 * sum of all helpers' counts, and a position's view type comes from the helper whose range holds
 * it. Positions under a StickyLayoutHelper become a sticky header TextView with fixed text; all
 * others use the data row layout. Binding only gives each view match-parent width and wrap-content
 * height.
 */
package pmpd.lenovo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;

public class HistoryDataAdapter extends VirtualLayoutAdapter {

    private final String TAG = "HistoryDataAdapter";
    private List<LayoutHelper> mHelpers;
    /**
     * Holds the most recently inflated sticky header view.
     */
    private View mStickyView;
    private static final int VIEW_TYPE_STICKY = 1;

    public HistoryDataAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        int count = 0;
        // The sticky layout is returned only for the sticky view type when a StickyLayoutHelper
        // exists. Every other view type uses the data row layout.
        List<LayoutHelper> helpers = getLayoutHelpers();
        for (LayoutHelper h : helpers) {
            count++;
            if (h instanceof StickyLayoutHelper && viewType == VIEW_TYPE_STICKY) {
                // Inflated without a parent; the layout's root view is used directly as the
                // TextView.
                mStickyView = LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.item_history_sticky, null);
                TextView tv = (TextView) mStickyView;
                tv.setText("七月");
                Log.d(TAG, "  设置header      "+count);
                holder = new HistoryViewHolder(tv);
                return holder;
            } else {
                Log.d(TAG, "  normal      ");
            }
        }
        Log.d(TAG, "  total      "+count);
        holder = new HistoryViewHolder(LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.item_history_data, parent, false));
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        List<LayoutHelper> helpers = getLayoutHelpers();
        if (helpers != null) {
            // Walks the helpers in order, each covering start up to start plus its count. With
            // counts 1 (sticky) and 5, position 0 returns VIEW_TYPE_STICKY, and position 3 falls
            // in the range 1 to 6 and returns 0.
            int start = 0;
            for (LayoutHelper h : helpers) {
                int end = start + h.getItemCount();
                if (position >= start && position < end) {
                    return h instanceof StickyLayoutHelper ? VIEW_TYPE_STICKY : 0;
                }
                start = end;
            }
        }
        // A null helper list, or a position beyond every helper's range, gets the data row type.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Reads the helpers again on each call, so the count follows changes to the layout
        // manager's helper list.
        mHelpers = getLayoutHelpers();
        if (mHelpers == null) {
            return 0;
        }
        int totalCount = 0;
        for (int i = 0; i < mHelpers.size(); i++) {
            totalCount += mHelpers.get(i).getItemCount();

        }
        return totalCount;
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
