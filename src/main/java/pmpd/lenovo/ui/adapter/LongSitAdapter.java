/*
 * Lists long-sit reminder settings in a vlayout-managed RecyclerView. Position 0 comes from a
 * header layout with a switch, and every later position from a plain row layout. Each row shows
 * its LongSitBean's name, icon and value. A click on the header flips the bean's selected flag and
 * the switch, and a click on any row is reported to the optional LongSitItemClickListener with its
 * position.
 */
package pmpd.lenovo.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.smart.smartui.baseView.SmartSwitchView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.LongSitBean;

public class LongSitAdapter extends VirtualLayoutAdapter {


    private final int TYPE_NORMAL = 0;
    private final int TYPE_HEADER = 1;

    private List<LongSitBean> mData;

    private LongSitItemClickListener mListener;


    public LongSitAdapter(@NonNull VirtualLayoutManager layoutManager, List<LongSitBean> list) {
        super(layoutManager);
        mData = list;
    }

    /**
     * Only the first item is a header; the rest share the normal layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Views are inflated from the application context with no parent, so onBindViewHolder sets
     * their layout params itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            return new LongSitHolder(LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.item_long_sit_header, null));

        } else {
            return new LongSitHolder(LayoutInflater.from(SmartApplication.getContext()).inflate(R.layout.item_long_sit, null));
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Full-width, content-height params. The header gets 20-pixel top and bottom margins and
        // other rows none; the params are set fresh on each bind because holders are reused.
        VirtualLayoutManager.LayoutParams parmas = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            parmas.setMargins(0, 20, 0, 20);
        } else {
            parmas.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(parmas);
        holder.itemView.setTag(position);
        final LongSitHolder viewHolder = (LongSitHolder) holder;
        // Expects mData to hold an entry for each position the adapter reports.
        final LongSitBean bean = mData.get(position);
        Log.w("LongSitRemindActivity", "run----->" + bean.getValue());
        viewHolder.mContent.setText(bean.getItemName());
        viewHolder.mIcon.setImageResource(bean.getIcon());
        viewHolder.mValue.setText(bean.getValue());

        if (position == 0) {
            viewHolder.mSwitchView.setSelected(bean.isSelect());
        }

        // The click handler captures this bind's position and bean. For the header it keeps the
        // bean's selected flag and the switch in step before notifying the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    bean.setSelect(!bean.isSelect());
                    viewHolder.mSwitchView.setSelected(bean.isSelect());
                }
                if (mListener != null) {
                    // The position is passed boxed as the Object argument, and this adapter passes
                    // false for isTongue.
                    mListener.onSitItemClick(position, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public void setLongSitItemClickListener(LongSitItemClickListener l) {
        this.mListener = l;
    }


    public void setSwitchState(boolean isRemind) {

    }


    static class LongSitHolder extends RecyclerView.ViewHolder {

        public final TextView mContent;
        public final ImageView mIcon;
        public final TextView mValue;
        public final ImageView mImg;
        private final SmartSwitchView mSwitchView;

        public LongSitHolder(View itemView) {
            super(itemView);
            mContent = (TextView) itemView.findViewById(R.id.item_long_content);
            mIcon = (ImageView) itemView.findViewById(R.id.item_long_icon);
            mValue = (TextView) itemView.findViewById(R.id.item_long_value);
            mImg = (ImageView) itemView.findViewById(R.id.item_long_img);
            mSwitchView = (SmartSwitchView) itemView.findViewById(R.id.item_long_switch);
        }
    }


    /**
     * Receives row clicks; o carries the clicked position.
     */
    public interface LongSitItemClickListener {
        void onSitItemClick(Object o, boolean isTongue);

    }


}
