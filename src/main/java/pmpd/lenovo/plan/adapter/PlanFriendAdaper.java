/*
 * Shows a list of FriendBean rows, each with a name and a check icon, and toggles a row's check
 * flag when it is tapped. Rows of type 3 get an add icon and a different text colour and ignore
 * the check flag. All other rows show a selected or unselected icon taken from isCheck. The
 * adapter is the single click listener for every row: onBindViewHolder stores the position in the
 * row's tag, and onClick reads it back, flips the flag, redraws the list and then tells the
 * optional listener.
 */
package pmpd.lenovo.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.plan.bean.FriendBean;

public class PlanFriendAdaper extends RecyclerView.Adapter<PlanFriendAdaper.FriendViewHoler> implements View.OnClickListener {
    private Context mContext;
    private List<FriendBean> mDatas;

    public PlanFriendAdaper(Context context, List<FriendBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public FriendViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendViewHoler holer = new FriendViewHoler(LayoutInflater.from(mContext).inflate(R.layout.create_plan_list_activity_item_view, parent, false));
        // One shared listener serves every row, so the clicked item is found through the view's
        // tag rather than through the holder.
        holer.itemView.setOnClickListener(this);
        return holer;
    }

    @Override
    public void onBindViewHolder(FriendViewHoler holder, int position) {
        FriendBean bean = mDatas.get(position);
        // Holders are recycled, so the tag must be reset on every bind; onClick casts it back to
        // int.
        holder.itemView.setTag(position);

        // Type 3 rows skip the check state entirely and always show the add icon.
        if (bean.getType() == 3) {
            holder.imgCheck.setImageResource(R.drawable.icon_add);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.createText));
        } else {
            if (bean.isCheck()) {
                holder.imgCheck.setImageResource(R.drawable.icon_select_sel);
            } else {
                holder.imgCheck.setImageResource(R.drawable.icon_select);
            }
            holder.name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        holder.name.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        FriendBean bean = mDatas.get(position);
        // Any row's flag is flipped here, type 3 included, but a type 3 row looks the same on
        // redraw.
        bean.setCheck(!bean.isCheck());
        // Every row is rebound rather than only the tapped one, which also refreshes the icons.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    class FriendViewHoler extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView imgCheck;

        public FriendViewHoler(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.tv_name);
            imgCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
