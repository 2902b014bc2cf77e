/*
 * Lists notification settings in a RecyclerView. A bean flagged empty gets a placeholder row (type
 * 0), and every other bean gets a row with an icon, a title and either a switch or a tip text. The
 * adapter itself is the click listener for every content row: binding stores the row's index in
 * the root view's tag, and onClick reads it back and forwards it to the registered listener.
 * Placeholder rows get no data binding or click handling.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.smartui.baseView.SmartSwitchView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.NotifyBean;

public class NotifyAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    private List<NotifyBean> mNotifyBeen;

    public NotifyAdapter(Context context, List<NotifyBean> notifyBeen) {
        this.mContext = context;
        this.mNotifyBeen = notifyBeen;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // getItemViewType returns type 0 for empty beans; any other type builds a content row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null, true);
            viewHolder = new EmptyViewHolder(view);
        } else {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notify, null, true);
            viewHolder = new NotifyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content holders are bound, so placeholder rows stay as inflated.
        if (holder instanceof NotifyViewHolder) {
            NotifyViewHolder notifyViewHolder = (NotifyViewHolder) holder;
            bindView(notifyViewHolder, position);
            bindListener(notifyViewHolder, position);
        }
    }

    private void bindView(NotifyViewHolder holder, int position) {
        NotifyBean notifyBean = mNotifyBeen.get(position);
        holder.leftTv.setText(notifyBean.getmTitle());
        holder.leftImg.setImageResource(notifyBean.getmDrawableId());
        // Exactly one of the switch and the tip text is visible per row, and both are set each
        // time because a recycled row may come from the other kind.
        if (notifyBean.isHaveSwitch()) {
            holder.smartSwitchView.setVisibility(View.VISIBLE);
            holder.rightTv.setVisibility(View.GONE);
        } else {
            holder.smartSwitchView.setVisibility(View.GONE);
            holder.rightTv.setVisibility(View.VISIBLE);
        }
        // The selected state is set on both branches, so a recycled switch never keeps a previous
        // row's state.
        if (notifyBean.isSelect()) {
            holder.smartSwitchView.setSelected(true);
        } else {
            holder.smartSwitchView.setSelected(false);
        }

    }


    private void bindListener(NotifyViewHolder holder, int position) {
        // The tag holds the bind-time index as an Integer and is refreshed on every bind, e.g. row
        // 3 stores 3.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(this);

    }

    @Override
    public int getItemViewType(int position) {
        return mNotifyBeen.get(position).isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mNotifyBeen == null ? 0 : mNotifyBeen.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag set in bindListener, since only root views given that tag
            // have this listener.
            int position = (int) view.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }

    private class NotifyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView leftImg;
        TextView leftTv;
        TextView rightTv;
        SmartSwitchView smartSwitchView;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            leftImg = (ImageView)rootView.findViewById(R.id.notify_left_icon_img);
            leftTv = (TextView)rootView.findViewById(R.id.notify_title_tv);
            rightTv = (TextView)rootView.findViewById(R.id.notify_tip_tv);
            smartSwitchView = (SmartSwitchView)rootView.findViewById(R.id.notify_tip_switch_view);
        }
    }

    public void setOnItemCickListener(OnItemClickListener onItemCickListener) {
        this.mOnItemClickListener = onItemCickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
