/*
 * Shows equipment rows in a RecyclerView. Records that report isEmpty get view type 0 and a plain
 * empty layout; the rest get view type 1 with a title and a tip. Binding sets the texts, an
 * optional right-side drawable and per-record colors, then tags the row with its index. A click
 * hands that index to the registered OnItemClickListener.
 */
package pmpd.lenovo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.EquipmentBean;

public class EquipmentAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<EquipmentBean> mBeanList;
    private OnItemClickListener mOnItemClickListener;

    public EquipmentAdapter(Context mContext, List<EquipmentBean> beanList) {
        this.mContext = mContext;
        this.mBeanList = beanList;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // View type 0 comes from getItemViewType for empty records.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null, true);
            viewHolder = new EmptyViewHolder(view);
        } else {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_equipment, null, true);
            viewHolder = new EquipmentViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Empty rows are not bound; they only show their inflated layout.
        if (holder instanceof EquipmentViewHolder) {
            EquipmentViewHolder viewHolder = (EquipmentViewHolder) holder;
            EquipmentBean bean = mBeanList.get(position);
            bindViews(viewHolder, bean, position);
            return;
        }
    }

    private void bindViews(EquipmentViewHolder holder, EquipmentBean bean, int position) {

        holder.title.setText(bean.getmTitle());
        holder.rightTv.setText(bean.getmRightTip());
        // A drawable id of 0 means no icon; the else branch clears any icon left from the record
        // this holder showed before.
        if (bean.getmRightDrawable() != 0) {
            Drawable drawable = mContext.getResources().getDrawable(bean.getmRightDrawable());
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.rightTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.rightTv.setCompoundDrawables(null, null, null, null);
        }
        // A color id that is not positive restores the layout's own text color.
        if (bean.getRightColor() > 0)
            holder.rightTv.setTextColor(mContext.getResources().getColor(bean.getRightColor()));
        else
            holder.rightTv.setTextColor(holder.defaultRightColors);
        if (bean.getLeftColor() > 0)
            holder.title.setTextColor(mContext.getResources().getColor(bean.getLeftColor()));
        else
            holder.title.setTextColor(holder.defaultTitleColors);

        holder.rootView.setOnClickListener(this);
        // The bound index is stored as an Integer tag and unboxed in onClick.
        holder.rootView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mBeanList == null ? 0 : mBeanList.size();
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored.
        if (mOnItemClickListener != null) {
            int position = (int) view.getTag();
            mOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder: 0 selects the empty layout and 1 the equipment row.
        return mBeanList.get(position).isEmpty() ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class EquipmentViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView rightTv;
        private View rootView;
        /**
         * Colors read from the layout when the holder is built; they undo a color set for an
         * earlier record when the current record has no color id.
         */
        private ColorStateList defaultTitleColors;
        private ColorStateList defaultRightColors;

        public EquipmentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            title = (TextView) rootView.findViewById(R.id.equipment_layout_title_tv);
            rightTv = (TextView) rootView.findViewById(R.id.equipment_layout_tip_tv);
            defaultTitleColors = title.getTextColors();
            defaultRightColors = rightTv.getTextColors();
        }
    }
}
